/*
 * Collects a name and an ID-card number, then runs one of two identity checks, chosen by the
 * "type" extra read in initLocation. With TYPE_VERIFY the input goes to RealAuthPresenterImpl, and
 * its reply arrives in onAuthResult. With TYPE_INPUT it goes to FaceVerifyManager's ID-card
 * comparison, and an inline listener handles the outcome. Both paths validate the input the same
 * way and show loadingDialog before starting; on success they mark the stored user as identified,
 * post a sticky ErrorCodes event and finish. The title-bar, Hong Kong and foreigner links open
 * ManuallyRealActivity with type "1", "3" or "2".
 */
package com.galdara.commonbase.my.activity.realauthentication;

import android.content.Intent;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lihang.ShadowLayout;
import com.galdara.commonbase.baselib.base.BaseActivity;
import com.galdara.commonbase.baselib.bean.myBean.RealAuthenticationBean;
import com.galdara.commonbase.baselib.bean.userBean.UserInfoBean;
import com.galdara.commonbase.baselib.utils.ClickUtils;
import com.galdara.commonbase.baselib.utils.ColorUtils;
import com.galdara.commonbase.baselib.utils.LogUtils;
import com.galdara.commonbase.baselib.utils.PhoneUtils;
import com.galdara.commonbase.baselib.utils.TextWatcherUtils;
import com.galdara.commonbase.baselib.utils.ToastTextUtils;
import com.galdara.commonbase.baselib.utils.UserInfoDaoHelper;

import com.galdara.commonbase.R;
import e.j.a.m.contract.PrivacyPwdContract;
import app.account.presenter.RealAuthPresenterImpl;
import app.holder.ErrorCodes;
import app.face.FaceVerifyListener;
import app.face.FaceVerifyManager;
import app.config.ThemeColors;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

@Route(path = "/user/realNameActivity")
public class RealNameActivity extends BaseActivity implements PrivacyPwdContract.View2 {
    /**
     * Values expected in the "type" extra; initLocation and onStartVerifyClicked branch on them. A
     * non-null value other than these leaves the start button with no action.
     */
    public static final String TYPE_VERIFY = "IDCARD_VERIFY";
    public static final String TYPE_INPUT = "IDCARD_INPUT";
    @BindView(7969)
    EditText etRealAuthenticationName;
    @BindView(8197)
    ImageView ivRealNameClear;
    @BindView(7968)
    EditText etRealAuthenticationId;
    @BindView(8196)
    ImageView ivRealIdClear;
    @BindView(8725)
    ShadowLayout slRealStartVerify;
    @BindView(8956)
    TextView tv_hint;
    @BindView(8951)
    TextView tv_foreigner;
    @BindView(8957)
    TextView tv_hong_kong;


