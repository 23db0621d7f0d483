package com.galdara.commonbase.baselib.view.pop;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Base of the popups: a dialog window whose content view sits in contentLayout inside the
 * full-window rootLayout. A tap on rootLayout outside the content dismisses it. The content is
 * widthScale of the screen width wide and the window behind is dimmed unless turned off.
 */
public abstract class BasePopup<T extends BasePopup<T>> extends Dialog {
    protected final Context context;
    protected final FrameLayout rootLayout;
    protected final FrameLayout contentLayout;
    private float widthScale = 0.8f;
    private boolean dimEnabled = true;

    public BasePopup(Context context) {
        super(context);
        this.context = context;
        rootLayout = new FrameLayout(context);
        contentLayout = new FrameLayout(context);
        contentLayout.setClickable(true);
        rootLayout.addView(contentLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        rootLayout.setOnClickListener(v -> dismiss());
    }

    /**
     * Called with the content view once it is placed in contentLayout.
     */
    public abstract void bindView(View view);

    @SuppressWarnings("unchecked")
    public T setWidthScale(float widthScale) {
        this.widthScale = widthScale;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setDimEnabled(boolean dimEnabled) {
        this.dimEnabled = dimEnabled;
        return (T) this;
    }

    @Override
    public void setContentView(View view) {
        contentLayout.removeAllViews();
        contentLayout.addView(view);
        bindView(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(rootLayout);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (dimEnabled) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
        ViewGroup.LayoutParams params = contentLayout.getLayoutParams();
        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * widthScale);
        contentLayout.setLayoutParams(params);
    }
}
