package com.galdara.commonbase.user.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.widget.CheckBox;

import com.galdara.commonbase.baselib.bean.userBean.FaceLivenessResultBean;
import com.galdara.commonbase.my.activity.realauthentication.RealAuthenticationActivity;
import com.vallevo.sc.AppTestCase;
import com.vallevo.sc.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import app.holder.ErrorCodes;

/**
 * Jobs 61 and 62, for an ID bound to another account: appeal with both sides of the card, a hand-held photo and the
 * face, or apply to unbind it with a hand-held photo; the server gets the name, number and the uploaded photos.
 */
public class UnbindApplyTest extends AppTestCase {

    @Test
    public void theCardSidesHandHeldPhotoAndFaceAreSentAsAnAppeal() throws Exception {
        logIn("13800000061");
        Activity form = openRoute("/user/appealIdentity", AppealIdentityActivity.class);
        type(form, R.id.et_name, "李四");
        type(form, R.id.et_idcard, "110101198506120011");
        form.findViewById(R.id.iv_idcard_front).performClick();
        takePhoto(form);
        form.findViewById(R.id.iv_idcard_back).performClick();
        takePhoto(form);
        form.findViewById(R.id.iv_idcard_in_hand).performClick();
        chooseFromSheet("从相册选择");
        answerPictureSelector(form, "hand.jpg");
        form.findViewById(R.id.btn_next).performClick();

        // The face capture the form asked for; the liveness camera outside the tree answers with its event.
        Intent capture = shadowOf(form).getNextStartedActivityForResult().intent;
        Activity guide = followStartedActivity(FaceCollectGuideActivity.class);
        ((CheckBox) guide.findViewById(R.id.cb_terms)).setChecked(true);
        clickText(guide.getWindow().getDecorView(), "开始采集");
        EventBus.getDefault().post(new ErrorCodes(100049, new FaceLivenessResultBean(Base64.encodeToString(JPEG, Base64.NO_WRAP), 1)));
        shadowOf(form).receiveResult(capture, shadowOf(guide).getResultCode(), shadowOf(guide).getResultIntent());

        followStartedActivity(CertificationResultActivity.class);
        Map<String, Object> sent = server.records("xy-venus/app/userIdentity/realNameIdentity/submit").get(0);
        assertEquals("110101198506120011", sent.get("cardNo"));
        List<Object> photos = List.of(sent.get("idCardFrontImgUrl"), sent.get("idCardBackImgUrl"), sent.get("idCardHoldingCardImgUrl"), sent.get("faceImgUrl"));
        assertEquals(photos.toString(), 4, photos.stream().distinct().filter(url -> String.valueOf(url).startsWith(server.baseUrl() + "files/")).count());
    }

    @Test
    public void handHeldPhotoAndIdAreSentAsAnUnbindApplication() throws Exception {
        logIn("13800000062");
        Activity form = openRoute("/user/unbindApply", UnbindApplyActivity.class);
        type(form, R.id.et_name, "赵六");
        type(form, R.id.et_idcard, "110101199208080061");
        form.findViewById(R.id.iv_idcard_in_hand).performClick();
        chooseFromSheet("从相册选择");
        answerPictureSelector(form, "hand.jpg");
        form.findViewById(R.id.btn_commit).performClick();

        followStartedActivity(RealAuthenticationActivity.class);
        assertEquals("解绑申请提交成功", lastToast());
        List<Map<String, Object>> sent = server.records("xy-venus/app/userIdentity/realNameIdentity/specialAppeal");
        assertEquals("赵六", sent.get(0).get("userRealname"));
        assertEquals("110101199208080061", sent.get(0).get("idCard"));
        assertEquals(true, String.valueOf(sent.get(0).get("voucherUrl")).startsWith(server.baseUrl() + "files/"));
    }

    /** Answers the card camera the screen opened as it does: the photo written where asked, and the side it was. */
    private static void takePhoto(Activity form) throws Exception {
        Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
        Files.write(new File(camera.getStringExtra("outputFilePath")).toPath(), JPEG);
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("contentType", camera.getStringExtra("contentType")));
        idle();
        Thread.sleep(2); // the screen names each photo after the current millisecond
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
