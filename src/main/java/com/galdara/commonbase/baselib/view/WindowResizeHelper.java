/*
 * Resizes an activity's content view to the visible window area whenever more than a quarter of
 * the root height is hidden, as with a soft keyboard, and restores it afterwards. attach registers
 * a global layout listener on the first child of the content frame. The first layout pass records
 * the full height, and each later pass compares the visible display frame with the root height and
 * rewrites the child's layout height. The listener holds the only reference to the helper, so the
 * helper lives as long as the view tree observer keeps that listener.
 */
package com.galdara.commonbase.baselib.view;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class WindowResizeHelper {
    private int fullHeight, lastVisibleHeight, statusBarHeight;
    private FrameLayout.LayoutParams contentParams;
    private View contentView;
    private Activity activity;
    private boolean firstRun = true;

    private WindowResizeHelper(Activity activity) {
        int statusHeightId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = activity.getResources().getDimensionPixelSize(statusHeightId);
        this.activity = activity;

        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {

                        if (firstRun) {
                            fullHeight = contentView.getHeight();
                            firstRun = false;
                        }
                        resizeContent();
                    }
                });

        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    public static void attach(Activity activity) {
        new WindowResizeHelper(activity);
    }

    private int getVisibleHeight() {
        Rect contentArea = new Rect();
        contentView.getWindowVisibleDisplayFrame(contentArea);
        return (contentArea.bottom - contentArea.top);
    }

    private void resizeContent() {
        int currentVisibleHeight = getVisibleHeight();
        // Skipping unchanged heights stops the requestLayout below from triggering another resize
        // on every layout pass it causes.
        if (currentVisibleHeight != lastVisibleHeight) {
            int rootViewHeight = contentView.getRootView().getHeight();
            int heightDifference = rootViewHeight - currentVisibleHeight;

            // With a root of 1920 and 1000 visible, the difference of 920 exceeds 480, so on API
            // 19 and above the height becomes 1000 plus the status bar height. A difference under
            // a quarter of the root restores fullHeight.
            if (heightDifference > (rootViewHeight / 4)) {
                if (Build.VERSION.SDK_INT >= 19) {
                    contentParams.height = rootViewHeight - heightDifference + statusBarHeight;
                } else {
                    contentParams.height = rootViewHeight - heightDifference;
                }
            } else {
                contentParams.height = fullHeight;
            }

            contentView.requestLayout();
            lastVisibleHeight = currentVisibleHeight;
        }
    }

}
