/*
 * Collects a name, card type, card number and one hand-held photo for manual real-name review,
 * then submits them in two network steps. initLocation reads the "type" extra to choose the title
 * and decide whether the card type is fixed; the photo view and a card-type popup supply the rest.
 * submitRealName validates the inputs and has UploadPresenter upload the photo. Its onUploaded
 * callback sends the returned photo value to AppealPresenterImpl, together with cardTypeCode and
 * the name and number read again from the fields. onRegistered closes earlier real-name screens,
 * marks the stored user's appeal status and opens RealAuditResult in its waiting state.
 */
package com.galdara.commonbase.my.activity.realauthentication;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lihang.ShadowLayout;
import com.galdara.commonbase.baselib.base.BaseActivity;
import com.galdara.commonbase.baselib.bean.userBean.UserInfoBean;
import com.galdara.commonbase.baselib.dialog.PopupHelper;
import com.galdara.commonbase.baselib.utils.ActivityCollector;
import com.galdara.commonbase.baselib.utils.ColorUtils;
import com.galdara.commonbase.baselib.utils.ResourceUtils;
import com.galdara.commonbase.baselib.utils.ToastTextUtils;
import com.galdara.commonbase.baselib.utils.UserInfoDaoHelper;
import com.galdara.commonbase.element.view.SelectPhotoView;

import com.galdara.commonbase.R;
import com.galdara.commonbase.R2;
import e.j.a.m.contract.RegisterContract;
import e.j.a.m.contract.UploadContract;
import app.account.presenter.AppealPresenterImpl;
import app.account.presenter.UploadPresenter;
import app.holder.ErrorCodes;
import app.config.ThemeColors;

import org.greenrobot.eventbus.EventBus;

import java.io.UnsupportedEncodingException;

/**
 * Reachable through this router path and also by explicit intent; RealAuditResult starts it
 * directly with type "1".
 */
