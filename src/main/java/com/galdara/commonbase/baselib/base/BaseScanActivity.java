/*
 * An abstract scanning activity built on the HMS Scan Kit RemoteView. It places a centred square
 * scan box and hands each camera result or album-image decode to onScanResult, passing an empty
 * string when nothing readable is found. The activity lifecycle callbacks are forwarded to the
 * RemoteView. A flash toggle, an album picker and an animated scan line are also wired here.
 */
package com.galdara.commonbase.baselib.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.galdara.commonbase.baselib.utils.ResourceUtils;
import com.galdara.commonbase.baselib.utils.LogUtils;
import com.galdara.commonbase.baselib.utils.WindowHelper;

import com.galdara.commonbase.R;

import java.io.IOException;

/**
 * 扫码基类
 */
public abstract class BaseScanActivity extends Activity {

    private ImageView backButton;
    private ImageView flushButton;
    private ImageView albumButton;
    private TextView lightText;
    /**
     * The size is in dp; onCreate multiplies it by the display density to get pixels.
     */
    final int scanSize = 280;   // 扫码框的宽高
    protected RemoteView remoteView;
    private FrameLayout rimLayout;
    private TextView hintText;
    // 获取屏幕信息
    int screenWidth;
    int screenHeight;
    private int[] lightIcons = {R.drawable.ic_light_open,
            R.drawable.ic_light_close};
    public static final int REQUEST_PICK_IMAGE = 0x1113;   // 选择相册照片请求码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        setStatusBarMode();
        rimLayout = findViewById(R.id.rim);
        hintText = findViewById(R.id.tv_scan_hint);
        float scale = getResources().getDisplayMetrics().density;  // 屏幕密度
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        // 扫码框
        Rect rect = new Rect();
        // Example: at width 1080, height 1920 and density 3, the box is 840 px, giving left 120,
        // right 960, top 540 and bottom 1380. The cast happens before the halving, so the division
        // is integer division.
        rect.left = screenWidth / 2 - (int) (scale * scanSize) / 2;
        rect.right = screenWidth / 2 + (int) (scale * scanSize) / 2;
        rect.top = screenHeight / 2 - (int) (scale * scanSize) / 2;
        rect.bottom = screenHeight / 2 + (int) (scale * scanSize) / 2;
        remoteView = new RemoteView.Builder().setContext(this).setBoundingBox(rect).setFormat(
                HmsScan.ALL_SCAN_TYPE).build();
        flushButton = findViewById(R.id.flush_btn);
        lightText = findViewById(R.id.tv_light);
        // Only the first result is used; a null, empty or valueless result array becomes "", so
        // subclasses must handle an empty string.
        remoteView.setOnResultCallback(hmsScans -> {
            if (hmsScans != null && hmsScans.length > 0 && hmsScans[0] != null && !TextUtils.isEmpty(
                    hmsScans[0].getOriginalValue())) {
                onScanResult(hmsScans[0].getOriginalValue());
            } else {
                onScanResult("");
            }
        });
        // 创建RemoteView布局，并绑定相关生命周期
        remoteView.onCreate(savedInstanceState);
        // 在对应的View控件上添加RemoteView
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        rimLayout.addView(remoteView, params);
        initBackButton();
        initAlbumButton();
        initLightButton();
        startScanAreaAnimation();
    }

    /**
     * You must rewrite the method to process the scanning result.
     *
     * @param result Scanning results
     */
    public abstract void onScanResult(String result);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each lifecycle override forwards to the RemoteView after the super call, keeping the
        // camera view in step with the activity.
        remoteView.onDestroy();
    }

    /**
     * Manage remoteView lifecycle
     */
    @Override
    protected void onPause() {
        super.onPause();
        remoteView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        remoteView.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        remoteView.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        remoteView.onStop();
    }

    private void startScanAreaAnimation() {
        ImageView scanArea = findViewById(R.id.scan_area);
        BaseScanActivity.scaleUpDown(scanArea);
    }

    private void initBackButton() {
        backButton = findViewById(R.id.back_img);
        backButton.setOnClickListener(view -> finish());
    }

    private void initLightButton() {
        flushButton.setOnClickListener(view -> {
            // getLightStatus reports whether the flash is on; each branch toggles it, then updates
            // the icon and label to match the new state.
            if (remoteView.getLightStatus()) {
                remoteView.switchLight();
                flushButton.setImageResource(lightIcons[1]);
                lightText.setText(R.string.open_light);
            } else {
                remoteView.switchLight();
                flushButton.setImageResource(lightIcons[0]);
                lightText.setText(R.string.close_light);
            }
        });
    }

    private void initAlbumButton() {
        albumButton = findViewById(R.id.img_btn);
        albumButton.setOnClickListener(view -> {
            // The picked image comes back through onActivityResult under REQUEST_PICK_IMAGE.
            Intent intentToPickPic = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intentToPickPic.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intentToPickPic, REQUEST_PICK_IMAGE);
        });
    }

    /*
     * Response interface of ALbum button
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other result code produces no onScanResult call at all.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_PICK_IMAGE) {
                try {
                    // The picked image is decoded in photo mode; a read failure is logged and
                    // reported as "".
                    Bitmap mBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), data.getData());
                    // 通过Bitmap 解析图片内容
                    HmsScan[] lists = ScanUtil.decodeWithBitmap(this, mBitmap,
                            new HmsScanAnalyzerOptions.Creator().setPhotoMode(true).create());
                    if (lists != null && lists.length > 0 && lists[0] != null && !TextUtils.isEmpty(lists[0].getOriginalValue())) {
                        onScanResult(lists[0].getOriginalValue());
                    } else {
                        onScanResult("");
                    }
                } catch (IOException e) {
                    LogUtils.error(e.getLocalizedMessage());
                    onScanResult("");
                }
            }
        }
    }

    public static void scaleUpDown(View target) {
        ScaleAnimation animation;
        // The animation scales height from 0 to full while width stays fixed; with the default
        // pivot at the top-left, the view grows downward from its top edge.
        animation = new ScaleAnimation(1f, 1f, 0.0f, 1f);
        // A repeat count of -1 repeats forever, restarting every 1200 ms.
        animation.setRepeatCount(-1);
        animation.setRepeatMode(Animation.RESTART);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(1200);
        target.startAnimation(animation);
    }

    /**
     * 设置状态栏模式
     */
    protected void setStatusBarMode() {
        // From API 23 the light status bar style is used; older versions get status bar color 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            WindowHelper.setLightStatusBar(this);
        } else {
            WindowHelper.setStatusBarColor(this, 0);
        }
    }

    /**
     * 设置提示文字，为空时显示默认提示
     *
     * @param hintText 提示文字
     */
    protected void setHintText(String hintText) {
        // A null or empty argument falls back to the default scan hint string.
        this.hintText.setText(TextUtils.isEmpty(hintText) ? ResourceUtils.getString(R
                .string.scan_hint) : hintText);
    }
}
