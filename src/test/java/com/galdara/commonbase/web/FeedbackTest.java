/*
 * Both tests reach the feedback form the same way. formWithTwoPhotos logs in, starts the app,
 * opens 意见反馈 from the My tab, presses the page's bridge button and picks two album photos. The
 * first test submits text and checks the server's last feedback record. The second makes the
 * server refuse uploads, then checks the refusal toast and that the latest dialog is closed.
 */
package com.galdara.commonbase.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galdara.commonbase.baselib.dialog.PopupHelper;
import com.galdara.commonbase.element.activity.PictureSelectActivity;
import com.galdara.commonbase.launch.activity.MainActivity;
import com.vallevo.sc.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** Job 48: the My tab's 意见反馈 opens the server's feedback page, whose button opens the feedback form; its text and photos reach the server. */
public class FeedbackTest extends BridgePageTestCase {

    @Test
    public void feedbackWithTwoPhotosReachesTheServer() throws Exception {
        PictureSelectActivity form = formWithTwoPhotos();
        Map<String, Object> sent = submitted(form, "希望增加夜间办事时段");
        assertEquals("feedback", sent.get("id"));
        assertEquals("希望增加夜间办事时段", sent.get("content"));
        assertEquals(2, ((List<?>) sent.get("images")).size());
    }

    @Test
    public void aRefusedPhotoUploadClosesTheLoadingDialog() throws Exception {
        PictureSelectActivity form = formWithTwoPhotos();
        // The refusal is set after the photos are picked and before submit, so only the upload
        // step fails.
        server.refuseUploads("存储空间不足");
        type(form, R.id.et_picture_select_content, "希望增加夜间办事时段");
        form.findViewById(R.id.tv_picture_select_submit).performClick();
        waitUntil("the refusal", () -> lastToast().equals("存储空间不足"));
        // The latest dialog, taken here as the loading dialog the submit showed, must no longer be
        // showing once the refusal toast appears.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private PictureSelectActivity formWithTwoPhotos() throws Exception {
        logIn("13800000048");
        MainActivity main = startApp();
        View screen = main.getWindow().getDecorView();
        clickText(screen, "我的");
        // The grid fills in asynchronously, so the test waits for 意见反馈 to be shown before clicking
        // it.
        waitUntil("the function grid", () -> visibleTexts(screen).contains("意见反馈"));
        clickText(screen, "意见反馈");
        CommonWebActivity page = followStartedActivity(CommonWebActivity.class);
        // pressPageButton makes the same bridge call the page's button makes; its code-200 answer
        // must arrive before the form is launched.
        assertEquals(200, answer(page, pressPageButton(page)).get("code").getAsInt());

        PictureSelectActivity form = followStartedActivity(PictureSelectActivity.class);
        assertEquals("意见反馈", ((TextView) form.findViewById(R.id.tv_picture_select_title)).getText().toString());
        RecyclerView grid = form.findViewById(R.id.rv_picture_select_picture);
        // the add tile, then the album: two photos
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_fiv).performClick();
        clickText(PopupHelper.getPopup().getContentView(), "从相册选择");
        answerPictureSelector(form, "screen1.jpg", "screen2.jpg");
        return form;
    }
}
