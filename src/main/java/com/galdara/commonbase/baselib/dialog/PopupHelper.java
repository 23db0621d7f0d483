/*
 * Shows a full-width popup anchored to the bottom of an activity and keeps it in one static field
 * shared by all callers. showPopup halves the activity window's alpha while the popup is open. The
 * dismiss listener then restores full alpha, clears the field and notifies the optional callback.
 * getPopup and dismissPopup act on whichever popup was shown last.
 */
package com.galdara.commonbase.baselib.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.galdara.commonbase.R;

public class PopupHelper {

    /**
     * Holds the last shown popup, and through it its content view, until dismissal clears it.
     */
    private static PopupWindow popupWindow;

    public static void dismissPopup() {
        // Dismisses the popup when it is still showing. A popup closed by an outside touch or the
        // back key has its reference cleared by the dismiss listener.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    public static PopupWindow getPopup() {
        return popupWindow;
    }

    public static void showPopup(final Activity activity, View view, final OnDismissCallback callback) {
        popupWindow = new PopupWindow(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        // Being focusable lets the popup receive the back key, and outside-touchable lets a touch
        // outside it close it. Both paths end in the dismiss listener.
        popupWindow.setFocusable(true);

        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // The activity window is set to half alpha here, and the dismiss listener sets it back to
        // 1.
        lp.alpha = 0.5f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1f;
                activity.getWindow().setAttributes(lp);
                // The isShowing check keeps the field when it already points to a newer popup that
                // is still open. An older popup's late dismissal therefore does not clear it.
                if (popupWindow != null && !popupWindow.isShowing()) popupWindow = null;
                if (callback != null) callback.onDismiss();
            }
        });
        popupWindow.setAnimationStyle(R.style.siggestion_select_photo_anim);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public interface OnDismissCallback {
        void onDismiss();
    }
}
