/*
 * Drives the security settings screen, which has two rows: privacy password and fingerprint
 * identity. Their status labels come from the user record that UserInfoDaoHelper reads into
 * mUserInfo. loadData reloads that record and refreshes both labels. Row clicks first require a
 * logged-in user and a non-null mUserInfo, then branch on the record's flag strings to open
 * detail, setup or verification pages. EventBus keeps the screen current: a sticky event reloads
 * the record after a privacy password change. A regular event and the fingerprint contract
 * callback write the new fingerprint flag to storage and to the label.
 */
package com.galdara.commonbase.my.activity.realauthentication

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galdara.commonbase.R
import com.galdara.commonbase.baselib.base.BaseActivity
import com.galdara.commonbase.baselib.base.BasePresenter
import com.galdara.commonbase.baselib.base.BaseView
import com.galdara.commonbase.baselib.bean.userBean.UserInfoBean
import app.config.ConfigKeys
import app.config.ThemeColors
import com.galdara.commonbase.baselib.contract.FingerprintIdentityContract
import app.holder.CodedValue
import com.galdara.commonbase.baselib.fingerprint.manager.FingerprintHelper
import app.cityservice.ui.RealNameVerifier
import com.galdara.commonbase.baselib.utils.ColorUtils
import com.galdara.commonbase.baselib.utils.PrivacyVerifyHelper
import com.galdara.commonbase.baselib.utils.ToastTextUtils
import com.galdara.commonbase.baselib.utils.UserInfoDaoHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/my/securitySetting")
class SecuritySettingActivity : BaseActivity<BasePresenter<BaseView?>?>(), View.OnClickListener,
    FingerprintIdentityContract.View {
    @BindView(8339)
    lateinit var llSecuritySetting: LinearLayout
    /**
     * Cached user record. It is null until initPrivacyPassword runs, or when storage holds none,
     * and every click and event handler returns early while it is null.
     */
    private var mUserInfo: UserInfoBean? = null
    /**
     * Status labels found inside the included rows in initView; the update methods skip them while
     * they are null.
     */
    private var tvPrivacyPasswordStatus: TextView? = null
    private var tvFingerprintCertificationStatus: TextView? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_security_setting
    }

    override fun setListener() {}
    override fun loadData() {
        initPrivacyPassword()
    }

    override fun initView() {
        setTitleBar(getString(R.string.account_security_security_setting), true)
        // Both rows include the same item layout, so their children share ids and must be looked
        // up inside each row rather than from the activity.
        val privacyPassword =
            llSecuritySetting.findViewById<View?>(R.id.include_privacy_password) as LinearLayout
        val fingerprintCertification =
            llSecuritySetting.findViewById<View?>(R.id.include_fingerprint_certification) as LinearLayout
        privacyPassword.setOnClickListener(this)
        fingerprintCertification.setOnClickListener(this)
        tvPrivacyPasswordStatus = privacyPassword.findViewById(R.id.tv_my_item_list_set)
        tvFingerprintCertificationStatus =
            fingerprintCertification.findViewById(R.id.tv_my_item_list_set)
        val privacyPasswordTitle =
            privacyPassword.findViewById<View?>(R.id.tv_my_item_list_name) as TextView
        privacyPasswordTitle.text = getString(R.string.account_security_privacy_pass)
        privacyPasswordTitle.setTextColor(ColorUtils.parseColor(ThemeColors.instance.textPrimary))
        val fingerprintCertificationTitle =
            fingerprintCertification.findViewById<View?>(R.id.tv_my_item_list_name)
                    as TextView
        fingerprintCertificationTitle.text = getString(R.string.fingerprint_identity)
        fingerprintCertificationTitle.setTextColor(ColorUtils.parseColor(ThemeColors.instance.textPrimary))
    }

    override fun onClick(view: View) {
        if (view.id == R.id.include_privacy_password) { // 隐私密码
            handlePrivacyPasswordClick()
        } else if (view.id == R.id.include_fingerprint_certification) { // 指纹身份
            handleFingerprintIdentityClick()
        }
    }

    private fun handleFingerprintIdentityClick() {
        if (!RealNameVerifier.getInstance(this).hasLoginUser()) {
            return
        }

        if (mUserInfo == null) {
            return
        }

        // Fingerprint setup requires a privacy password: any flag other than "1", including null,
        // stops here with a toast.
        if (!TextUtils.equals(mUserInfo!!.getIsPrivacyPassword(), "1")) { // 用户还未设置隐私密码
            ToastTextUtils.showShortText("请先设置隐私密码")
            return
        }

        // Only an explicit "0" starts enabling. Any other value, for example null or "1", falls to
        // the else branch and opens the details route.
        if (TextUtils.equals(mUserInfo!!.getIsFingerprint(), "0")) { // 用户还未开通指纹身份
            // Below API 23 (Android M) the platform fingerprint API does not exist, so the helper
            // is never touched there.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                ToastTextUtils.showShortText("暂不支持指纹认证")
                return
            }
            FingerprintHelper.getInstance().init(this)
            // init must run before checkFingerprint. Only a result of 1 continues to verification;
            // any other result returns silently.
            if (FingerprintHelper.getInstance().checkFingerprint(this, true) != 1) { // 不支持指纹
                return
            }
            // The callback reacts only to a false result, by opening the privacy password
            // verification page.
            PrivacyVerifyHelper.getInstance(this)
                .verifyWithFingerprint(OpenFingerprintCallback())
        } else {
            ARouter.getInstance().build("/my/fingerprintIdentityDetails")
                .navigation()
        }
    }

    /**
     * With a privacy password set ("1"), the detail page opens unless the server reports the
     * password locked. Any other value goes straight to setting a new one.
     */
    private fun handlePrivacyPasswordClick() {
        if (!RealNameVerifier.getInstance(this).hasLoginUser()) {
            return
        }

        if (mUserInfo == null) {
            return
        }

        if (TextUtils.equals(mUserInfo!!.getIsPrivacyPassword(), "1")) { // 用户已经设置了隐私密码
            PrivacyVerifyHelper.getInstance(this)
                .verifyWithFingerprint(object : PrivacyVerifyHelper.VerifyCallback {
                    // The detail screen opens only when the flag is false; a true result leaves
                    // the user on this screen.
                    override fun onResult(isLocked: Boolean) {
                        if (!isLocked) {
                            startActivity(
                                Intent(
                                    this@SecuritySettingActivity,
                                    PrivacyPasswordDetailActivity::class.java
                                )
                            )
                        }
                    }
                })
        } else {
            startActivity(Intent(this, SettingPrivacyPasswordActivity::class.java))
        }
    }

    // 打开隐私密码验证回调
    class OpenFingerprintCallback : PrivacyVerifyHelper.VerifyCallback {
        /**
         * On a false result, opens the privacy password route with the extra
         * verifyPrivacy=openFingerprintIdentity. A true result does nothing here.
         */
        override fun onResult(isSuccess: Boolean) {
            if (!isSuccess) {
                ARouter.getInstance()
                    .build("/verifyPrivacy/privacyPassword")
                    .withString("verifyPrivacy", "openFingerprintIdentity")
                    .navigation()
            }
        }
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops subscriber methods from being called on a
        // destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering with a sticky subscriber delivers the latest sticky CodedValue to
        // onStickeyEvent during this call.
        EventBus.getDefault().register(this)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onStickeyEvent(msg: CodedValue) {
        // Only code 10006 is handled. Its data must be a String because the cast is unchecked, and
        // the payload must equal ConfigKeys.privacyPasswordEvent to trigger a reload.
        if (msg.code != 10006) {
            return
        }
        val event = msg.data as String
        if (ConfigKeys.privacyPasswordEvent == event) { // 更新隐私密码状态
            initPrivacyPassword()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg: CodedValue) {
        // Code 100062 carries a Boolean: true stores "1" and false stores "0". The record is then
        // persisted and the fingerprint label redrawn.
        if (msg.code == 100062) { // 更新指纹身份状态
            val isOpen = msg.data as Boolean
            if (mUserInfo == null) {
                return
            }
            mUserInfo!!.setIsFingerprint(if (isOpen) "1" else "0")
            UserInfoDaoHelper.updateUserInfo(mUserInfo)
            updateFingerprintIdentityStatus(mUserInfo)
        }
    }

    private fun initPrivacyPassword() {
        // Reads the record fresh on every call and replaces the cached one, so flags saved
        // elsewhere appear after this runs.
        mUserInfo = UserInfoDaoHelper.queryUserInfo()
        if (mUserInfo == null) {
            return
        }
        updatePrivatePassViews(mUserInfo)
        updateFingerprintIdentityStatus(mUserInfo)
    }

    private fun updatePrivatePassViews(userInfo: UserInfoBean?) {
        if (userInfo == null) {
            return
        }
        // "1" shows 已设置 in the tertiary text color. Any other value, including null, shows 未设置 in
        // the primary color.
        if (TextUtils.equals(userInfo.getIsPrivacyPassword(), "1")) {
            if (tvPrivacyPasswordStatus != null) {
                tvPrivacyPasswordStatus!!.text = "已设置"
            }
            if (tvPrivacyPasswordStatus != null) {
                tvPrivacyPasswordStatus!!.setTextColor(
                    ColorUtils.parseColor(
                        ThemeColors.instance.textTertiary
                    )
                )
            }
        } else {
            if (tvPrivacyPasswordStatus != null) {
                tvPrivacyPasswordStatus!!.text = "未设置"
            }
            if (tvPrivacyPasswordStatus != null) {
                tvPrivacyPasswordStatus!!.setTextColor(
                    ColorUtils.parseColor(
                        ThemeColors.instance.primary
                    )
                )
            }
        }
    }

    private fun updateFingerprintIdentityStatus(userInfo: UserInfoBean?) {
        if (userInfo == null) {
            return
        }
        // Same rule as the password label: "1" gives 已开启 in the tertiary color, and anything else
        // gives 未开启 in the primary color. A null flag therefore shows 未开启 here, yet
        // handleFingerprintIdentityClick treats only "0" as off and opens the details route.
        if (TextUtils.equals(userInfo.getIsFingerprint(), "1")) {
            if (tvFingerprintCertificationStatus != null) {
                tvFingerprintCertificationStatus!!.text = "已开启"
            }
            if (tvFingerprintCertificationStatus != null) {
                tvFingerprintCertificationStatus!!.setTextColor(
                    ColorUtils.parseColor(
                        ThemeColors.instance.textTertiary
                    )
                )
            }
        } else {
            if (tvFingerprintCertificationStatus != null) {
                tvFingerprintCertificationStatus!!.text = "未开启"
            }
            if (tvFingerprintCertificationStatus != null) {
                tvFingerprintCertificationStatus!!.setTextColor(
                    ColorUtils.parseColor(
                        ThemeColors.instance.primary
                    )
                )
            }
        }
    }

    override fun handleFingerprintIdentityStatusResult(isFreeze: Boolean, errMsg: String?) {}
    /**
     * Stores isOpen as "1" or "0", persists the record and redraws the label, the same steps as
     * the 100062 event.
     */
    override fun handleUpdateFingerprintIdentityStatusResult(isSuccess: Boolean, isOpen: Boolean) {
        if (mUserInfo == null) {
            return
        }
        mUserInfo!!.setIsFingerprint(if (isOpen) "1" else "0")
        UserInfoDaoHelper.updateUserInfo(mUserInfo)
        updateFingerprintIdentityStatus(mUserInfo)
    }

    companion object {
        const val REQUEST_CODE = 1001
    }
}
