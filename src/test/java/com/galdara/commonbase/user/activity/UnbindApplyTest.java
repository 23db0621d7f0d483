/*
 * Covers two ways to claim an ID card. First, an appeal form takes name, number, both card sides,
 * an album photo chosen through a bottom sheet, and then a face capture. The test drives the face
 * guide itself and hands the guide's result back to the form, which must submit four distinct
 * uploaded URLs. Second, the card is first given a real name on another account, so photographing
 * it on a new one hits an "in use" dialog. Its unbind choice opens a form whose submit the server
 * records with name, number and hand-held photo.
 */
package com.galdara.commonbase.user.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.galdara.commonbase.baselib.view.ocr.IdCardReader;
import com.galdara.commonbase.my.activity.realauthentication.RealAuthenticationActivity;
import com.vallevo.sc.AppTestCase;
import com.vallevo.sc.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * Jobs 61 and 62, for an ID bound to another account: appeal with both sides of the card, a hand-held photo and the
 * face, or, from the ID-card page that finds the card in use, apply to unbind it with a hand-held photo; the server
 * gets the name, number and the uploaded photos.
 */
public class UnbindApplyTest extends AppTestCase {

    @Test
    public void theCardSidesHandHeldPhotoAndFaceAreSentAsAnAppeal() throws Exception {
        logIn("13800000061");
        Activity form = openRoute("/user/appealIdentity", AppealIdentityActivity.class);
        type(form, R.id.et_name, "李四");
        type(form, R.id.et_idcard, "110101198506120011");
        form.findViewById(R.id.iv_idcard_front).performClick();
        takeCardPhoto(form);
        form.findViewById(R.id.iv_idcard_back).performClick();
        takeCardPhoto(form);
        form.findViewById(R.id.iv_idcard_in_hand).performClick();
        chooseFromSheet("从相册选择");
        answerPictureSelector(form, "hand.jpg");
        form.findViewById(R.id.btn_next).performClick();

        // The face capture the form asked for, through the system camera.
        Intent capture = shadowOf(form).getNextStartedActivityForResult().intent;
        // The form's next button starts the face guide for a result. The intent captured above is
        // the request the answer is tied to.
        Activity guide = followStartedActivity(FaceCollectGuideActivity.class);
        ((CheckBox) guide.findViewById(R.id.cb_terms)).setChecked(true);
        clickText(guide.getWindow().getDecorView(), "开始采集");
        allowPermissions(guide);
        captureFaceWithCamera();
        // Hands the guide's result code and data to the form as the answer to its request. That
        // answer is what lets the form submit and open the result screen.
        shadowOf(form).receiveResult(capture, shadowOf(guide).getResultCode(), shadowOf(guide).getResultIntent());

        followStartedActivity(CertificationResultActivity.class);
        // Takes the first record on the submit path, since this test submits once.
        Map<String, Object> sent = server.records("xy-venus/app/userIdentity/realNameIdentity/submit").get(0);
        assertEquals("110101198506120011", sent.get("cardNo"));
        List<Object> photos = List.of(sent.get("idCardFrontImgUrl"), sent.get("idCardBackImgUrl"), sent.get("idCardHoldingCardImgUrl"), sent.get("faceImgUrl"));
        // Counts 4 only when the two card sides, the hand-held photo and the face are four
        // different URLs, each under the server's files path.
        assertEquals(photos.toString(), 4, photos.stream().distinct().filter(url -> String.valueOf(url).startsWith(server.baseUrl() + "files/")).count());
    }

    @Test
    public void anIdCardInUseByAnotherAccountLeadsToAnUnbindApplication() throws Exception {
        // Gives the ID a real name on another phone's account first, which is what makes the card
        // show as already in use below.
        post("api/app/appUser/verifyRealName?idCard=110101199407070069&name=" + URLEncoder.encode("冯二", StandardCharsets.UTF_8),
                token("13800000162"));
        logIn("13800000062");
        Activity page = photographIdCard("冯二", "110101199407070069");
        clickText(page.getWindow().getDecorView(), "下一步");
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "一致");
        // The in-use dialog appears only after the server answers the confirmation, so the test
        // polls for its text.
        waitUntil("the card in use", () -> visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("当前身份证照片信息已被占用"));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "申请解绑");

        Activity form = followStartedActivity(UnbindApplyActivity.class);
        type(form, R.id.et_name, "冯二");
        type(form, R.id.et_idcard, "110101199407070069");
        form.findViewById(R.id.iv_idcard_in_hand).performClick();
        chooseFromSheet("从相册选择");
        answerPictureSelector(form, "hand.jpg");
        form.findViewById(R.id.btn_commit).performClick();

        followStartedActivity(RealAuthenticationActivity.class);
        assertEquals("解绑申请提交成功", lastToast());
        List<Map<String, Object>> sent = server.records("xy-venus/app/userIdentity/realNameIdentity/specialAppeal");
        // The last record on the appeal path is this application; its name, number and voucher URL
        // are checked in turn.
        assertEquals("冯二", sent.get(sent.size() - 1).get("userRealname"));
        assertEquals("110101199407070069", sent.get(sent.size() - 1).get("idCard"));
        assertEquals(true, String.valueOf(sent.get(sent.size() - 1).get("voucherUrl")).startsWith(server.baseUrl() + "files/"));
    }

    /** Picks the option on the bottom sheet just shown, once its list has been laid out as a frame would. */
    private static void chooseFromSheet(String option) {
        // Measures the sheet at exactly 480 wide and at most 800 high, then lays it out at the
        // measured size. This gives its rows real bounds before clickText looks for the option.
        android.view.View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        sheet.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(800, android.view.View.MeasureSpec.AT_MOST));
        sheet.layout(0, 0, sheet.getMeasuredWidth(), sheet.getMeasuredHeight());
        clickText(sheet, option);
    }

    @After
    public void noCard() {
        // Clears the card set for the ID-card test so it does not affect later tests.
        IdCardReader.setCardForTest(null);
    }
}
