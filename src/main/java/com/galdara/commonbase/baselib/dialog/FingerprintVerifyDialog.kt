/*
 * Shows a full-width prompt for fingerprint verification, built in onCreate, with a message and a
 * cancel button. Back presses and outside touches are disabled. The cancel button reports to the
 * listener and then closes the dialog, which makes it the only user-driven way out this class
 * offers.
 */
package com.galdara.commonbase.baselib.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.galdara.commonbase.R
import com.galdara.commonbase.baselib.utils.DensityUtils

/**
 * 描述：指纹验证弹窗
 */
class FingerprintVerifyDialog(context: Context): Dialog(context, R.style.BaseDialog){

    var dialogContext = context

    private var tvCancel: TextView? = null

    private var tvContent: TextView? = null

    private var listener: OnVerifyClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.let {
            // 48dp of padding on each side makes the full-width window appear inset from the
            // screen edges.
            it.decorView.setPadding(DensityUtils.dp2px(dialogContext, 48F),0,
                DensityUtils.dp2px(dialogContext, 48F),0,)
            val attributes = it.attributes
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = attributes
        }
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        val contentView = LayoutInflater.from(dialogContext).inflate(R.layout.dialog_fingerprint_verify, null)
        setContentView(contentView)

        tvCancel = findViewById(R.id.tv_cancel)

        tvContent = findViewById(R.id.tv_content)

        tvCancel?.setOnClickListener { view ->
            onCancelClick(view)
        }

    }

    private fun onCancelClick(view: View) {
        listener?.onClick(view)
        // Dismisses only if the dialog is still showing, for example when the listener has not
        // already closed it.
        if (isShowing) {
            dismiss()
        }
    }

    /**
     * Has no effect until onCreate has run, because tvContent is only bound there.
     */
    fun setContent(content:String){
        tvContent?.text = content
    }

    fun setListener(listener: OnVerifyClickListener) {
        this.listener = listener
    }

    interface OnVerifyClickListener {
        fun onClick(view: View)
    }
}
