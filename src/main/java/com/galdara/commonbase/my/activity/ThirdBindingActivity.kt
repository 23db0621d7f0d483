/*
 * Shows the user's third-party account bindings and lets them bind or unbind WeChat, QQ, Weibo and
 * Alipay. The presenter loads the security detail into mList, which feeds the adapter. A row tap
 * arrives through selectEvent and is routed by the row's code to either an unbind dialog or an
 * authorization flow. UMeng results pass through authListener to requestData, and Alipay results
 * arrive as an EventBus ValueHolder; both end in accountBinding. Bind and unbind success events
 * carry a code that flips isBinding on matching rows before the list is pushed to the adapter
 * again.
 */
package com.galdara.commonbase.my.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.recyclerview.widget.LinearLayoutManager

import com.galdara.commonbase.BR
import com.galdara.commonbase.R
import com.galdara.commonbase.baselib.bean.myBean.MyInfoBean
import com.galdara.commonbase.baselib.bean.userBean.AliInfoBean
import com.galdara.commonbase.baselib.bean.userBean.SecurityDetailBean
import app.contract.SecurityContract
import com.galdara.commonbase.baselib.dialog.CustomMessageDialog
import app.holder.ValueHolder
import com.galdara.commonbase.baselib.mvvm.base.BaseMVVMActivity
import app.user.presenter.UserInfoPresenter
import com.galdara.commonbase.baselib.utils.ActivityCollector
import com.galdara.commonbase.baselib.utils.AliAuthHelper
import com.galdara.commonbase.baselib.utils.LogUtils
import com.galdara.commonbase.baselib.utils.ToastTextUtils
import app.databinding.ActivityThirdBinding
import com.galdara.commonbase.my.adapter.ThirdBindingAdapter
import com.galdara.commonbase.my.mvvm.ThirdBindingViewModel
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ThirdBindingActivity :
    BaseMVVMActivity<ActivityThirdBinding, ThirdBindingViewModel>(),
    SecurityContract.SecurityView {

    var adapter: ThirdBindingAdapter? = null
    private var mMyUserInfoPresenter: UserInfoPresenter? = null
    /**
     * The same list instance is filled by showSecurityDetail, edited in place by markBound and
     * markUnbound, and handed to the adapter each time.
     */
    var mList = arrayListOf<SecurityDetailBean.UserThirdLoginBean>()

    /**
     * Passed to getPlatformInfo. Only onComplete leads to a bind request, via onAuthComplete and
     * requestData; errors only show a toast and a cancel is only logged.
     */
    private val authListener: UMAuthListener = object : UMAuthListener {
        override fun onStart(share_media: SHARE_MEDIA) {
            LogUtils.error("授权开始 share_media ： $share_media")
        }

        override fun onComplete(
            share_media: SHARE_MEDIA,
            errorCode: Int,
            map: Map<String, String>
        ) {
            LogUtils.error("授权成功" + map.keys + " ;share_media getName: " + share_media.getName())
            onAuthComplete(this@ThirdBindingActivity, share_media, map)
        }

        override fun onError(share_media: SHARE_MEDIA, errorCode: Int, throwable: Throwable) {
            LogUtils.error("授权失败" + throwable + " share_media :" + share_media + " 错误码：" + errorCode)
            // The throwable's text is searched for the not-installed message to choose between the
            // two toasts.
            if (throwable.toString().indexOf("没有安装应用", 0, false) != -1) {
                ToastTextUtils.showShortText("没有安装应用")
            } else {
                ToastTextUtils.showShortText("授权失败")
            }
        }

        override fun onCancel(share_media: SHARE_MEDIA, errorCode: Int) {
            LogUtils.error("授权取消")
        }
    }

    override fun initContentView(): Int {
        return R.layout.activity_third_binding
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initView() {
        super.initView()
        viewModel.barTitle.set(getString(R.string.accountsecurity_account_binding))
        binding.recyclerView.layoutManager =
            LinearLayoutManager(this)
        adapter = ThirdBindingAdapter(this)
        binding.recyclerView.adapter = adapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Hands the result to UMShareAPI so the SDK can finish an authorization started by
        // getPlatformInfo.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so onEvent is delivered only while this
        // activity exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Drops any Alipay authorization still pending from dispatchThirdLogin.
        AliAuthHelper.getInstance(this).cancelAuth()
    }

    @Subscribe(threadMode = ThreadMode.MAIN) //在ui线程执行
    fun onEvent(event: ValueHolder) {
        // Every registered subscriber gets the event, so only the instance on top of the stack
        // acts on it.
        if (ActivityCollector.getTopActivity() !== this) return
        // Expects the value to be an AliInfoBean; any other type makes the cast throw. The userId
        // is sent as both openid and uid, with channel "3".
        val aliInfoBean = event.value as AliInfoBean
        accountBinding(aliInfoBean.userId, aliInfoBean.userId, "3")
    }

    override fun initViewObservable() {
        super.initViewObservable()
        val activity = this

        // The three observers tie view model events to the helpers in the companion object.
        viewModel.uc.selectEvent.observe(this) {
            dispatchThirdLogin(activity, it)
        }

        viewModel.uc.unbindSuccessEvent.observe(this) {
            markUnbound(activity, it)
        }
        viewModel.uc.bindSuccessEvent.observe(this) {
            markBound(activity, it)
        }
    }

    override fun loadData() {
        super.loadData()
        // The presenter is created on the first load and reused; its results come back through
        // showSecurityDetail.
        if (mMyUserInfoPresenter == null) mMyUserInfoPresenter =
            UserInfoPresenter(this, this)
        mMyUserInfoPresenter?.loadSecurityDetail(null, mLoadingDialog)
    }

    override fun showMyInfo(bean: MyInfoBean?) {

    }

    override fun showSecurityDetail(bean: SecurityDetailBean?) {
        if (bean == null) return
        val list = bean.list
        // A null bean or an empty list returns early, leaving the current rows on screen.
        if (list == null || !list.isNotEmpty()) return
        // Items replace the current contents of mList.
        mList.clear()
        mList.addAll(bean.list)
        adapter?.setList(mList)
    }

    override fun onDataEmpty() {

    }

    companion object {
        private fun onAuthComplete(activity: ThirdBindingActivity, share_media: SHARE_MEDIA, map: Map<String, String>) {
            activity.requestData(share_media, map)
        }

        /**
         * A row with isBinding == 1 is bound and goes to unBind; any other value starts
         * authorization. Alipay uses AliAuthHelper instead of UMeng, and its result returns
         * through onEvent. Codes other than these four do nothing.
         */
        private fun dispatchThirdLogin(activity: ThirdBindingActivity, it: SecurityDetailBean.UserThirdLoginBean) {
            when (it.code) {
                "login_wx" -> if (it.isBinding == 1) activity.unBind(SHARE_MEDIA.WEIXIN) else activity.authorization(
                    SHARE_MEDIA.WEIXIN
                )
                "1" -> if (it.isBinding == 1) activity.unBind(SHARE_MEDIA.QQ) else activity.authorization(SHARE_MEDIA.QQ)
                "2" -> if (it.isBinding == 1) activity.unBind(SHARE_MEDIA.SINA) else activity.authorization(SHARE_MEDIA.SINA)
                "3" -> if (it.isBinding == 1) activity.unBind(SHARE_MEDIA.ALIPAY) else AliAuthHelper.getInstance(activity)
                    .requestAuth(false, false)
            }
        }

        /**
         * Clears the flag on every row whose code matches, for example "1" for the QQ row.
         * TextUtils.equals treats two nulls as equal.
         */
        private fun markUnbound(activity: ThirdBindingActivity, it: String) {
            for (bean in activity.mList) {
                if (TextUtils.equals(bean.code, it)) {
                    bean.isBinding = 0
                }
            }
            activity.adapter?.setList(activity.mList)
        }

        private fun markBound(activity: ThirdBindingActivity, it: String) {
            for (bean in activity.mList) {
                if (TextUtils.equals(bean.code, it)) {
                    bean.isBinding = 1
                }
            }
            activity.adapter?.setList(activity.mList)
        }
    }

    /**
     * 账号绑定
     */
    private fun accountBinding(openid: String?, uid: String?, channelCode: String) {
        // The loading indicator is skipped while finishing, but the request is still sent.
        if (!isFinishing) viewModel.showLoading()
        viewModel.bindRequest(openid, uid, channelCode)
    }

    private fun authorization(share_media: SHARE_MEDIA) {
        val config = UMShareConfig()
        // The config is set on every call, just before getPlatformInfo.
        config.isNeedAuthOnGetUserInfo(true)
        UMShareAPI.get(this).setShareConfig(config)
        UMShareAPI.get(this).getPlatformInfo(this, share_media, authListener)
    }

    private fun requestData(share_media: SHARE_MEDIA, map: Map<String, String>) {
        // A key missing from the map gives null, which is passed on as is.
        val openid = map["openid"]
        val uid = map["uid"]
        when (share_media) {
            SHARE_MEDIA.QQ -> accountBinding(openid, uid, "1")
            SHARE_MEDIA.WEIXIN -> accountBinding(openid, uid, "login_wx")
            else -> accountBinding(openid, uid, "2")
        }
    }

    private fun unBind(type: SHARE_MEDIA) {
        // Picks the name shown in the dialog and the code sent to unBindRequest. The two mappings
        // must match the codes used in dispatchThirdLogin and requestData.
        val name = when (type) {
            SHARE_MEDIA.QQ -> "QQ"
            SHARE_MEDIA.WEIXIN -> "微信"
            SHARE_MEDIA.SINA -> "微博"
            SHARE_MEDIA.ALIPAY -> "支付宝"
            else -> ""
        }
        val bindCode = when (type) {
            SHARE_MEDIA.QQ -> "1"
            SHARE_MEDIA.WEIXIN -> "login_wx"
            SHARE_MEDIA.SINA -> "2"
            SHARE_MEDIA.ALIPAY -> "3"
            else -> ""
        }
        val dialog = CustomMessageDialog(
            this@ThirdBindingActivity, "确定解绑" + name + "吗？",
            "解绑", getString(R.string.btn_cancel)
        )
        dialog.show()

        dialog.setConfirmListener(object : CustomMessageDialog.ConfirmListener {
            override fun onCancel() {
            }

            override fun onConfirm() {
                // Sent only on confirm. A successful unbind comes back as unbindSuccessEvent,
                // which markUnbound uses to clear the row's flag.
                viewModel.unBindRequest(bindCode)
            }
        })

    }
}
