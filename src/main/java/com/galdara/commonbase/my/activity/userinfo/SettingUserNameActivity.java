/*
 * Edits one profile text field chosen by the "type" extra. Nickname and work use the short input,
 * limited to 10 characters, while signature and address use the long input, limited to 30, with a
 * live counter. initLocation sets the mode and limits, initData themes the views and keeps the
 * submit button in step with the text, and submitChange sends the trimmed text through
 * AccountPasswordPresenter. On code 200, onChangeUserInfoSuccess updates the stored nickname when
 * that was the field, posts a sticky event with the change and closes the screen.
 */
package com.galdara.commonbase.my.activity.userinfo;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lihang.ShadowLayout;
import com.galdara.commonbase.baselib.base.BaseActivity;
import com.galdara.commonbase.baselib.bean.userBean.ChangeUserInfoBean;
import com.galdara.commonbase.baselib.bean.userBean.UserInfoBean;
import com.galdara.commonbase.baselib.utils.ClickUtils;
import com.galdara.commonbase.baselib.utils.ColorUtils;
import com.galdara.commonbase.baselib.utils.MessageUtils;
import com.galdara.commonbase.baselib.utils.ToastTextUtils;
import com.galdara.commonbase.baselib.utils.UserInfoDaoHelper;

import com.galdara.commonbase.R;
import app.config.ThemeColors;
import app.contract.ChangeUserInfoContract;
import app.holder.ErrorCodes;
import app.user.presenter.AccountPasswordPresenter;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Locale;

/**
 * 设置 昵称、个性签名、工作、居住地
 */
public class SettingUserNameActivity extends BaseActivity implements ChangeUserInfoContract.ChangeUserInfoView {

    @BindView(8883)
    TextView tvCancel;
    @BindView(9093)
    TextView tvSubmit;
    @BindView(7972)
    EditText etShortName;
    @BindView(8135)
    ImageView ivClear;
    @BindView(7960)
    EditText etLongName;
    @BindView(8981)
    TextView tvLength;
    @BindView(7863)
    ConstraintLayout clShort;
    @BindView(7857)
    ConstraintLayout clLong;
    @BindView(9105)
    TextView tvTitle;
    @BindView(8720)
    ShadowLayout slFinish;

