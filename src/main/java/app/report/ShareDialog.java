/*
 * Shows a full-width dialog at the bottom of the screen for a web page, with a grid of share
 * channels, a grid of helper functions (copy link, screenshot, long screenshot) and optional
 * brightness and font-size rows. The caller constructs it with the page's WebSettings and two
 * visibility flags, then calls showShareDialog, which stores the share bean and WebView before
 * show(). The first show runs onCreate and initViews, which read the bean, so it must already be
 * set. Font-size choices write text zoom back to the shared WebSettings, brightness changes go to
 * SystemUtils, and share taps pass the bean's content to ShareUtils for the chosen SHARE_MEDIA.
 */
package app.report;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdara.commonbase.baselib.bean.webviewBean.WebViewNewShareBean;
import com.galdara.commonbase.baselib.utils.PermissionHelper;
import com.galdara.commonbase.baselib.utils.ResourceUtils;
import com.galdara.commonbase.baselib.utils.ScreenshotUtils;
import com.galdara.commonbase.baselib.utils.SelectorUtils;
import com.galdara.commonbase.baselib.utils.ShareUtils;
import com.galdara.commonbase.baselib.utils.AppInstallChecker;
import com.galdara.commonbase.baselib.utils.ColorUtils;
import com.galdara.commonbase.baselib.utils.SystemUtils;
import com.galdara.commonbase.baselib.utils.ToastTextUtils;
import com.galdara.commonbase.element.adapter.ShareAdapter;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.bean.SHARE_MEDIA;

import com.galdara.commonbase.R;
import app.config.ThemeColors;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 分享弹出层
 */
