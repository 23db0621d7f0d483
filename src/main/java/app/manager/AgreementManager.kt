/*
 * Runs the user-agreement and privacy consent flow as one shared instance, which is also the view
 * for an AgreementPresenter. Each public entry stores the latest Activity and AgreementCallback,
 * and later presenter replies, dialogs and MMKV reads use them, so a new call takes over the
 * results of an earlier one. The presenter is created when first needed. Its replies arrive in
 * showAgreement, showPrivacy and setAgreementChecked, which either report onResult at once or show
 * AgreementDialog. Agreeing to a service agreement sends its sign id back through the presenter,
 * while agreeing to the privacy agreement is stored locally with its version.
 */
package app.manager

import android.app.Activity
import android.text.TextUtils
import app.home.presenter.AgreementPresenter
import app.service.contract.AgreementContract
import com.galdara.commonbase.baselib.bean.AgreementResultBean
import com.galdara.commonbase.baselib.dialog.AgreementDialog
import com.galdara.commonbase.baselib.utils.MmkvStore

class AgreementManager private constructor() : AgreementContract.View2 {


    private var agreementPresenter: AgreementPresenter? = null
    private var activity: Activity? = null
    private var callback: AgreementCallback? = null
    /**
     * Sign id of the agreement last shown by showAgreementDialog; submitSignature reads it after
     * the user agrees.
     */
    private var signId: Int? = null

    companion object {
        val instance: AgreementManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AgreementManager()
        }
    }


    interface AgreementCallback {
        fun onResult(success: Boolean)
    }

    /**
     * 获取协议列表
     */
    fun checkAgreement(activity: Activity, callback: AgreementCallback?) {
        this.activity = activity
        this.callback = callback
        if (agreementPresenter == null) {
            agreementPresenter = AgreementPresenter(null, this)
        }

        agreementPresenter?.refresh()
    }

    /**
     * 展示用户服务协议弹窗
     */
    fun handleAgreementResult(
        activity: Activity,
        bean: AgreementResultBean?,
        callback: AgreementCallback?
    ) {
        this.activity = activity
        this.callback = callback

        // A null bean means there is nothing to sign, so the flow goes on with success.
        if (bean == null) {
            this.callback?.onResult(true)
            return
        }

        showAgreementDialog(bean)
    }

    /**
     * 拉取用户服务协议
     */
    fun loadAgreement(activity: Activity, callback: AgreementCallback?) {
        this.activity = activity
        this.callback = callback
        if (agreementPresenter == null) {
            agreementPresenter = AgreementPresenter(null, this)
        }
        agreementPresenter?.loadAgreement()
    }

    /**
     * Reports success whatever the checked value is.
     */
    override fun setAgreementChecked(checked: Boolean) {
        callback?.onResult(true)
    }

    override fun showAgreement(bean: AgreementResultBean?, success: Boolean) {
        // A failed request still lets the user through, while a successful reply with no bean
        // counts as refusal.
        if (!success) {
            callback?.onResult(true)
            return
        }

        if (bean == null) {
            callback?.onResult(false)
            return
        }

        showAgreementDialog(bean)
    }

    /**
     * 展示用户隐私协议弹窗
     */
    override fun showPrivacy(bean: AgreementResultBean?, success: Boolean) {
        if (!success) {
            callback?.onResult(true)
            return
        }

        if (bean == null) {
            callback?.onResult(true)
            return
        }

        val agreementVersionList = bean.agreementAndVersionList
        if (agreementVersionList.isNullOrEmpty()) {
            callback?.onResult(true)
            return
        }

        // 获取用户是否同意了当前版本的协议
        val agreement = agreementVersionList[0]
        // The dialog is skipped only when the stored flag is set and the stored version string
        // equals the first listed agreement's version, so a new server version shows the dialog
        // again.
        val hasSign = MmkvStore.getInstance(activity).getBoolean("user_agreement", false)
        val currentVersion = MmkvStore.getInstance(activity).getString("user_agreement_version", "")
        if (hasSign && TextUtils.equals(agreement.agreementVersion, currentVersion)) {
            // 直接走执行下一步
            callback?.onResult(true)
            return
        }

        // 展示弹窗，要求用户同意
        AgreementDialog.getInstance(activity).setListener(object : AgreementDialog.AgreementListener {
            override fun onDisagree() {
                this@AgreementManager.callback?.onResult(false)
            }

            // Storing the version together with the flag is what lets the check above skip this
            // dialog until the version changes.
            override fun onAgree() {
                MmkvStore.getInstance(this@AgreementManager.activity).putBoolean("user_agreement", true)
                MmkvStore.getInstance(this@AgreementManager.activity).putString(
                    "user_agreement_version", agreement.agreementVersion)

                this@AgreementManager.callback?.onResult(true)
            }
        })
        AgreementDialog.getInstance(activity).show()
        AgreementDialog.getInstance(activity).setAgreementDataWithTitle(bean, "不同意并退出")
    }



    /**
     * 展示用户服务协议弹窗
     */
    private fun showAgreementDialog(bean: AgreementResultBean) {
        // Only an explicit false skips signing; a null isNeedSignAgreement shows the dialog.
        if (bean.isNeedSignAgreement == false) {
            callback?.onResult(true)
            return
        }

        this.signId = bean.agreementSignId

        AgreementDialog.getInstance(activity).setListener(object : AgreementDialog.AgreementListener {
            override fun onAgree() {
                submitSignature()
            }

            override fun onDisagree() {
                callback?.onResult(false)
            }
        })
        AgreementDialog.getInstance(activity).show()
        AgreementDialog.getInstance(activity).setAgreementData(bean)
    }

    /**
     * 协议同意上报
     */
    private fun submitSignature() {
        // Without a sign id there is nothing to report, so the agreement is treated as refused.
        if (signId == null) {
            callback?.onResult(false)
            return
        }

        if (agreementPresenter == null) {
            agreementPresenter = AgreementPresenter(null, this)
        }

        agreementPresenter?.selectTab(signId!!)
    }
}
