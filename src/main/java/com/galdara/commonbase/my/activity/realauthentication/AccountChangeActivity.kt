/*
 * Shows two instruction lines on the account change screen. Each line ends in tappable link text,
 * built by the ImageLoaderUtils chain and bound to one of the two ClickableSpan fields. Both spans
 * draw in the theme link color without underline. On tap, both close RealAuthenticationActivity
 * and IdentityAuthenticationActivity through ActivityCollector and then finish this screen. Only
 * the phone span first opens PhoneNumberActivity.
 */
package com.galdara.commonbase.my.activity.realauthentication

import android.content.Intent
import android.graphics.Color
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.galdara.commonbase.R
import com.galdara.commonbase.baselib.base.BaseActivity
import com.galdara.commonbase.baselib.base.BasePresenter
import com.galdara.commonbase.baselib.base.BaseView
import app.config.ThemeColors
import com.galdara.commonbase.baselib.utils.ActivityCollector
import com.galdara.commonbase.baselib.utils.ColorUtils
import com.galdara.commonbase.baselib.utils.ImageLoaderUtils
import com.galdara.commonbase.my.activity.changephone.PhoneNumberActivity
import com.galdara.commonbase.user.activity.IdentityAuthenticationActivity

class AccountChangeActivity : BaseActivity<BasePresenter<BaseView?>?>(),
    View.OnClickListener {
    //手机号
    var phoneChangeClickListener: ClickableSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            // Opens the phone rebinding screen. The finish calls below then remove this screen and
            // the two verification screens, so Back from the new screen does not return to them.
            val intent = Intent(this@AccountChangeActivity, PhoneNumberActivity::class.java)
            startActivity(intent)
            ActivityCollector.finishActivity(RealAuthenticationActivity::class.java)
            ActivityCollector.finishActivity(IdentityAuthenticationActivity::class.java)
            finish()
        }

        override fun updateDrawState(ds: TextPaint) {
            // super sets the paint to the link color with an underline, and the next two lines
            // override both, so super must run first or its values would win.
            super.updateDrawState(ds)
            ds.color = ColorUtils.parseColor(ThemeColors.instance.link)
            ds.isUnderlineText = false
        }

    }

    //账号注销
    var destroyAccountClickListener: ClickableSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            // Unlike the phone span, this opens no new screen: a tap only closes this screen and
            // the two verification screens.
            ActivityCollector.finishActivity(RealAuthenticationActivity::class.java)
            ActivityCollector.finishActivity(IdentityAuthenticationActivity::class.java)
            finish()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = ColorUtils.parseColor(ThemeColors.instance.link)
            ds.isUnderlineText = false
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_account_change
    }

    override fun setListener() {}
    override fun loadData() {}
    override fun initView() {
        setTitleBar(getString(R.string.account_change_name), true)
        val mTvPhone = findViewById<TextView>(R.id.tv_change_phone)
        val mTvDestroyAccount = findViewById<TextView>(R.id.tv_destroy_account)
        // The chain takes the lead text, then the link text, then the span, and writes the result
        // into mTvPhone.
        ImageLoaderUtils //手机号
            .text("1.如您需要换绑手机号")
            .linkText("点此前往换绑手机号")
            .clickable(phoneChangeClickListener)
            .into(mTvPhone)
        // A transparent highlight removes the pressed background drawn behind the link.
        // LinkMovementMethod is what routes touches to the span, so without it onClick would never
        // fire.
        mTvPhone.highlightColor = Color.TRANSPARENT
        mTvPhone.movementMethod = LinkMovementMethod.getInstance()

        //账号
        ImageLoaderUtils //账号注销
            .text("2.账号与身份证绑定，不支持变更身份证，您可以选择注销账号")
            .linkText("点此前往注销账号")
            .clickable(destroyAccountClickListener)
            .into(mTvDestroyAccount)
        mTvDestroyAccount.highlightColor = Color.TRANSPARENT
        mTvDestroyAccount.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Intentionally empty: both links are handled by their spans, not by this listener.
     */
    override fun onClick(view: View?) {}
}
