package com.galdara.commonbase.my.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.vallevo.sc.AppTestCase;

import org.junit.Test;

/** Job 53: the push message list, launched on its own (nothing in the app opens it), marks all read on the server. */
public class MessageListTest extends AppTestCase {

    @Test
    public void showsPushMessagesAndMarksAllRead() throws Exception {
        String phone = "13800000053";
        logIn(phone);
        MessageActivity screen = launch(MessageActivity.class, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MessageActivity.class));
        View root = screen.getWindow().getDecorView();
        waitUntil("the push messages", () -> visibleTexts(root).contains("社保查询已上线"));

        clickText(root, "全部已读");
        waitUntil("the confirmation", () -> lastToast().equals("全部已读"));
        assertEquals(0, post("admin/message/app_message/v2/message_no_read", token(phone)).getAsJsonObject("data").get("hasNoReadMessage").getAsInt());
    }
}
