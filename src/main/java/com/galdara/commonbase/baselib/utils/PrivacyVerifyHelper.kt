/*
 * Runs a privacy-password check by asking DevicePresenter for the verify state and acting on the
 * answer in onVerifyStateResult. getInstance stores the given Context in a companion field and, on
 * API 23 and up, initializes FingerprintHelper. It must run before either verify method, because
 * both use that context. Each verify method sets verifyMode: in MODE_CALLBACK the result goes to a
 * VerifyCallback, and in MODE_DEFAULT it either posts an event or opens the privacy-password
 * screen. The helper is one lazily created instance shared by all callers.
 */
package com.galdara.commonbase.baselib.utils

import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.galdara.commonbase.baselib.bean.userBean.PrivacyOperationVerifyResultBean
import app.contract.DownloadCallbacks
import app.holder.ErrorCodes
import com.galdara.commonbase.baselib.fingerprint.crypto.FingerprintCrypto
import com.galdara.commonbase.baselib.fingerprint.manager.FingerprintHelper
import app.user.presenter.DevicePresenter
import org.greenrobot.eventbus.EventBus

/**
 *Describe: 隐私操作验证工具类
 */
class PrivacyVerifyHelper : DownloadCallbacks.ResultListener {

    /**
     * In MODE_CALLBACK this receives the issuc flag unchanged: true when the state result succeeds
     * and false otherwise.
     */
    interface VerifyCallback {
        fun onResult(success: Boolean)
    }
    /**
     * Created on the first verify call with the context current at that moment, then reused even
     * if getInstance later receives a different context.
     */
    private var verifyDialog: DevicePresenter? = null
    private var privacyVerifyType: String? = null
    private var callback: VerifyCallback? = null
    /**
     * Each verify method overwrites this, so the most recent call decides how the next result is
     * handled.
     */
    private var verifyMode = MODE_DEFAULT

    companion object {
        const val MODE_DEFAULT = 0
        const val MODE_CALLBACK = 1

        private var fingerprintManager: FingerprintHelper? = null

        /**
         * The getter creates the helper on first read, which is why getInstance can use !! on it.
         */
        private var instance: PrivacyVerifyHelper? = null
            get() {
                if (field == null) {
                    field = PrivacyVerifyHelper()
                }
                return field
            }

        private var context: Context? = null

        fun getInstance(activity: Context): PrivacyVerifyHelper {
            context = activity
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                fingerprintManager = FingerprintHelper.getInstance()
                fingerprintManager?.init(context)
            }
            return instance!!
        }
    }

    /**
     * Device-status results are ignored by this helper.
     */
    override fun onDeviceStatusResult(result: Boolean, verifyUuid: Boolean) {
    }

    override fun onVerifyStateResult(issuc: Boolean, result: String?) {
        if (issuc) {
            ToastTextUtils.showShortText(result)
            if (verifyMode == MODE_CALLBACK) {
                callback?.onResult(true)
            } else {
                // Only the "privacyOperationH5" type posts the ErrorCodes event; other types get
                // just the toast.
                if (TextUtils.equals(privacyVerifyType, "privacyOperationH5")) {
                    val verifyResultBean = PrivacyOperationVerifyResultBean(500, 1)//隐私密码已锁定，验证失败
                    EventBus.getDefault().post(ErrorCodes(100057, verifyResultBean))//传递验证结果
                }
            }
        } else { //未锁定，去验证
             if (verifyMode == MODE_CALLBACK) {
                callback?.onResult(false)
            } else {
                // Fingerprint verification is offered only when all of these hold: the user's
                // isFingerprint is "1", the API is 23 or higher, checkFingerprint returns 1, the
                // stored user id decrypts to the current user's id, and the fingerprint set is
                // unchanged. In every other case the screen opens with false.
                val userInfoBean = UserInfoDaoHelper.queryUserInfo()
                var isUseFingerprintVerify = false
                if (userInfoBean != null && TextUtils.equals(userInfoBean.isFingerprint, "1")) {
                    //当前是否是指纹验证
                    var fingerprintSuccess = false
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        FingerprintHelper.getInstance().init(context)
                        fingerprintSuccess = FingerprintHelper.getInstance().checkFingerprint(context, false) == 1
                    }

                    if (fingerprintSuccess) {
                        //判断userId是否一致
                        val userId: String = MmkvStore.getInstance().getString("fingerprint_info_userid", "")
                        if (!TextUtils.isEmpty(userId)) {
                            var resultUserId: String? = null
                            try {
                                // If decryption throws, resultUserId stays null and cannot equal
                                // the current id, so fingerprint verification stays off.
                                resultUserId = DesCipher.decrypt(userId, "YOUR_KEY")
                            } catch (e: Exception) {
                                LogUtils.info(e.localizedMessage)
                            }

                            val currentUserInfo = UserInfoDaoHelper.queryUserInfo()
                            if (currentUserInfo != null) {
                                if (TextUtils.equals(resultUserId, currentUserInfo.userId.toString())) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        //指纹库未变更时才使用指纹验证
                                        isUseFingerprintVerify = !FingerprintCrypto.hasFingerprintChanged(context)
                                        if (!isUseFingerprintVerify) {
                                            ToastTextUtils.showShortText("指纹库发生变更，请先完成隐私密码认证")
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // In MODE_DEFAULT every false result reaches this navigation, whether or not
                // fingerprint is allowed.
                ARouter.getInstance().build("/verifyPrivacy/privacyPassword")
                    .withString("verifyPrivacy", privacyVerifyType)
                    .withBoolean("isUseFingerprintVerify", isUseFingerprintVerify)
                    .navigation()
            }
        }
    }


    /**
     * Stores the callback and switches to callback mode; the answer comes back through
     * onVerifyStateResult, because the presenter was given this helper as its listener.
     */
    fun verifyWithFingerprint(callback: VerifyCallback) {
        this.callback = callback
        verifyMode = MODE_CALLBACK
        if (verifyDialog == null) {
            verifyDialog = DevicePresenter(context!!, this)
        }
        verifyDialog?.fetchVerifyState()
    }

    /**
     * Stores the type that controls the event post and the route argument, then switches to
     * default mode.
     */
    fun verifyPrivacy(privacyVerifyType: String) {
        this.privacyVerifyType = privacyVerifyType
        verifyMode = MODE_DEFAULT
        if (verifyDialog == null) {
            verifyDialog = DevicePresenter(context!!, this)
        }
        verifyDialog?.fetchVerifyState()
    }


}
