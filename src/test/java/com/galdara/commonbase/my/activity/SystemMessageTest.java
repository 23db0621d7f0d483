/*
 * Checks the read state of two system messages against the server. openMessages launches the
 * screen by route and waits until the adapter holds exactly two items. messages returns that
 * adapter, or null while loading. The test reopens the screen after each action, so each assertion
 * reads a freshly loaded list.
 */
package com.galdara.commonbase.my.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.galdara.commonbase.my.adapter.SystemMessageAdapter;
import com.vallevo.sc.AppTestCase;
import com.vallevo.sc.R;

import org.junit.Test;

/** Job 51: the server's system messages, read one by tapping it, then all with "全部已读". */
public class SystemMessageTest extends AppTestCase {

    @Test
    public void readingOneThenAllMarksThemReadOnTheServer() {
        logIn("13800000051");
        Activity screen = openMessages();
        assertEquals("欢迎使用", messages(screen).getItem(0).getTitle());
        // Here "1" marks unread and "0" read, as the assertions after the tap and after 全部已读 show.
        assertEquals("1", messages(screen).getItem(0).getClickStatus());

        RecyclerView list = screen.findViewById(R.id.rv_message);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // After reopening, the first item reads "0" and the second still reads "1", because only
        // the first was tapped.
        screen = openMessages();
        assertEquals("0", messages(screen).getItem(0).getClickStatus());
        assertEquals("1", messages(screen).getItem(1).getClickStatus());

        clickText(screen.getWindow().getDecorView(), "全部已读");
        waitUntil("the confirmation", () -> lastToast().equals("全部已读"));
        assertEquals("0", messages(openMessages()).getItem(1).getClickStatus());
    }

    private Activity openMessages() {
        Activity screen = openRoute("/systemMessage/activity", SystemMessageActivity.class);
        // The null check covers the loading state where rv_message is absent. The size of 2 is
        // what the later getItem(1) calls rely on.
        waitUntil("the messages", () -> messages(screen) != null && messages(screen).getData().size() == 2);
        return screen;
    }

    /** The list's adapter, or null while the screen shows its loading state instead of the list. */
    private static SystemMessageAdapter messages(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.rv_message);
        return list == null ? null : (SystemMessageAdapter) list.getAdapter();
    }
}
