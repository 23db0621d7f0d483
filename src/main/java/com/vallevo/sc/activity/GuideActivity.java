/*
 * First-run guide screen. A banner pages through three drawable images, and tapping the tv_splash
 * view opens MainActivity, stores IS_FIRST as true in MMKV and finishes the screen. The banner is
 * set up from initLocation and given a white background in initData. Pressing back twice within
 * two seconds ends the process.
 */
package com.vallevo.sc.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.vallevo.sc.R;
import com.galdara.commonbase.baselib.base.BaseActivity;
import com.galdara.commonbase.baselib.utils.MmkvStore;
import com.galdara.commonbase.baselib.utils.ResourceUtils;
import com.galdara.commonbase.baselib.utils.ToastTextUtils;
import com.galdara.commonbase.launch.activity.MainActivity;

import java.util.Arrays;
import java.util.List;

public class GuideActivity extends BaseActivity {

    @BindView(R.id.banner_guide_content)
    BGABanner banner;
    @BindView(R.id.tv_splash)
    TextView tvSplash;

    private List<Integer> guideImages;
    private long lastBackPressTime = 0;

    private void initBanner() {
        BGABanner.Adapter bgaBanner = new BGABanner.Adapter() {
            @Override
            public void fillBannerItem(BGABanner banner, View model, Object resid, int position) {
                ((ImageView) model).setImageResource(guideImages.get(position));
            }
        };
        banner.setAdapter(bgaBanner);
        banner.setEnterSkipViewIdAndDelegate(R.id.tv_splash, 0, new BGABanner.GuideDelegate() {
            @Override
            public void onClickEnterOrSkip() {
                Intent intent = new Intent(GuideActivity.this, MainActivity.class);
                startActivity(intent);
                // Storing IS_FIRST as true is what lets LaunchActivity skip this guide on later
                // launches.
                MmkvStore.getInstance(GuideActivity.this).putBoolean("IS_FIRST", true);
                finish();
            }
        });

        // The adapter reads this list by position, so the list must be assigned before setData.
        // Arrays.asList makes it a fixed-size list.
        guideImages = Arrays.asList(R.drawable.ic_guide1, R.drawable.ic_guide2, R.drawable.ic_guide3);
        banner.setData(guideImages, null);
        banner.setPageChangeDuration(500);
    }

    @Override
    protected void initData() {
        banner.setBackgroundResource(android.R.color.white);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initLocation() {
        initBanner();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // lastBackPressTime starts at 0, so the first press always shows the toast. Presses at
            // 10000 and 11500 ms differ by 1500 and exit. Presses at 10000 and 12500 ms differ by
            // 2500, so the toast shows again and the timer restarts.
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                ToastTextUtils.showShortText(ResourceUtils.getString(R.string.two_back));
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();//结束Activity
                System.exit(0);
            }
            // super.onKeyDown is skipped for back, so a single press never runs the default back
            // handling.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
