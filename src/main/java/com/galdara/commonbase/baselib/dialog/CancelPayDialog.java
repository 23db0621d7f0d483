/*
 * Shows a two-button confirmation dialog whose title, message and button labels are fixed at
 * construction. The dialog cannot be cancelled, so it closes only through a button. A button calls
 * the listener first and then dismisses. The window is sized to 80 percent of the screen width
 * when onCreate builds the views.
 */
package com.galdara.commonbase.baselib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.galdara.commonbase.R;

public class CancelPayDialog extends Dialog {

    private Context context;
    private String title;
    private String content;
    private String confirmText;
    private String cancelText;
    private CancelPayListener listener;

    public CancelPayDialog(Context context, String title, String content, String confirmText, String cancelText) {
        super(context, R.style.base_dialog);
        this.context = context;
        this.title = title;
        this.content = content;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
    }

    public void initView(){
        View contentView = LayoutInflater.from(context).inflate(R.layout.cancel_pay_dialog_layout,null);
        setContentView(contentView);
        TextView titleView = contentView.findViewById(R.id.title);
        TextView contentTextView = contentView.findViewById(R.id.content);
        TextView confirmView = contentView.findViewById(R.id.confirm);
        TextView cancelView = contentView.findViewById(R.id.cancel);
        titleView.setText(title);
        contentTextView.setText(content);
        confirmView.setText(confirmText);
        cancelView.setText(cancelText);
        confirmView.setOnClickListener(new ButtonClickListener());
        cancelView.setOnClickListener(new ButtonClickListener());
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // For example, a 1080px-wide display gives 864px, and the int cast drops any fraction.
            params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
            window.setAttributes(params);
        }
    }

    public void setListener(CancelPayListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        // This only updates the stored field, which initView reads. After the first show the
        // displayed title no longer changes, and this String overload does not replace
        // Dialog.setTitle(CharSequence).
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Not cancelable, so neither the back key nor an outside touch closes the dialog.
        this.setCancelable(false);

        initView();
    }

    /**
     * One class handles both buttons by view id. The listener is called without a null check, so
     * it must be set before a button is tapped.
     */
    private class ButtonClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.confirm) {
                listener.onConfirm();
                dismiss();
            } else if (v.getId() == R.id.cancel) {
                listener.onCancel();
                dismiss();
            }
        }
    }

    public interface CancelPayListener{
        void onCancel();

        void onConfirm();
    }
}
