/*
 * Shows a full-width confirmation dialog with two buttons. Its title, message and button labels
 * are fixed at construction and applied in onCreate. Either button reports to the optional
 * listener, true for confirm and false for cancel, and then closes the dialog.
 */
package com.galdara.commonbase.baselib.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.galdara.commonbase.R

/**
 * 通用确认dialog
 */
class ConfirmDialog2(
    private val context: Context,
    private val title: String,
    private val content: String,
    private val cancelText: String,
    private val confirmText: String,
) : Dialog(context, R.style.base_dialog) {

    /**
     * Optional. Without it, both buttons still close the dialog, but nothing is told which one was
     * chosen.
     */
    private var listener: OnConfirmListener? = null

    private lateinit var tvTitle: TextView

    private lateinit var tvDes: TextView

    private lateinit var tvCancel: TextView

    private lateinit var tvConfirm: TextView

    interface OnConfirmListener {
        fun onConfirm(isConfirm: Boolean)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_common_cancel_confirm, null)
        setContentView(view)
        val dialogWindow = this.window
        val lp = dialogWindow?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        dialogWindow?.attributes = lp


        tvTitle = view.findViewById(R.id.tv_title)
        tvDes = view.findViewById(R.id.tv_des)
        tvCancel = view.findViewById(R.id.tv_cancel)
        tvConfirm = view.findViewById(R.id.tv_confirm)

        // An empty message hides the description view entirely, so a dialog with only a title
        // leaves no blank row.
        tvDes.visibility = if (TextUtils.isEmpty(content)) View.GONE else View.VISIBLE

        tvTitle.text = title
        tvDes.text = content

        tvCancel.text = cancelText
        tvConfirm.text = confirmText

        tvConfirm.setOnClickListener {
            onConfirmClick(it)
        }

        tvCancel.setOnClickListener {
            onCancelClick(it)
        }
    }

    /**
     * Notifies the listener before dismissing, so the listener runs while the dialog is still
     * showing.
     */
    private fun onConfirmClick(view: View) {
        listener?.onConfirm(true)
        this.dismiss()
    }

    private fun onCancelClick(view: View) {
        listener?.onConfirm(false)
        this.dismiss()
    }

    fun setListener(listener: OnConfirmListener) {
        this.listener = listener
    }
}
