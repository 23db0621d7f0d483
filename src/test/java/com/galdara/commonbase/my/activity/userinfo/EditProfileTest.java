/*
 * Edits three profile fields one after another and checks each change twice: in the row on the
 * profile page and in the server's detail record. The birthday is confirmed without moving the
 * picker, so its expected text is built from today's date. The nickname is first tried blank to
 * see the refusal. The work page opens the same activity class as the nickname page. row reads a
 * row's shown value, and profileOnServer fetches the record with the stored token.
 */
package com.galdara.commonbase.my.activity.userinfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.galdara.commonbase.baselib.dialog.PopupHelper;
import com.galdara.commonbase.baselib.utils.UserInfoDaoHelper;
import com.galdara.commonbase.launch.activity.MainActivity;
import com.google.gson.JsonObject;
import com.vallevo.sc.LoggedInTestCase;
import com.vallevo.sc.R;

import org.junit.Test;

import java.time.Duration;
import java.util.Calendar;

/** Job 40: from the My tab's profile, the birthday picker and the nickname and work pages change just their field on the server; an empty nickname is refused. */
public class EditProfileTest extends LoggedInTestCase {

    @Test
    public void eachFieldIsSavedAlone() throws Exception {
        MainActivity main = startAppLoggedIn("13800000040");
        waitUntil("the user's name", () -> visibleTexts(main.getWindow().getDecorView()).contains("用户0040"));
        main.findViewById(R.id.cl_info).performClick();
        Activity profile = followStartedActivity(UserInfoActivity.class);

        profile.findViewById(R.id.include_userinfo_birthday).performClick();
        // Confirming without scrolling keeps the picker's starting date, which the expected text
        // below takes to be today.
        PopupHelper.getPopup().getContentView().findViewById(R.id.tv_confirm).performClick();
        Calendar today = Calendar.getInstance();
        // Calendar months count from zero, so one is added: month index 2 becomes "3月".
        String birthday = today.get(Calendar.YEAR) + "年" + (today.get(Calendar.MONTH) + 1) + "月" + today.get(Calendar.DAY_OF_MONTH) + "日";
        waitUntil("the new birthday", () -> birthday.equals(row(profile, R.id.include_userinfo_birthday)));
        assertEquals(birthday, profileOnServer().get("birthday").getAsString());

        profile.findViewById(R.id.include_userinfo_nickname).performClick();
        Activity nickname = followStartedActivity(SettingUserNameActivity.class);
        type(nickname, R.id.et_short, "  ");
        nickname.findViewById(R.id.tv_submit).performClick();
        // The toast is read at once, with no wait, so a blank-only nickname must be refused before
        // any request is made.
        assertEquals("昵称不能为空", lastToast());
        // Moves the main looper's clock on two seconds so anything posted after the refusal has
        // run before the nickname is retyped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        type(nickname, R.id.et_short, "小明");
        nickname.findViewById(R.id.tv_submit).performClick();
        waitUntil("the new nickname", () -> "小明".equals(row(profile, R.id.include_userinfo_nickname)));
        assertEquals("小明", profileOnServer().get("nickname").getAsString());

        // the work page sends its text under every key, but names only "work" as changed
        profile.findViewById(R.id.include_userinfo_job).performClick();
        Activity work = followStartedActivity(SettingUserNameActivity.class);
        type(work, R.id.et_short, "教师");
        // The same two-second advance runs before this submit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        work.findViewById(R.id.tv_submit).performClick();
        waitUntil("the new work", () -> "教师".equals(row(profile, R.id.include_userinfo_job)));
        // The nickname is checked again because the work page sends its text under every key. The
        // server must still hold "小明" there and take "教师" only as the work.
        assertEquals("小明", profileOnServer().get("nickname").getAsString());
        assertEquals("教师", profileOnServer().get("work").getAsString());
    }

    /**
     * Every row is an included layout that uses the same value view id, so the lookup goes through
     * the row's own id first.
     */
    private static String row(Activity profile, int id) {
        return ((TextView) profile.findViewById(id).findViewById(R.id.tv_my_item_list_set)).getText().toString();
    }

    /**
     * Needs a logged-in user in the local store, whose token authorises the detail request.
     */
    private static JsonObject profileOnServer() throws Exception {
        return post("xy-venus/app/userInfo/detail", UserInfoDaoHelper.queryUserInfo().token).getAsJsonObject("data");
    }
}