public class ShareDialog extends Dialog implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Supplied by showShareDialog; every setup path and click path reads it.
     */
    private WebViewNewShareBean shareBean;
    private RecyclerView shareChannelList, helpFunctionList;
    private SeekBar brightnessSeekBar;
    private WebView webView;
    private WebSettings webSettings;
    private View helpTopView;
    private RadioGroup fontSizeGroup;
    /**
     * Levels 1–4 stand for text zoom 80, 100, 120 and 140. Level 2 stays in place when no
     * WebSettings is given.
     */
    private int fontSizeLevel = 2; // 默认中号
    private boolean showBrightness, showFontSize;

    private Activity activity;

    /**
     * webSettings may be null, in which case the font size shows medium and choices change
     * nothing. The Activity is the dialog context and is also used for permissions, brightness and
     * sharing.
     */
    public ShareDialog(@NonNull Activity context, WebSettings webSettings, boolean showBrightness, boolean showFontSize) {
        super(context, R.style.base_dialog);
        this.webSettings = webSettings;
        this.showBrightness = showBrightness;
        this.showFontSize = showFontSize;
        this.activity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Zero decor padding, MATCH_PARENT width and bottom gravity make the dialog span the
        // screen width along the bottom edge. These window settings are applied before the content
        // is built.
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0); // 设置无边距的padding
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT; // 设置window的width
        window.setAttributes(layoutParams); // 设置layoutParams到window中
        window.setGravity(Gravity.BOTTOM); // 靠下对齐
        initViews();
    }

    private void initViews() {
        View view = View.inflate(activity, R.layout.dialog_web_share, null);
        setContentView(view);

        if (null != webSettings) {
            // 初始化字体大小等级
            fontSizeLevel = webSettings.getTextZoom();
            if (fontSizeLevel == 80) {
                fontSizeLevel = 1; // 小号
            } else if (fontSizeLevel == 100) {
                fontSizeLevel = 2; // 中号
            } else if (fontSizeLevel == 120) {
                fontSizeLevel = 3; // 大号
            } else if (fontSizeLevel == 140) {
                fontSizeLevel = 4; // 超大号
            }
        }

        shareChannelList = view.findViewById(R.id.rv_share_channel); // 分享区域
        helpFunctionList = view.findViewById(R.id.rv_help_function); // 功能区域
        LinearLayout llLuminance = view.findViewById(R.id.ll_luminance); // 亮度调整区域
        brightnessSeekBar = view.findViewById(R.id.sb_webview_brightness); // 亮度拖动条
        LinearLayout llFontSize = view.findViewById(R.id.ll_fontsize); // 字体大小
        fontSizeGroup = view.findViewById(R.id.rg_fontsize);
        RadioButton rbSmall = view.findViewById(R.id.rb_webview_fontsize_small);
        RadioButton rbMedium = view.findViewById(R.id.rb_webview_fontsize_medium);
        RadioButton rbBig = view.findViewById(R.id.rb_webview_fontsize_big);
        RadioButton rbOversized = view.findViewById(R.id.rb_webview_fontsize_oversized);
        fontSizeGroup.setOnCheckedChangeListener(this);
        TextView tvClose = view.findViewById(R.id.tv_webview_cancel); // 关闭按钮
        tvClose.setOnClickListener(this);

        helpTopView = view.findViewById(R.id.view_help_top);
        View topLine1 = view.findViewById(R.id.view_fontsize_top); // 顶部分割线1
        View topLine2 = view.findViewById(R.id.view_luminance_top); // 顶部分割线2

        // 创建按钮文字的颜色选择器, 设置按钮默认文字的颜色
        rbSmall.setTextColor(SelectorUtils.createColorStateList(ColorUtils.INSTANCE.parseColor(ThemeColors.Companion.getPrimary()), ResourceUtils.getColor(R.color.white)));
        rbMedium.setTextColor(SelectorUtils.createColorStateList(ColorUtils.INSTANCE.parseColor(ThemeColors.Companion.getPrimary()), ResourceUtils.getColor(R.color.white)));
        rbBig.setTextColor(SelectorUtils.createColorStateList(ColorUtils.INSTANCE.parseColor(ThemeColors.Companion.getPrimary()), ResourceUtils.getColor(R.color.white)));
        rbOversized.setTextColor(SelectorUtils.createColorStateList(ColorUtils.INSTANCE.parseColor(ThemeColors.Companion.getPrimary()), ResourceUtils.getColor(R.color.white)));

        // 创建文字选中的drawable
        GradientDrawable normalDrawable = new GradientDrawable();
        // Each button gets its own checked-state background selector built from the same white and
        // theme-primary drawables, matching the text colours set above.
        normalDrawable.setColor(ResourceUtils.getColor(R.color.white));
        GradientDrawable checkedDrawable = new GradientDrawable();
        checkedDrawable.setColor(ColorUtils.INSTANCE.parseColor(ThemeColors.Companion.getPrimary()));
        rbSmall.setBackground(SelectorUtils.createCheckedDrawable(normalDrawable, checkedDrawable));
        rbMedium.setBackground(SelectorUtils.createCheckedDrawable(normalDrawable, checkedDrawable));
        rbBig.setBackground(SelectorUtils.createCheckedDrawable(normalDrawable, checkedDrawable));
        rbOversized.setBackground(SelectorUtils.createCheckedDrawable(normalDrawable, checkedDrawable));

        // Each optional row is hidden together with its top divider line, so a hidden row leaves
        // no stray line.
        llLuminance.setVisibility(showBrightness ? View.VISIBLE : View.GONE);
        topLine2.setVisibility(showBrightness ? View.VISIBLE : View.GONE);
        llFontSize.setVisibility(showFontSize ? View.VISIBLE : View.GONE);
        topLine1.setVisibility(showFontSize ? View.VISIBLE : View.GONE);

        // Checking a button here fires onCheckedChanged, which writes the same zoom back: zoom 120
        // gives level 3, which checks the big button, which calls setTextZoom(120).
        updateFontSizeSelection();
        setupBrightness();
        setupShareChannels();
        setupHelpFunctions();
    }

    /**
     * 设置分享功能
     */
    private void setupShareChannels() {
        // The column count equals the number of channels so they fit in one row; for example, 3
        // channels give 3 columns. A null or empty list falls back to 4, since GridLayoutManager
        // needs a span count of at least 1.
        int shareCount = 4;
        if (null != shareBean.getShareList() && shareBean.getShareList().size() != 0) {
            shareCount = shareBean.getShareList().size();
        }
        GridLayoutManager layoutManager = new GridLayoutManager(activity.getApplicationContext(), shareCount);
        shareChannelList.setLayoutManager(layoutManager);

        ShareAdapter shareAdapter = new ShareAdapter(activity, shareBean.getShareList());
        shareChannelList.setAdapter(shareAdapter);
        shareAdapter.setOnShareClickListener(new ShareAdapter.OnShareClickListener() {
            @Override
            public void onShareClick(String flag) {
                // Every recognised or unknown flag ends in dismiss. An unknown flag shares
                // nothing.
                switch (flag) {
                    // 分享到微信联系人
                    case "wxFriend":
                        shareByMedia(SHARE_MEDIA.WEIXIN);
                        break;
                    // 分享到微信朋友圈
                    case "wxCircle":
                        shareByMedia(SHARE_MEDIA.WEIXIN_CIRCLE);
                        break;
                    // 分享到QQ
                    case "QQ":
                        shareByMedia(SHARE_MEDIA.QQ);
                        break;
                    // 分享到微博
                    case "weibo":
                        // When Weibo is not installed, the toast shows and the early return skips
                        // dismiss, so the dialog stays open.
                        if (!AppInstallChecker.isAppInstalled(activity.getApplicationContext(), "com.sina.weibo")) {
                            ToastTextUtils.showShortText("请安装新浪微博");
                            return;
                        }
                        shareByMedia(SHARE_MEDIA.SINA);
                        break;
                }
                dismiss();
            }
        });
    }

    /**
     * 初始化设置帮助信息
     */
    private void setupHelpFunctions() {
        // An empty function list hides the section and its top line, but an adapter is still
        // attached with the 4-column fallback.
        if (null == shareBean.getFunctionList() || shareBean.getFunctionList().size() == 0) { // 隐藏功能区域
            helpTopView.setVisibility(View.GONE);
            helpFunctionList.setVisibility(View.GONE);
        }
        GridLayoutManager layoutManager = new GridLayoutManager(activity.getApplicationContext(), (null == shareBean.getFunctionList() || shareBean.getFunctionList().size() == 0) ? 4 : shareBean.getFunctionList().size());

        helpFunctionList.setLayoutManager(layoutManager);

        ShareAdapter shareAdapter = new ShareAdapter(activity, shareBean.getFunctionList());
        helpFunctionList.setAdapter(shareAdapter);
        shareAdapter.setOnShareClickListener(new ShareAdapter.OnShareClickListener() {
            @Override
            public void onShareClick(String flag) {
                switch (flag) {
                    // 复制链接
                    case "copyUrl":
                        if (null != shareBean) {
                            SystemUtils.copyToClipboard(activity.getApplicationContext(), shareBean.getUrl());
                            ToastTextUtils.showShortText("链接复制成功");
                        }
                        break;
                    // 全屏截图
                    case "printScreen":
                        // Without storage permission a request is started and the return skips
                        // dismiss. The user must tap again once permission is granted.
                        if (!checkStoragePermission()) return;
                        ScreenshotUtils.saveScreenshot(activity);
                        ToastTextUtils.showShortText("截屏成功，已保存到相册");
                        break;
                    // 长截图
                    case "webPrintScreen":
                        if (!checkStoragePermission()) return;
                        // Uses the WebView handed to showShareDialog.
                        ScreenshotUtils.saveWebScreenshot(activity, webView);
                        break;
                }
                dismiss();
            }
        });

    }

    /**
     * 设置亮度调节控制条
     */
    private void setupBrightness() {
        // 设置进度条内容
        brightnessSeekBar.getThumb().setColorFilter(activity.getResources().getColor(R.color.text_blue), PorterDuff.Mode.SRC_ATOP);
        brightnessSeekBar.getProgressDrawable().setColorFilter(activity.getResources().getColor(R.color.text_blue), PorterDuff.Mode.SRC_ATOP);
        // 255 is the top of the screen brightness range. The progress is set before the listener
        // is attached, so the starting value is not written back as a change.
        brightnessSeekBar.setMax(255);
        brightnessSeekBar.setProgress(SystemUtils.getScreenBrightness(activity));

        // 设置更改亮度的监听器
        brightnessSeekBar.setOnSeekBarChangeListener(new BrightnessChangeListener());
    }

    /**
     * Applies every progress change, whether from the user or not, straight to the activity's
     * brightness. The start and stop callbacks do nothing.
     */
    class BrightnessChangeListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            SystemUtils.setScreenBrightness(activity, progress);

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }

    /**
     * 检查存储权限
     *
     * @return true代表有权限
     */
    private boolean checkStoragePermission() {
        // Both read and write storage permissions must be granted. Otherwise PermissionHelper asks
        // for storage and the method returns false.
        if (!EasyPermissions.hasPermissions(activity, Manifest.permission
                .READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PermissionHelper.getInstance().requestStorage(activity, null);
            return false;
        }
        return true;
    }

    /**
     * 更新字体大小选择状态
     */
    private void updateFontSizeSelection() {
        // Any level outside 1–4 checks nothing and leaves the group with no selection.
        if (fontSizeLevel == 1) {
            fontSizeGroup.check(R.id.rb_webview_fontsize_small);
        } else if (fontSizeLevel == 2) {
            fontSizeGroup.check(R.id.rb_webview_fontsize_medium);
        } else if (fontSizeLevel == 3) {
            fontSizeGroup.check(R.id.rb_webview_fontsize_big);
        } else if (fontSizeLevel == 4) {
            fontSizeGroup.check(R.id.rb_webview_fontsize_oversized);
        }
    }

    /**
     * Use this instead of show() so the bean and WebView are in place before onCreate reads them.
     */
    public void showShareDialog(WebViewNewShareBean shareBean, WebView webView) {
        this.shareBean = shareBean;
        this.webView = webView;
        show();
    }

    private void shareByMedia(SHARE_MEDIA shareMedia) {
        // Returns without sharing when there is no bean or no share type; an unrecognised type
        // also does nothing.
        if (null == shareBean || TextUtils.isEmpty(shareBean.getShareType())) return;
        switch (shareBean.getShareType()) {
            // 分享链接
            case "shareUrl":
                ShareUtils.shareWebPage(activity, shareBean.getUrl(), shareBean.getTitle(), shareBean.getDesc(), shareBean.getImage(), R.mipmap.ic_launch, shareMedia);
                break;
            // 分享图片
            case "sharePicture":
                ShareUtils.shareImage(activity, shareBean.getImage(), shareMedia);
                break;
            // 分享视频
            case "shareVideo":
                ShareUtils.shareVideo(activity, shareBean.getVideo(), shareBean.getTitle(), shareBean.getImage(), shareBean.getDesc(), shareMedia);
                break;
            // 分享音乐
            case "shareMusic":
                // Music shares pass an empty string for the one argument not drawn from the bean.
                ShareUtils.shareMusic(activity, shareBean.getMusic(), shareBean.getTitle(), shareBean.getImage(), shareBean.getDesc(), "", shareMedia);
                break;
            // 分享文本
            case "shareText":
                ShareUtils.shareText(activity, shareBean.getDesc(), shareMedia);
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // webSettings may be null; checking a button in initViews triggers this callback
        if (webSettings == null) {
            return;
        }
        // Each button stores its level and sets the matching zoom on the shared WebSettings, so
        // the page's text size changes while the dialog is open.
        if (checkedId == R.id.rb_webview_fontsize_small) {
            fontSizeLevel = 1;
            webSettings.setTextZoom(80);
        } else if (checkedId == R.id.rb_webview_fontsize_medium) {
            fontSizeLevel = 2;
            webSettings.setTextZoom(100);
        } else if (checkedId == R.id.rb_webview_fontsize_big) {
            fontSizeLevel = 3;
            webSettings.setTextZoom(120);
        } else if (checkedId == R.id.rb_webview_fontsize_oversized) {
            fontSizeLevel = 4;
            webSettings.setTextZoom(140);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the cancel text is registered with this listener, and it just closes the dialog.
        if (view.getId() == R.id.tv_webview_cancel) {
            dismiss();
        }
    }
}
