package com.galdara.commonbase.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.galdara.commonbase.baselib.utils.UserInfoDaoHelper;
import com.galdara.commonbase.my.adapter.CircleMessageAdapter;
import com.vallevo.sc.AppTestCase;
import com.vallevo.sc.R;

import org.junit.Test;

import java.util.List;

/** Jobs 50, 52 and 54: the message centre shows the server's unread counts and leads to the comment messages and the push switches. */
public class MessageCenterTest extends AppTestCase {

    @Test
    public void showsUnreadCountsAndATappedCommentIsMarkedRead() {
        logIn("13800000050");
        MessageCenter centre = openRoute("/circleim/privateletter", MessageCenter.class);
        View root = centre.getWindow().getDecorView();
        // the new user holds two system notices, a comment and a like, all unread (the service push is not counted here)
        View counts = centre.recyclerInform;
        waitUntil("the unread counts", () -> visibleTexts(counts).containsAll(List.of("系统消息", "评论回复", "点赞关注")));
        assertEquals(List.of("系统消息", "2", "评论回复", "1", "点赞关注", "1"), visibleTexts(counts));

        // the circle screens a comment leads to are not in this app; tapping it marks it read on the server
        clickText(root, "评论回复");
        CommentReplyMessageActivity screen = followStartedActivity(CommentReplyMessageActivity.class);
        waitUntil("the comment", () -> visibleTexts(screen.getWindow().getDecorView()).contains("李四"));
        assertEquals("0", comments(screen).getItem(0).getPushStatus());
        ((RecyclerView) screen.findViewById(R.id.rv_message)).findViewHolderForAdapterPosition(0).itemView.performClick();
        CommentReplyMessageActivity again = openRoute("/commentMessage/activity", CommentReplyMessageActivity.class);
        waitUntil("the comment marked read", () -> again.findViewById(R.id.rv_message) != null && comments(again).getData().size() == 1 && "1".equals(comments(again).getItem(0).getPushStatus()));
    }

    @Test
    public void turningSystemNotificationsOffTellsTheServer() {
        String phone = "13800000054";
        logIn(phone);
        MessageCenter centre = openRoute("/circleim/privateletter", MessageCenter.class);
        centre.findViewById(R.id.iv_im_setting).performClick();
        MessageNotification1Activity settings = followStartedActivity(MessageNotification1Activity.class);
        Switch system = settings.findViewById(R.id.switch_notification_msg);
        assertTrue(system.isChecked());

        system.performClick();
        waitUntil("the server to keep the switch", () -> "0".equals(server.pushSettingsOf(phone).get("4")));
        waitUntil("the switch to show off", () -> !system.isChecked());
        waitUntil("the user's setting kept", () -> "0".equals(UserInfoDaoHelper.queryUserInfo().getSystemInform()));
    }

    private static CircleMessageAdapter comments(CommentReplyMessageActivity screen) {
        return (CircleMessageAdapter) ((RecyclerView) screen.findViewById(R.id.rv_message)).getAdapter();
    }
}
