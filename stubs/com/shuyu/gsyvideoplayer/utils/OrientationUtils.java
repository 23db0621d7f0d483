// Stand-in for GSYVideoPlayer's OrientationUtils (com.shuyu.gsyvideoplayer, served by no registry here):
// turns the activity to landscape and back, following the player's fullscreen button and the device's
// rotation sensor, and reports which way it is.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {

    private final Activity activity;
    private final OrientationEventListener orientationListener;
    private int screenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
        this.activity = activity;
        // Unlike GSYVideoPlayer, where the app sets this click listener itself and calls the
        // public resolveByClick, this stub wires the fullscreen button in the constructor, and its
        // resolveByClick is private.
        player.getFullscreenButton().setOnClickListener(v -> resolveByClick());
        orientationListener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int degrees) {
                if (degrees == ORIENTATION_UNKNOWN) {
                    return;
                }
                if ((degrees >= 0 && degrees <= 30) || degrees >= 330) {
                    setScreenType(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else if (degrees >= 240 && degrees <= 300) {
                    setScreenType(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else if (degrees >= 60 && degrees <= 120) {
                    setScreenType(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                }
            }
        };
        orientationListener.enable();
    }

    private void resolveByClick() {
        setScreenType(screenType == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    private void setScreenType(int type) {
        if (screenType != type) {
            screenType = type;
            activity.setRequestedOrientation(type);
        }
    }

    public int getScreenType() {
        return screenType;
    }

    public void releaseListener() {
        orientationListener.disable();
    }
}
