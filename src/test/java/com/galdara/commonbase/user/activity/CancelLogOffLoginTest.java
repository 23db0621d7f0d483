package com.galdara.commonbase.user.activity;

import android.app.Activity;
import android.app.Dialog;

import com.galdara.commonbase.baselib.utils.UserInfoDaoHelper;
import com.vallevo.sc.AppTestCase;
import com.vallevo.sc.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Job 34: logging in to an account whose deletion is pending asks first; "继续登录" cancels the deletion and logs in. */
public class CancelLogOffLoginTest extends AppTestCase {

    @Test
    public void continuingCancelsTheDeletionAndLogsIn() throws Exception {
        String phone = "13800000034";
        post("api/app/appUser/cancellation?status=1", token(phone));

        Activity code = requestSmsCode(phone);
        type(code, R.id.edit_text_view, server.lastSmsCode(phone));

        waitUntil("the pending-deletion question", () -> ShadowDialog.getLatestDialog() != null
                && visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("账号已申请注销"));
        Dialog question = ShadowDialog.getLatestDialog();
        clickText(question.getWindow().getDecorView(), "继续登录");
        waitUntil("the logged-in user", () -> UserInfoDaoHelper.queryUserInfo() != null);
        // the server no longer answers USER_IS_LOG_OFF
        token(phone);
    }
}