@Route(path = "/my/manuallyReal")
public class ManuallyRealActivity extends BaseActivity
        implements RegisterContract.View2, UploadContract.View2 {

    @BindView(R2.id.tv_real_name)
    TextView tvRealName;
    @BindView(R2.id.tv_card_type)
    TextView tvCardType;
    @BindView(R2.id.rl_card_type)
    RelativeLayout rlCardType;
    @BindView(R2.id.tv_card_number)
    TextView tvCardNumber;
    @BindView(R2.id.bt_real_start_verify)
    Button btRealStartVerify;
    @BindView(R2.id.view_select_photo)
    SelectPhotoView viewSelectPhoto;
    @BindView(R2.id.iv_card_type_more)
    ImageView iv_card_type_more;
    @BindView(R2.id.et_name)
    EditText et_name;
    @BindView(R2.id.et_card_type)
    TextView et_card_type;

    @BindView(R2.id.et_card_number)
    EditText et_card_number;
    @BindView(R2.id.sl_real_start_verify)
    ShadowLayout slRealStartVerify;

    /**
     * Value of the "type" intent extra. Only "1", "2" and "3" change the screen, and it is not
     * read after initLocation.
     */
    private String type;

    /**
     * Popup content is inflated on first use and reused on later openings, so its listeners are
     * attached only once.
     */
    private View cardTypeView;
    /**
     * Code sent with the appeal. initLocation sets it for types 1 and 2, and the popup options set
     * "3", "4" or "2". It stays null until then, which submitRealName rejects.
     */
    private String cardTypeCode;
    /**
     * Created on the first successful upload in onUploaded, registered through addPresenter and
     * reused afterwards.
     */
    private AppealPresenterImpl verifyPresenter;//认证提交申请

    /**
     * Created on the first submit that passes validation, registered through addPresenter and
     * reused on later submits.
     */
    private UploadPresenter submitPresenter;//照片呢上传

    @Override
    public int getLayoutId() {
        return R.layout.activity_manually_real;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initLocation() {
        //根据不同类型初始化视图
        type = getIntent().getStringExtra("type");
        // Stays empty for a missing or unknown type, so the title bar gets an empty title and the
        // card-type row stays enabled with no code chosen.
        String title = "";
        // Type 3 only sets the title; the user must pick a card type from the popup before
        // submitting.
        if (TextUtils.equals(type, "3")) {
            title = ResourceUtils.getString(R.string.manuall_real_title);

        } else if (TextUtils.equals(type, "2")) {
            title = ResourceUtils.getString(R.string.manuall_real_title);
            // Type 2 fixes the card type to code 2, hides the arrow and disables the row, so taps
            // on it no longer open the popup.
            iv_card_type_more.setVisibility(View.GONE);
            et_card_type.setText("护照");
            cardTypeCode = "2";
            rlCardType.setEnabled(false);

        } else if (TextUtils.equals(type, "1")) {
            // Type 1 uses code 1 and hides the whole card-type row, so the popup is never
            // reachable.
            cardTypeCode = "1";
            rlCardType.setVisibility(View.GONE);
            title = "人工实名认证";
        }

        setTitleBar(title, true);

        showPhotoPicker();

        // Tints the submit button's shadow layout with the theme's primary colour, parsed at
        // runtime.
        slRealStartVerify.setLayoutBackground(ColorUtils.INSTANCE.parseColor(ThemeColors.INSTANCE.getPrimary()));
    }

    /**
     * 显示照片选择器
     */
    private void showPhotoPicker() {
        viewSelectPhoto.init(this, 1);
    }

    @OnClick({R2.id.rl_card_type, R2.id.bt_real_start_verify})
    public void onViewClicked(View view) {
        // Both bound views route here. The id decides between opening the card-type popup and
        // submitting.
        if (view.getId() == R.id.rl_card_type) {
            // The soft keyboard is hidden first so it is not left open under the popup.
            hideKeyboard();
            showCardTypeDialog();

        } else if (view.getId() == R.id.bt_real_start_verify) {
            submitRealName();
        }
    }

    /**
     * 隐藏软件盘
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Both the focused view and its window token are checked because either can be null when
        // nothing is focused or the view is detached.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 证件类型选择
     */
    private void showCardTypeDialog() {
        if (cardTypeView == null) {
            // Inflated with the application context and no parent, then cached in cardTypeView for
            // reuse.
            cardTypeView = View.inflate(getApplicationContext(), R.layout.ppw_identity_select, null);
            TextView tvDialogGangao = cardTypeView.findViewById(R.id.tv_dialog_gangao);
            TextView tvDialogTaiwan = cardTypeView.findViewById(R.id.tv_dialog_taiwan);
            TextView tvDialogHuzhao = cardTypeView.findViewById(R.id.tv_dialog_huzhao);
            TextView tvDialogSiggestionCancel = cardTypeView.findViewById(R.id.tv_dialog_siggestion_cancel);
            // One listener serves all four options. Each real option copies its own text into the
            // card-type field and sets its code. Cancel matches no branch, so it only dismisses
            // the popup.
            View.OnClickListener click = v -> {
                if (v.getId() == R.id.tv_dialog_gangao) {//港澳通行证
                    et_card_type.setText(tvDialogGangao.getText().toString());
                    cardTypeCode = "3";

                } else if (v.getId() == R.id.tv_dialog_taiwan) {
                    et_card_type.setText(tvDialogTaiwan.getText().toString());
                    cardTypeCode = "4";
                } else if (v.getId() == R.id.tv_dialog_huzhao) {
                    et_card_type.setText(tvDialogHuzhao.getText().toString());
                    cardTypeCode = "2";
                }
                PopupHelper.dismissPopup();
            };
            tvDialogGangao.setOnClickListener(click);
            tvDialogTaiwan.setOnClickListener(click);
            tvDialogHuzhao.setOnClickListener(click);
            tvDialogSiggestionCancel.setOnClickListener(click);
        }
        // Shown on every tap, whether the view was just built or reused.
        PopupHelper.showPopup(this, cardTypeView, null);
    }

    /**
     * 提交人工实名认证申请
     */
    private void submitRealName() {
        // Both values are trimmed, so input of only spaces counts as empty.
        String realName = et_name.getText().toString().trim();
        String cardNumbser = et_card_number.getText().toString().trim();

        // Checks run in the order name, card type, number, photo; the first failure shows a toast
        // and stops the submit.
        if (TextUtils.isEmpty(realName)) {
            ToastTextUtils.showShortText("姓名不能为空");
            return;
        }

        if (TextUtils.isEmpty(cardTypeCode)) {
            ToastTextUtils.showShortText("证件类型不能为空");
            return;
        }
        if (TextUtils.isEmpty(cardNumbser)) {
            ToastTextUtils.showShortText("证件号不能为空");
            return;
        }
        // An empty selection list blocks the submit, so at least one photo exists when get(0) runs
        // below.
        if (viewSelectPhoto != null && viewSelectPhoto.getSelectList().size() == 0) {
            ToastTextUtils.showShortText("请上传您的手持证件照片");
            return;
        }

        if (submitPresenter == null) {
            submitPresenter = new UploadPresenter(this, this);
            addPresenter(submitPresenter);
        }
        // Only the first selected item's path is uploaded. loadingDialog is handed to the
        // presenter, and onUploaded dismisses it if it is still showing.
        String path = viewSelectPhoto.getSelectList().get(0).getPath();
        submitPresenter.upload(path, loadingDialog);
    }

    @Override
    public void onUploaded(String handHeldPhoto) {
        // Dismisses the upload's dialog before the appeal request starts.
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        if (verifyPresenter == null) {
            verifyPresenter = new AppealPresenterImpl(this, this);
            addPresenter(verifyPresenter);
        }
        // Name and number are read from the fields again here, so any edits made during the upload
        // are what get sent.
        verifyPresenter.register(et_name.getText().toString().trim(), cardTypeCode, et_card_number.getText().toString().trim(), handHeldPhoto);
    }

    @Override
    public void onRegistered() {
        ToastTextUtils.showShortText("提交成功");
        // Asks ActivityCollector to finish RealNameActivity and RealAuthenticationFailed before
        // the result page opens.
        ActivityCollector.finishActivity(RealNameActivity.class);
        ActivityCollector.finishActivity(RealAuthenticationFailed.class);
        UserInfoBean user = UserInfoDaoHelper.queryUserInfo();
        // Only when a stored user exists is its appeal status set to "1", saved, and event 100056
        // posted on the default EventBus. With no stored user these steps are skipped, but
        // navigation still happens.
        if (user != null) {
            user.setAppealStatus("1");
            UserInfoDaoHelper.updateUserInfo(user);
            EventBus.getDefault().post(new ErrorCodes(100056));
        }
        // RESULT_OK is set before finish, so a caller that started this screen for a result sees
        // success.
        setResult(RESULT_OK);
        Intent intent = new Intent(ManuallyRealActivity.this, RealAuditResult.class);
        // isFailed false makes RealAuditResult show its waiting state; this screen then finishes.
        intent.putExtra("isFailed", false);
        startActivity(intent);
        finish();
    }

    @Override
    protected void loadData() throws UnsupportedEncodingException {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes each activity result on to the photo view after the base handling.
        if (viewSelectPhoto != null) {
            viewSelectPhoto.onActivityResult(requestCode, resultCode, data);
        }
    }
}
