package com.galdara.commonbase.my.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galdara.commonbase.my.adapter.CircleMessageAdapter;
import com.vallevo.sc.AppTestCase;
import com.vallevo.sc.R;

import org.junit.Test;

/** Job 52: the comment messages from the message centre; tapping one marks it read on the server (the circle screens it leads to are not in this app). */
public class CircleMessageTest extends AppTestCase {

    @Test
    public void commentMessagesShowAndTappingOneMarksItRead() {
        logIn("13800000052");
        MessageCenter centre = openRoute("/circleim/privateletter", MessageCenter.class);
        waitUntil("the entries", () -> visibleTexts(centre.getWindow().getDecorView()).contains("评论回复"));
        clickText(centre.getWindow().getDecorView(), "评论回复");
        CommentReplyMessageActivity screen = followStartedActivity(CommentReplyMessageActivity.class);
        View root = screen.getWindow().getDecorView();
        waitUntil("the comment", () -> visibleTexts(root).contains("李四"));
        assertEquals("0", messages(screen).getItem(0).getPushStatus());

        RecyclerView list = screen.findViewById(R.id.rv_message);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        CommentReplyMessageActivity again = openRoute("/commentMessage/activity", CommentReplyMessageActivity.class);
        waitUntil("the comment marked read", () -> again.findViewById(R.id.rv_message) != null && messages(again).getData().size() == 1 && "1".equals(messages(again).getItem(0).getPushStatus()));
    }

    private static CircleMessageAdapter messages(CommentReplyMessageActivity screen) {
        return (CircleMessageAdapter) ((RecyclerView) screen.findViewById(R.id.rv_message)).getAdapter();
    }
}
