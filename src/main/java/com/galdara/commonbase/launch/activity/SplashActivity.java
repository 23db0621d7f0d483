/*
 * Reads a cached splash ad and either shows it or goes straight to MainActivity. The countdown,
 * the skip text and the image tap all lead to startMain, which runs once, stops the timer and
 * finishes this screen. onDestroy also cancels the timer, so it cannot fire after the screen is
 * gone.
 */
package com.galdara.commonbase.launch.activity;

import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdara.commonbase.R;
import com.galdara.commonbase.baselib.base.BaseActivity;
import com.galdara.commonbase.baselib.bean.homeBean.AdBigBean;
import com.galdara.commonbase.baselib.utils.MmkvStore;

import app.image.GlideImageLoader;
import app.manager.UnifyJumpManager;

/**
 * Splash ad cached by HomePresenter.loadSplashAd under "splashInfo": shows the image with a
 * skip countdown, then opens MainActivity with the intent LaunchActivity forwarded. Tapping the
 * image also opens MainActivity and then the ad's target on top of it.
 */
public class SplashActivity extends BaseActivity {
    private static final int SHOW_SECONDS = 3;

    private AdBigBean splashAd;
    private CountDownTimer countDownTimer;
    private boolean mainStarted;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initLocation() {
    }

    @Override
    protected void initData() {
        splashAd = (AdBigBean) MmkvStore.getInstance(this).getObject("splashInfo");
    }

    @Override
    protected void loadData() {
        // With no cached ad, the splash is skipped and MainActivity opens at once.
        if (splashAd == null) {
            startMain();
            return;
        }
        ImageView ivSplash = findViewById(R.id.iv_splash);
        TextView tvSkip = findViewById(R.id.tv_splash_skip);
        GlideImageLoader.loadCenter(this, splashAd.getImgUrl(), ivSplash, 0, 0, 0);
        ivSplash.setOnClickListener(v -> {
            Integer redirectConfigId = splashAd.getRedirectConfigId();
            // An ad without a target ignores the tap, and the countdown keeps running.
            if (redirectConfigId == null) {
                return;
            }
            startMain();
            UnifyJumpManager.Companion.getInstance().jumpTo(SplashActivity.this, redirectConfigId, 1);
        });
        tvSkip.setOnClickListener(v -> startMain());
        // Shows the full count before the first tick arrives.
        tvSkip.setText("跳过 " + SHOW_SECONDS);
        countDownTimer = new CountDownTimer(SHOW_SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up: with 2,400 ms left, (2400 + 999) / 1000 = 3 is shown; with 1,001 ms
                // left, 2 is shown.
                tvSkip.setText("跳过 " + ((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                startMain();
            }
        };
        countDownTimer.start();
    }

    /**
     * Runs once, whichever of skip, click or the end of the countdown comes first.
     */
    private void startMain() {
        if (mainStarted) {
            return;
        }
        // The flag is set before anything else, so a later skip, tap or countdown end returns at
        // the check above.
        mainStarted = true;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        MainActivity.startWithIntent(this, getIntent());
        finish();
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