    /**
     * Local user record read once in initLocation. Both success paths set its identify and verify
     * flags and write it back; when it is null, the flags are skipped.
     */
    private UserInfoBean userInfo;
    private String type;
    /**
     * The watchers are kept so onDestroy can detach them from the two EditTexts.
     */
    private TextWatcher nameWatcher;
    private TextWatcher idWatcher;
    /**
     * Created on the first TYPE_VERIFY submit that passes validation, registered through
     * addPresenter, then reused for later submits.
     */
    private RealAuthPresenterImpl presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_name;
    }

    @Override
    protected void initData() {
        // 不需要数据加载
    }

    @Override
    protected void initLocation() {
        userInfo = UserInfoDaoHelper.queryUserInfo();
        // onStartVerifyClicked switches on this value, so it must be read before any click can
        // arrive.
        type = getIntent().getStringExtra("type");

        TextView tvTitle = findViewById(R.id.tv_sub_title);
        Button btStart = findViewById(R.id.bt_real_start_verify);

        // TYPE_VERIFY adds a right-hand title link to manual verification with type "1".
        // TYPE_INPUT hides the Hong Kong and foreigner links, so only the ID-card path remains.
        if (TextUtils.equals(type, TYPE_VERIFY)) {
            setTitleBar("实名认证", true);
            tvTitle.setText("实名认证");
            setRightText("人工实名认证");
            TextView tvRight = getRightTextView();
            tvRight.setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.Companion.getPrimary()));
            tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            btStart.setText("开始验证");
            setRightClickListener(() -> openManualVerify("1"));
        } else if (TextUtils.equals(type, TYPE_INPUT)) {
            setTitleBar("人脸认证", true);
            tvTitle.setText("完善身份信息");
            btStart.setText("下一步");
            tv_hong_kong.setVisibility(View.GONE);
            tv_foreigner.setVisibility(View.GONE);
        }
        // These colours are applied for every type, including TYPE_INPUT, where both links were
        // just hidden.
        TextView tvHongKong = findViewById(R.id.tv_hong_kong);
        tvHongKong.setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.Companion.getPrimary()));
        TextView tvForeigner = findViewById(R.id.tv_foreigner);
        tvForeigner.setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.Companion.getPrimary()));

        slRealStartVerify.setLayoutBackground(ColorUtils.INSTANCE.parseColor(ThemeColors.Companion.getPrimary()));
        // The watchers pair each field with its clear icon.
        bindInputWatchers();
    }

    @Override
    protected void loadData() {
        // 不需要数据加载
    }

    @Override
    public void showAuth(RealAuthenticationBean realAuthenticationBean) {

    }

    @Override
    public void setAuthStatus(boolean success) {
    }

    /**
     * Called by the presenter on the TYPE_VERIFY path. Calls with success false are ignored here.
     * Status 20129 forwards status and info to RealAuthenticationFailed and leaves this screen
     * open. Status 200 records the user with verifyStatus "1" and finishes. Any other status only
     * shows info as a toast.
     */
    @Override
    public void onAuthResult(boolean success, int status, String info) {
        if (!success) return;
        if (status == 20129) {
            Intent intent = new Intent(this, RealAuthenticationFailed.class);
            intent.putExtra("state", status);
            intent.putExtra("msg", info);
            startActivity(intent);
            return;
        }
        if (status == 200) {
            if (userInfo != null) {
                userInfo.setIsIdentify("1");
                userInfo.setVerifyStatus("1");
            }
            UserInfoDaoHelper.updateUserInfo(userInfo);
            Toast.makeText(this, "身份认证成功", Toast.LENGTH_SHORT).show();
            // A sticky post is kept by EventBus, so subscribers that register after this activity
            // finishes still receive the event.
            EventBus.getDefault().postSticky(new ErrorCodes(100056));
            finish();
        } else {
            ToastTextUtils.showShortText(info);
        }
    }

    @Override
    public void onAuthSubmitted(boolean success, int status, String info) { }

    @Override
    public void onPrivacyPwdSet() { }

    /**
     * The null checks cover a destroy that happens before bindInputWatchers has run.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (nameWatcher != null) {
            etRealAuthenticationName.removeTextChangedListener(nameWatcher);
        }
        if (idWatcher != null) {
            etRealAuthenticationId.removeTextChangedListener(idWatcher);
        }
    }

    /**
     * Dispatch is by R.id. The Hong Kong link uses manual type "3" and the foreigner link "2",
     * while the title-bar link set in initLocation uses "1".
     */
    @OnClick({8197, 8196, 7798, 8957, 8951})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_real_name_clear) {
            etRealAuthenticationName.setText("");
        } else if (id == R.id.iv_real_id_clear) {
            etRealAuthenticationId.setText("");
        } else if (id == R.id.bt_real_start_verify) {
            onStartVerifyClicked();
        } else if (id == R.id.tv_hong_kong) {
            // 港澳台
            openManualVerify("3");
        } else if (id == R.id.tv_foreigner) {
            // 外国人
            openManualVerify("2");
        }
    }

    /**
     * Trimming makes whitespace-only input count as empty in the checks that follow.
     */
    private void onStartVerifyClicked() {
        String name = etRealAuthenticationName.getText().toString().trim();
        String idCard = etRealAuthenticationId.getText().toString().trim();
        switch (type) {
            case TYPE_VERIFY:
                checkIdCardForVerify(name, idCard);
                break;
            case TYPE_INPUT:
                checkIdCardForInput(name, idCard);
                break;
            default:
                break;
        }
    }

    private void bindInputWatchers() {
        nameWatcher = TextWatcherUtils.addTextWatcher(etRealAuthenticationName, ivRealNameClear, null);
        idWatcher = TextWatcherUtils.addTextWatcher(etRealAuthenticationId, ivRealIdClear, null);
    }

    /**
     * Checks run in order: empty name or ID, then the ID format (lowercased before
     * PhoneUtils.isIdCard), then the fast-click guard keyed on the start button's id. Because the
     * guard comes last, invalid input always gets its toast, even on rapid taps. Only a valid
     * repeat within the guard's window is dropped, and it is logged.
     */
    private void checkIdCardForVerify(String name, String idCard) {
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idCard)) {
            Toast.makeText(this, "姓名或身份证号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!PhoneUtils.isIdCard(idCard.toLowerCase())) {
            Toast.makeText(this, "请输入有效身份证号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ClickUtils.isFastClick(R.id.bt_real_start_verify)) {
            LogUtils.error("重复点击了");
        } else {
            loadingDialog.show();
            startPresenterVerify(name, idCard);
        }
    }

    /**
     * Same checks as checkIdCardForVerify; only the final call differs, so a validation change has
     * to be made in both methods.
     */
    private void checkIdCardForInput(String name, String idCard) {
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idCard)) {
            Toast.makeText(this, "姓名或身份证号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!PhoneUtils.isIdCard(idCard.toLowerCase())) {
            Toast.makeText(this, "请输入有效身份证号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ClickUtils.isFastClick(R.id.bt_real_start_verify)) {
            LogUtils.error("重复点击了");
        } else {
            loadingDialog.show();
            submitRealName(name, idCard);
        }
    }

    /**
     * Each callback dismisses loadingDialog itself. On success the face path sets verifyStatus
     * "2", where the presenter path sets "1". It then posts the same sticky event and finishes.
     */
    private void submitRealName(String name, String idCard) {
        FaceVerifyManager.Companion.getINSTANCE().startIdCardCompare(this, name, idCard, new FaceVerifyListener() {
            @Override
            public void onFailure(@NonNull String code, @NotNull String errorMsg) {
                loadingDialog.dismiss();
                ToastTextUtils.showShortText(code + errorMsg);
            }

            @Override
            public void onSuccess() {
                loadingDialog.dismiss();
                if (userInfo != null) {
                    userInfo.setIsIdentify("1");
                    userInfo.setVerifyStatus("2");
                }
                UserInfoDaoHelper.updateUserInfo(userInfo);
                Toast.makeText(RealNameActivity.this, "人脸认证成功", Toast.LENGTH_SHORT).show();
                EventBus.getDefault().postSticky(new ErrorCodes(100056));
                finish();
            }
        });
    }

    /**
     * snType becomes the "type" extra of ManuallyRealActivity.
     */
    private void openManualVerify(String snType) {
        Intent intent = new Intent(this, ManuallyRealActivity.class);
        intent.putExtra("type", snType);
        startActivity(intent);
    }

    /**
     * loadingDialog is handed to the presenter, and this activity never dismisses it on this path.
     * Note that sendCode takes the ID number before the name.
     */
    private void startPresenterVerify(String name, String idCard) {
        if (presenter == null) {
            presenter = new RealAuthPresenterImpl(this, this);
            addPresenter(presenter);
        }
        //实名认证
        presenter.sendCode(idCard, name, loadingDialog);
    }
}
