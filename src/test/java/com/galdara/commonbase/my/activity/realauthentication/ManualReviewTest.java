package com.galdara.commonbase.my.activity.realauthentication;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.galdara.commonbase.baselib.dialog.PopupHelper;
import com.galdara.commonbase.user.activity.IDCardCertificationActivity;
import com.galdara.commonbase.user.activity.IdentityAuthenticationActivity;
import com.vallevo.sc.AppTestCase;
import com.vallevo.sc.R;

import org.junit.Test;

import java.util.List;

/**
 * Job 60: manual review — name, card type, number and a hand-held photo are sent for review and the result screen waits;
 * the ID card screen's foreigner entry opens the form for a passport.
 */
public class ManualReviewTest extends AppTestCase {

    @Test
    public void handHeldPhotoIsSubmittedForReview() throws Exception {
        logIn("13800000060");
        Activity hub = openRoute("/user/identityAuthentication", IdentityAuthenticationActivity.class);
        clickText(hub.getWindow().getDecorView(), "人工实名认证");
        Activity form = followStartedActivity(ManuallyRealActivity.class);

        form.findViewById(R.id.rl_card_type).performClick();
        clickText(PopupHelper.getPopup().getContentView(), "港澳居民来往内地通行证");
        type(form, R.id.et_name, "陈九");
        type(form, R.id.et_card_number, "H12345678");
        pickPhoto(form);
        form.findViewById(R.id.bt_real_start_verify).performClick();

        Activity result = followStartedActivity(RealAuditResult.class);
        assertTrue(visibleTexts(result.getWindow().getDecorView()).containsAll(List.of("等待处理", "已提交申请，等待客服人员审核")));
    }

    @Test
    public void theIdCardScreensForeignerEntryOpensThePassportForm() {
        Activity card = openRoute("/user/IDCardIdentity", IDCardCertificationActivity.class);
        card.findViewById(R.id.tv_foreigner).performClick();

        Activity form = followStartedActivity(ManuallyRealActivity.class);
        assertTrue(visibleTexts(form.getWindow().getDecorView()).containsAll(List.of("人工实名认证", "护照")));
    }

    /** Taps the add tile and answers the picture selector it opens with one photo, as the gallery would. */
    private static void pickPhoto(Activity form) throws Exception {
        RecyclerView photos = form.findViewById(R.id.view_select_photo);
        photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_fiv).performClick();
        answerPictureSelector(form, "hand.jpg");
    }
}