    /**
     * The "type" extra, compared with the ChangeUserInfoBean constants; when it is empty, submit
     * does nothing.
     */
    private String infoType;
    /**
     * Chooses which EditText is read on submit and on success; it is true unless the type is
     * signature or address.
     */
    private boolean useShortInput = true;
    /**
     * The character limit of the active field and the right-hand number of the counter; it stays 0
     * for an unrecognised type.
     */
    private int maxLength = 0;
    private UserInfoBean userInfo;
    private AccountPasswordPresenter userInfoPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.my_activity_setting_user_name;
    }


    @OnClick({8883, 9093, 8135})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_cancel) {
            finish();
        } else if (view.getId() == R.id.tv_submit) {
            submitChange();
        } else if (view.getId() == R.id.iv_clear) {
            etShortName.setText("");
            etLongName.setText("");
        }
    }

    private void submitChange() {
        if (TextUtils.isEmpty(infoType)) return;
        // Ignores taps that come too close together, keyed on the submit button id.
        if (ClickUtils.isFastClick(R.id.tv_submit)) {
            return;
        }
        EditText editText = useShortInput ? etShortName : etLongName;
        // A missing local user is reported with the same empty-input message as blank text.
        if (userInfo == null || TextUtils.isEmpty(editText.getText().toString().trim())) {
            ToastTextUtils.showShortText(getString(R.string.setting_user_info_nickname_null));
            return;
        }
        // Created on the first submit and registered with addPresenter; later submits reuse it.
        if (userInfoPresenter == null) {
            userInfoPresenter = new AccountPasswordPresenter(this, this);
            addPresenter(userInfoPresenter);
        }
        String string = editText.getText().toString().trim();
        // The same trimmed text goes into all four slots, and infoType is passed as fields to name
        // the edit.
        ChangeUserInfoBean changeUserInfoBean = new ChangeUserInfoBean();
        changeUserInfoBean.setNickname(string);
        changeUserInfoBean.setSign(string);
        changeUserInfoBean.setWork(string);
        changeUserInfoBean.setAddress(string);
        changeUserInfoBean.setFields(infoType);
        userInfoPresenter.submitUserInfo(changeUserInfoBean, null);
    }

    @Override
    protected void initData() {
        tvTitle.setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.Colors.primaryText()));
        tvCancel.setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.Colors.secondaryText()));
        tvTitle.setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.Colors.primaryText()));
        tvSubmit.setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.Colors.buttonText()));
        etShortName.setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.Colors.primaryText()));
        etShortName.setHintTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.Colors.hintText()));
        etLongName.setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.Colors.primaryText()));
        etLongName.setHintTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.Colors.hintText()));
        tvLength.setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.Colors.countText()));

        etLongName.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tvLength.setText(String.format(Locale.getDefault(), "%d/%d", editable.length(), maxLength));

                tvSubmit.setEnabled(editable.length() > 0);
                slFinish.setLayoutBackground(editable.length() > 0 ? ColorUtils.INSTANCE.parseColor(ThemeColors.Colors.buttonBackground()): ColorUtils.INSTANCE.parseColorWithAlpha(ThemeColors.Colors.buttonBackground(),"4D"));
            }
        });


        etShortName.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                tvSubmit.setEnabled(editable.length() > 0);
                slFinish.setLayoutBackground(editable.length() > 0 ? ColorUtils.INSTANCE.parseColor(ThemeColors.Colors.buttonBackground()): ColorUtils.INSTANCE.parseColorWithAlpha(ThemeColors.Colors.buttonBackground(),"4D"));
            }
        });
    }
    @Override
    public void onUploadStart() {
    }

    @Override
    public void onUploadFinish() {
    }

    @Override
    public void onChangeUserInfoSuccess(ChangeUserInfoBean changeUserInfoBean, int pCode, String pMessage) {
        if (pCode == 200) {
            MessageUtils.report(SettingUserNameActivity.this, getResources().getString(R.string.click_wode07));
            // Reads the text back from the active input for the event and the local nickname.
            EditText editTextContent = useShortInput ? etShortName : etLongName;
            ToastTextUtils.showShortText(getString(R.string.setting_user_info_nickname_success));
            // params carries changeContent and type in the sticky event posted below, so
            // subscribers that register later still receive it.
            HashMap<String, String> params = new HashMap<>();
            params.put("changeContent", editTextContent.getText().toString().trim());
            params.put("type", infoType);
            /*
             * 修改昵称
             */
            if (TextUtils.equals(infoType, ChangeUserInfoBean.NICKNAME)) {
                // Loads the user afresh from the DAO rather than using the field, sets the trimmed
                // nickname and writes it back. Other types only travel in the event.
                UserInfoBean userInfo = UserInfoDaoHelper.queryUserInfo();
                userInfo.setNickName(editTextContent.getText().toString().trim());
                UserInfoDaoHelper.updateUserInfo(userInfo);
            }
            /*
              修改 个人信息的 操作
             */
            EventBus.getDefault().postSticky(new ErrorCodes(9, params));
            finish();
        } else {
            ToastTextUtils.showShortText(pMessage);
        }
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initLocation() {
        infoType = getIntent().getStringExtra("type");
        String contentStr = getIntent().getStringExtra("content");
        etLongName.setText(contentStr);
        etShortName.setText(contentStr);
        userInfo = UserInfoDaoHelper.queryUserInfo();
        // Without a stored user the type setup is skipped, so no container is made visible here
        // and maxLength stays 0.
        if (userInfo == null) return;
        // An unknown type matches no branch, so useShortInput stays true and maxLength stays 0.
        if (TextUtils.equals(infoType, ChangeUserInfoBean.NICKNAME)) {
            //添加 昵称
            useShortInput = true;
            maxLength = 10;
            tvTitle.setText("设置昵称");
            clShort.setVisibility(View.VISIBLE);
            etShortName.setHint("请输入昵称");
            etShortName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        } else if (TextUtils.equals(infoType, ChangeUserInfoBean.SIGN)) {
            //签名信息
            useShortInput = false;
            maxLength = 30;
            tvTitle.setText("设置个性签名");
            etLongName.setHint("留下你的个性签名");
            clLong.setVisibility(View.VISIBLE);
            etLongName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            // Seeds the counter from the preloaded text; an 8-character signature shows 8/30
            // before any edit, and an empty extra shows 0/30.
            tvLength.setText(String.format(Locale.getDefault(), "%d/%d", TextUtils.isEmpty(contentStr) ? 0 : contentStr.length(), maxLength));
        } else if (TextUtils.equals(infoType, ChangeUserInfoBean.WORK)) {
            //工作信息
            useShortInput = true;
            maxLength = 10;
            tvTitle.setText("设置工作");
            etShortName.setHint("填写你的工作类型");
            clShort.setVisibility(View.VISIBLE);
            etShortName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        } else if (TextUtils.equals(infoType, ChangeUserInfoBean.ADDRESS)) {
            //地址
            useShortInput = false;
            maxLength = 30;
            tvTitle.setText("设置居住地");
            etLongName.setHint("填写你的居住地");
            clLong.setVisibility(View.VISIBLE);
            etLongName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            tvLength.setText(String.format(Locale.getDefault(), "%d/%d", TextUtils.isEmpty(contentStr) ? 0 : contentStr.length(), maxLength));
        }
        // Sets the initial button background from the preloaded text of the active input, using
        // the same full or 4D-alpha colours as the watchers.
        EditText editTextContent = useShortInput ? etShortName : etLongName;
        slFinish.setLayoutBackground(editTextContent.getText().toString().length() > 0 ? ColorUtils.INSTANCE.parseColor(ThemeColors.Colors.buttonBackground()): ColorUtils.INSTANCE.parseColorWithAlpha(ThemeColors.Colors.buttonBackground(),"4D"));
    }



}
