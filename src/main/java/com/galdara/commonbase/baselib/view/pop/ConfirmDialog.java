/*
 * The layout is inflated and its views are wired in the constructor, so every setter works on the
 * live views at any time after construction. Each button calls the two listener fields in turn,
 * confirmListener then clickListener, and dismisses the dialog last, so the listeners run while it
 * is still showing.
 */
package com.galdara.commonbase.baselib.view.pop;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.galdara.commonbase.R;

/**
 * A title, a message and cancel / confirm buttons. The texts may be set before or after show;
 * either button tells the listener and closes the dialog.
 */
public class ConfirmDialog extends Dialog {

    /**
     * Has the same two methods as OnDialogClickListener; one of each can be set, and both are
     * called.
     */
    public interface ConfirmDialogListener {
        void onConfirm();

        void onCancel();
    }

    public interface OnDialogClickListener {
        void onConfirm();

        void onCancel();
    }

    private final TextView tvTitle;
    private final TextView tvContent;
    private final TextView tvCancel;
    private final TextView tvConfirm;
    private ConfirmDialogListener confirmListener;
    private OnDialogClickListener clickListener;

    public ConfirmDialog(Activity activity) {
        super(activity, R.style.base_dialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_common_cancel_confirm, null);
        setContentView(view);
        // Only the window width is changed, to fill the screen; the height keeps its default.
        if (getWindow() != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(lp);
        }
        tvTitle = view.findViewById(R.id.tv_title);
        tvContent = view.findViewById(R.id.tv_des);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
            if (clickListener != null) {
                clickListener.onConfirm();
            }
            dismiss();
        });
        tvCancel.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onCancel();
            }
            if (clickListener != null) {
                clickListener.onCancel();
            }
            dismiss();
        });
    }

    /**
     * A String argument picks this overload over Dialog.setTitle(CharSequence), so the text goes
     * to tvTitle rather than to the window title.
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTitleText(String title) {
        setTitle(title);
    }

    /**
     * An empty message hides the message line.
     */
    public void setMessage(String message) {
        tvContent.setText(message);
        // TextUtils.isEmpty is true for null as well as "", so both hide the line; a later
        // non-empty message shows it again.
        tvContent.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    public void setContentText(String message) {
        setMessage(message);
    }

    public void setConfirmText(String text) {
        tvConfirm.setText(text);
    }

    public void setCancelText(String text) {
        tvCancel.setText(text);
    }

    public void setListener(ConfirmDialogListener listener) {
        this.confirmListener = listener;
    }

    /**
     * Sets the same field as setListener, so whichever is called last wins.
     */
    public void setConfirmListener(ConfirmDialogListener listener) {
        this.confirmListener = listener;
    }

    /**
     * Kept apart from confirmListener, so setting one does not replace the other.
     */
    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.clickListener = listener;
    }
}
