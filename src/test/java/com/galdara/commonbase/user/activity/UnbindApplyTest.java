package com.galdara.commonbase.user.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.galdara.commonbase.my.activity.realauthentication.RealAuthenticationActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.vallevo.sc.AppTestCase;
import com.vallevo.sc.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Job 62: apply to unbind an ID with a hand-held photo; the server gets the name, number and the uploaded photo. */
public class UnbindApplyTest extends AppTestCase {

    @Test
    public void handHeldPhotoAndIdAreSentAsAnUnbindApplication() throws Exception {
        logIn("13800000062");
        Activity form = openRoute("/user/unbindApply", UnbindApplyActivity.class);
        type(form, R.id.et_name, "赵六");
        type(form, R.id.et_idcard, "110101199208080061");
        form.findViewById(R.id.iv_idcard_in_hand).performClick();
        chooseFromSheet("从相册选择");
        pickPhoto(form);
        form.findViewById(R.id.btn_commit).performClick();

        followStartedActivity(RealAuthenticationActivity.class);
        assertEquals("解绑申请提交成功", lastToast());
        List<Map<String, Object>> sent = server.records("xy-venus/app/userIdentity/realNameIdentity/specialAppeal");
        assertEquals("赵六", sent.get(0).get("userRealname"));
        assertEquals("110101199208080061", sent.get(0).get("idCard"));
        assertEquals(true, String.valueOf(sent.get(0).get("voucherUrl")).startsWith(server.baseUrl() + "files/"));
    }

    /** Answers the picture selector the screen opened with one compressed photo, as the gallery would. */
    private static void pickPhoto(Activity form) throws Exception {
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        File photo = new File(form.getExternalCacheDir(), "hand.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getAbsolutePath());
        media.setCompressPath(photo.getAbsolutePath());
        media.setCompressed(true);
        media.setMimeType("image/jpeg");
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        idle();
    }

    /** Picks the option on the bottom sheet just shown, once its list has been laid out as a frame would. */
    private static void chooseFromSheet(String option) {
        android.view.View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        sheet.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(800, android.view.View.MeasureSpec.AT_MOST));
        sheet.layout(0, 0, sheet.getMeasuredWidth(), sheet.getMeasuredHeight());
        clickText(sheet, option);
    }
}
