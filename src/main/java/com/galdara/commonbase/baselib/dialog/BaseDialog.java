/*
 * Provides an abstract base for title-less dialogs anchored to the bottom, where a subclass
 * supplies only a layout id. onCreate sets the gravity and the no-title feature, inflates
 * getLayoutId, binds ButterKnife on the subclass instance and widens the window to the display
 * width.
 */
package com.galdara.commonbase.baselib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.galdara.commonbase.R;

public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        // The one-argument constructor applies the shared base_dialog style.
        this(context, R.style.base_dialog);
    }

    protected BaseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // requestFeature must run before setContentView, or Android throws, which fixes the order
        // of these calls.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        // Binding after setContentView lets the subclass's annotated fields resolve against the
        // inflated layout.
        ButterKnife.bind(BaseDialog.this);

        //设置铺满屏幕
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // Uses the default display's width in pixels, giving an edge-to-edge window.
        int deviceWidth = windowManager.getDefaultDisplay().getWidth();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = deviceWidth;
        getWindow().setAttributes(lp);
    }


}
