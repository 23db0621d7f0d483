/*
 * Shows a text toast with the shared custom toast layout at the bottom, 300 dp up. It sets
 * ToastUtils' position, then writes the text into the view that ToastUtils returns, so the
 * layout's root must be a TextView.
 */
package com.galdara.commonbase.baselib.utils;

import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.galdara.commonbase.R;

import com.galdara.commonbase.baselib.base.CommonApplication;

public class ToastTextUtils {

    public static void showShortText(String text){

        try {
            // The position is set on every show, replacing any earlier setGravity call.
            ToastUtils.setGravity(Gravity.BOTTOM,0,DensityUtils.dp2px(CommonApplication.getInstance(), 300.0F));
            ((TextView) ToastUtils.showShortToast(R.layout.layout_common_toast)).setText(text);
        }catch (Exception e){
            // If the first attempt throws, the same steps are retried after preparing a Looper on
            // this thread; prepare itself throws if the thread already has one.
            Looper.prepare();
            ToastUtils.setGravity(Gravity.BOTTOM,0,DensityUtils.dp2px(CommonApplication.getInstance(), 300.0F));
            ((TextView) ToastUtils.showShortToast(R.layout.layout_common_toast)).setText(text);
            // loop() runs this thread's looper and does not return until that looper is quit, so
            // the calling thread stays here.
            Looper.loop();
        }

    }

    public static void showLongText(String text){

        try {
            ToastUtils.setGravity(Gravity.BOTTOM,0,DensityUtils.dp2px(CommonApplication.getInstance(), 300.0F));
            ((TextView) ToastUtils.showLongToast(R.layout.layout_common_toast)).setText(text);
        }catch (Exception e){
            Looper.prepare();
            ToastUtils.setGravity(Gravity.BOTTOM,0,DensityUtils.dp2px(CommonApplication.getInstance(), 300.0F));
            ((TextView) ToastUtils.showLongToast(R.layout.layout_common_toast)).setText(text);
            Looper.loop();
        }

    }
}
