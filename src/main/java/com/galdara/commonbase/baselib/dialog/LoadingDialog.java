/*
 * A ProgressDialog subclass that swaps in its own layout with a single message TextView. Its
 * window wraps its content, and outside touches do not close it. Everything is set up in onCreate,
 * so setLoadingText reaches the view only once the dialog has been created.
 */
package com.galdara.commonbase.baselib.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.TextView;

import com.galdara.commonbase.baselib.utils.LogUtils;

import com.galdara.commonbase.R;

public class LoadingDialog extends ProgressDialog {
    private String message;

    private TextView messageView;

    public LoadingDialog(Context context) {
        super(context);
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    private void initLoadingView(Context context) {
        setCanceledOnTouchOutside(false);
        // Set after super.onCreate, this layout replaces the content the ProgressDialog set up for
        // itself.
        setContentView(R.layout.loading_dialog_layout);
        messageView = findViewById(R.id.tv_load_dialog);
        // The window is made to wrap the layout instead of taking the theme's default dialog size.
        WindowManager.LayoutParams mLayoutParams = getWindow().getAttributes();
        mLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(mLayoutParams);
    }

    private boolean isTouchOutside(Context context, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        int sSlop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final View decorView = this.getWindow().getDecorView();
        return (x < -sSlop) || (y < -sSlop)
                || (x > (decorView.getWidth() + sSlop))
                || (y > (decorView.getHeight() + sSlop));
    }

    public void setLoadingText(String text) {
        this.message = text;
        // Null or empty text leaves the shown text unchanged, but the message field is overwritten
        // either way.
        if (!TextUtils.isEmpty(text) && messageView != null) {
            messageView.setText(text);
            LogUtils.error("mText = " + message);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLoadingView(getContext());
    }

    @Override
    public void show() {
        super.show();
    }
}
