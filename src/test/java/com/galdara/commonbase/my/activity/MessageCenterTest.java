package com.galdara.commonbase.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Switch;

import com.vallevo.sc.AppTestCase;
import com.vallevo.sc.R;

import org.junit.Test;

import java.util.List;

/** Jobs 50 and 54: the message centre shows the server's unread counts and leads to the lists and the push switches. */
public class MessageCenterTest extends AppTestCase {

    @Test
    public void showsUnreadCountsAndOpensSystemMessages() {
        logIn("13800000050");
        MessageCenter centre = openRoute("/circleim/privateletter", MessageCenter.class);
        View root = centre.getWindow().getDecorView();
        // the new user holds two system notices, a comment and a like, all unread (the service push is not counted here)
        View counts = centre.recyclerInform;
        waitUntil("the unread counts", () -> visibleTexts(counts).containsAll(List.of("系统消息", "评论回复", "点赞关注")));
        assertEquals(List.of("系统消息", "2", "评论回复", "1", "点赞关注", "1"), visibleTexts(counts));

        clickText(root, "系统消息");
        followStartedActivity(SystemMessageActivity.class);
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
        waitUntil("the user's setting kept", () -> "0".equals(com.galdara.commonbase.baselib.utils.UserInfoDaoHelper.queryUserInfo().getSystemInform()));
    }
}
