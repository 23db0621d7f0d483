/*
 * A confirm/cancel dialog with a title, an optional message and caller-supplied button labels,
 * sized to 80% of the screen width. The constructors only store the texts; setupViews applies them
 * when onCreate runs on first show. setTitleText changes just the stored title, so it matters only
 * before creation, while updateTitleView changes the live view. Both buttons call the
 * ConfirmListener and then dismiss, so a listener has to be set before the dialog can be tapped.
 */
package com.galdara.commonbase.baselib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.galdara.commonbase.baselib.utils.ResourceUtils;

import com.galdara.commonbase.R;

public class CustomMessageDialog extends Dialog {
    private Context context;
    private String title;
    private String message;
    private String cancelText;
    private String confirmText;
    private TextView titleView;
    private ConfirmListener listener;

    public CustomMessageDialog(Context context, String title, String confirmText, String cancelText) {
        super(context, R.style.base_dialog);
        this.context = context;
        this.title = title;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
    }

    public void setupViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_dialog_layout, null);
        setContentView(view);
        titleView = view.findViewById(R.id.title);
        TextView confirm = view.findViewById(R.id.confirm);
        TextView cancel = view.findViewById(R.id.cancel);
        TextView tvMessage = view.findViewById(R.id.tv_message);

        // confirmText is dereferenced here, so it must be non-null. Only these two exact labels
        // turn the confirm text red.
        if (confirmText.equals("解绑") || confirmText.equals("注销")) {
            confirm.setTextColor(ResourceUtils.getColor(R.color.color_text_red));
        }

        titleView.setText(title);
        confirm.setText(confirmText);
        cancel.setText(cancelText);

        // The four-argument constructor leaves message null, so the message row is hidden. The
        // same happens for an empty string.
        if (TextUtils.isEmpty(message)) {
            tvMessage.setVisibility(View.GONE);
        } else {
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText(message);
        }
        confirm.setOnClickListener(new ButtonClickListener());
        cancel.setOnClickListener(new ButtonClickListener());
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // For example, a 1080 px wide display gives a 1080 * 0.8 = 864 px wide dialog. The
            // height is left as the window already has it.
            lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
            dialogWindow.setAttributes(lp);
        }
    }

    public void setConfirmListener(ConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Only stored; after onCreate it has no visible effect, so use updateTitleView for a shown
     * dialog.
     */
    public void setTitleText(String title) {
        this.title = title;
    }

    public void updateTitleView(String title) {
        if (titleView != null) titleView.setText(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-cancelable dialog ignores both the back key and outside touches, so the user can
        // only leave through one of the two buttons.
        setCancelable(false);
        setupViews();
    }

    /**
     * One listener class serves both buttons by switching on the view id. The callback runs before
     * dismiss, so it sees the dialog still showing.
     */
    private class ButtonClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.confirm) {
                listener.onConfirm();
                dismiss();
            } else if (id == R.id.cancel) {
                listener.onCancel();
                dismiss();
            }
        }
    }

    public interface ConfirmListener {
        void onCancel();

        void onConfirm();
    }

    /**
     * Same as the four-argument constructor but also stores a message, which setupViews shows when
     * it is non-empty.
     */
    public CustomMessageDialog(Context context, String title, String message, String confirmText, String cancelText) {
        super(context, R.style.base_dialog);
        this.context = context;
        this.title = title;
        this.message = message;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
    }
}
