/*
 * Drives an avatar change end to end against the test server. It logs in, opens the profile page
 * from the My tab's info row and then the photo page, and picks the album entry of that page's
 * popup, answering the picker with a named image file. It then polls the locally stored user until
 * an icon is set and checks that this icon agrees with what the server's detail endpoint reports.
 */
package com.galdara.commonbase.my.activity.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.galdara.commonbase.baselib.dialog.PopupHelper;
import com.galdara.commonbase.baselib.utils.UserInfoDaoHelper;
import com.galdara.commonbase.launch.activity.MainActivity;
import com.vallevo.sc.LoggedInTestCase;
import com.vallevo.sc.R;

import org.junit.Test;

import java.io.File;

/** Job 41: a photo picked from the album on the avatar page is uploaded and becomes the user's avatar on the server. */
public class ChangeAvatarTest extends LoggedInTestCase {

    @Test
    public void aPickedPhotoBecomesTheAvatar() throws Exception {
        MainActivity main = startAppLoggedIn("13800000041");
        // Waiting for the nickname shows the My tab has loaded the user before its info row is
        // tapped.
        waitUntil("the user's name", () -> visibleTexts(main.getWindow().getDecorView()).contains("用户0041"));
        main.findViewById(R.id.cl_info).performClick();
        Activity profile = followStartedActivity(UserInfoActivity.class);
        profile.findViewById(R.id.ll_user_info_photo).performClick();
        Activity photo = followStartedActivity(UserPhotoActivity.class);

        photo.findViewById(R.id.iv_user_photo_more).performClick();
        PopupHelper.getPopup().getContentView().findViewById(R.id.tv_dialog_photo_album).performClick();
        // The returned file's name is what the URL check below expects at the end of the stored
        // avatar.
        File image = answerPictureSelector(photo, "avatar41.jpg");

        waitUntil("the new avatar", () -> !android.text.TextUtils.isEmpty(UserInfoDaoHelper.queryUserInfo().getUserIcon()));
        String avatar = UserInfoDaoHelper.queryUserInfo().getUserIcon();
        // The avatar must sit under the server's files path and end in the uploaded name, e.g.
        // base URL + "files/…avatar41.jpg". The message argument shows the actual value if it
        // fails.
        assertTrue(avatar, avatar.startsWith(server.baseUrl() + "files/") && avatar.endsWith(image.getName()));
        assertEquals(avatar, post("xy-venus/app/userInfo/detail", UserInfoDaoHelper.queryUserInfo().token)
                .getAsJsonObject("data").get("avatar").getAsString());
    }
}
