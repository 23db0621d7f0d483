/*
 * Shows a popup for a web page with share targets, a screen brightness slider, four text size
 * choices, a favourite switch and an exit item, each row shown or hidden by the constructor flags.
 * initView inflates the layout, reads the current text zoom into textZoomLevel, wires every
 * control and hands the view to PopupHelper to display. The activity is kept in a static field
 * shared by all instances, so the most recently constructed dialog decides which activity
 * setBrightness, share and getSystemBrightness use, until release clears it. Share content, share
 * type and callbacks are plain fields read at click time.
 */
package com.galdara.commonbase.baselib.dialog;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.galdara.commonbase.baselib.utils.AppInstallChecker;
import com.galdara.commonbase.baselib.utils.LogUtils;
import com.galdara.commonbase.baselib.utils.ShareUtils;
import com.galdara.commonbase.baselib.utils.ToastTextUtils;
import com.tencent.smtt.sdk.WebSettings;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.config.ConfigKeys;
import app.ui.listener.ActionListener;
import app.ui.listener.SwitchListener;
import com.galdara.commonbase.R;

public class WebViewDetailsDialog implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Dismisses through PopupHelper. onClick calls this after every tap except a SINA share that
     * returns early.
     */
    public void closeDialog(){
        PopupHelper.dismissPopup();
    }

    /**
     * initView runs inside this constructor, so favorite and the flags are set first. Listeners
     * and share data set afterwards are still seen, because they are read only when the user acts.
     */
    public WebViewDetailsDialog(Activity activity, WebSettings webSettings, int favorite, boolean showShare, boolean showBrightness, boolean showFontSize, boolean showExitCircle) {
        this.webSettings = webSettings;
        this.favorite = favorite;
        this.showShare = showShare;
        this.showBrightness = showBrightness;
        this.showFontSize = showFontSize;
        this.showExitCircle = showExitCircle;
        WebViewDetailsDialog.activity = activity;
        initView();
    }

    /**
     * Unlike the other two, this constructor does not call initView, so nothing is shown until the
     * caller does. favorite stays 0, so the switch starts unchecked.
     */
    public WebViewDetailsDialog(Activity activity, WebSettings webSettings, boolean showShare, boolean showBrightness, boolean showFontSize, boolean showExitCircle) {
        this.webSettings = webSettings;
        this.showShare = showShare;
        this.showBrightness = showBrightness;
        this.showFontSize = showFontSize;
        this.showExitCircle = showExitCircle;
        WebViewDetailsDialog.activity = activity;
    }

    /**
     * 不需要放大缩小
     */
    public WebViewDetailsDialog(Activity activity, boolean showShare, boolean showBrightness, boolean showFontSize, boolean showExitCircle) {
        // With no webSettings, textZoomLevel stays 2, so the medium button is checked, but
        // onCheckedChanged returns early and no zoom is changed.
        this.showShare = showShare;
        this.showBrightness = showBrightness;
        this.showFontSize = showFontSize;
        this.showExitCircle = showExitCircle;
        WebViewDetailsDialog.activity = activity;
        initView();
    }

    public interface DetailsActionListener {
        void onExitCircle();

        void onDismiss();
    }

    private DetailsActionListener detailsActionListener;

    /**
     * Every instance reads and overwrites this same activity, and release sets it to null for all
     * of them.
     */
    private static Activity activity;
    private RadioButton fontSizeSmallButton;
    private RadioButton fontSizeMediumButton;
    private RadioButton fontSizeBigButton;
    private RadioButton fontSizeOversizedButton;
    private Switch favoriteSwitch;
    private String shareTitle;
    private String shareSummary;
    private String shareImageUrl;
    private String shareUrl;
    private String shareType;
    private WebSettings webSettings;
    /**
     * Levels 1 to 4 stand for the small, medium, big and oversized buttons, matching text zooms
     * 80, 100, 120 and 140.
     */
    private int textZoomLevel = 2;
    private ActionListener shareCallback;
    private SwitchListener favoriteCallback;

    private boolean showShare;
    private boolean showBrightness;
    private boolean showFontSize;
    private boolean showExitCircle;

    /**
     * 1 starts the switch checked; any other value starts it unchecked.
     */
    private int favorite;//收藏状态



    /**
     * 设置亮度
     */
    private void setBrightness(int i) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // -1 hands brightness back to the system setting. The slider never sends it, since its
        // range is 0 to 255.
        if(i == -1){
            lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        }else{
            // 0 is raised to 1 before scaling, so the lowest value is 1/255, about 0.004. Progress
            // 128 gives about 0.502.
            if (i <= 0)
                i = 1;
            lp.screenBrightness = i / 255.0f;
        }
        window.setAttributes(lp);
    }


    private void share(SHARE_MEDIA share_media) {
        LogUtils.error("shareWeb : " +shareType +" platform : " + share_media);
        // A shareType equal to ConfigKeys.stringTwo shares only shareUrl. Any other type, or an
        // empty one, shares the title, summary, image, url and the launcher icon.
        if (!TextUtils.isEmpty(shareType) && shareType.equals(ConfigKeys.stringTwo)) {
            ShareUtils.shareByUrl(activity, shareUrl, share_media);
        }else {
            ShareUtils.shareWeb(activity, shareTitle, shareSummary, shareImageUrl, shareUrl, R.drawable.ic_launch, share_media);
        }
    }

    /**
     * Because activity is static, this clears it for every instance, not just one.
     * ShareUtils.release is called even when activity is already null.
     */
    public static void release(){
        if (activity != null) {
            activity = null;
        }
        ShareUtils.release();
    }

    public void setShareUrlAndType(String url, String shareType) {
        this.shareUrl = url;
        this.shareType = shareType;
    }

    public void setDetailsActionListener(DetailsActionListener detailsActionListener) {
        this.detailsActionListener = detailsActionListener;
    }

    public void setShareCallback(ActionListener shareCallback) {
        this.shareCallback = shareCallback;
    }

    public void setFavoriteCallback(SwitchListener favoriteCallback) {
        this.favoriteCallback = favoriteCallback;
    }

    /**
     * This also overwrites shareUrl, so whichever of this and setShareUrlAndType runs last decides
     * the url.
     */
    public void setShareContent(String shareTitle, String shareSummary, String shareImageUrl, String shareUrl){
        this.shareTitle = shareTitle;
        this.shareSummary = shareSummary;
        this.shareImageUrl = shareImageUrl;
        this.shareUrl = shareUrl;
    }


    /**
     * Applies each progress change at once, whether it comes from the user or from code. initView
     * attaches it after the initial setProgress, so opening the popup does not change the window
     * brightness.
     */
    class BrightnessChangeListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            setBrightness(progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }

    public void initView() {
        final View view = View.inflate(activity, R.layout.ppw_webview_details_dialog, null);
        // Text zooms other than 80, 100, 120 and 140 are kept as they are. For example, 90 leaves
        // textZoomLevel at 90, and then no font button gets checked below.
        if (webSettings != null) {
            textZoomLevel = webSettings.getTextZoom();
            if (textZoomLevel == 80) {
                textZoomLevel = 1;//小
            } else if (textZoomLevel == 100) {
                textZoomLevel = 2;//中
            } else if (textZoomLevel == 120) {
                textZoomLevel = 3;//大
            }else if (textZoomLevel == 140) {
                textZoomLevel = 4;//超大
            }
        }

        //初始化显示情况
        LinearLayout llShare = view.findViewById(R.id.ll_share);
        LinearLayout llLuminance = view.findViewById(R.id.ll_luminance);
        LinearLayout llFontSize = view.findViewById(R.id.ll_fontsize);
        TextView tvExitCircle = view.findViewById(R.id.tv_exit_circle);
        // Hidden rows keep their listeners; onCheckedChanged checks showFontSize itself.
        llShare.setVisibility(showShare ? View.VISIBLE : View.GONE);
        llLuminance.setVisibility(showBrightness ? View.VISIBLE : View.GONE);
        llFontSize.setVisibility(showFontSize ? View.VISIBLE : View.GONE);
        tvExitCircle.setVisibility(showExitCircle ? View.VISIBLE : View.GONE);

        LinearLayout btnWebviewShareWechatMoments = view.findViewById(R.id.ll_webview_share_wechat_circle);
        LinearLayout btnWebviewShareWechatFriend = view.findViewById(R.id.ll_webview_share_wechat_friend);
        LinearLayout btnWebviewShareMocroblog = view.findViewById(R.id.ll_webview_share_mocroblog);
        LinearLayout btnWebviewShareQq = view.findViewById(R.id.ll_webview_share_qq);

        tvExitCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (detailsActionListener != null) {
                    detailsActionListener.onExitCircle();
                }
            }
        });

        SeekBar sbWebviewBrightness = view.findViewById(R.id.sb_webview_brightness);
        sbWebviewBrightness.getThumb().setColorFilter(activity.getResources().getColor(R.color.text_blue), PorterDuff.Mode.SRC_ATOP);
        sbWebviewBrightness.getProgressDrawable().setColorFilter(activity.getResources().getColor(R.color.text_blue), PorterDuff.Mode.SRC_ATOP);
        sbWebviewBrightness.setMax(255);
        // The slider starts at the system setting, not the window's own override, and at 0 when
        // the setting can't be read.
        sbWebviewBrightness.setProgress(getSystemBrightness());
        sbWebviewBrightness.setOnSeekBarChangeListener(new BrightnessChangeListener());

        RadioGroup rgFontSize = view.findViewById(R.id.rg_fontsize);
        rgFontSize.setOnCheckedChangeListener(this);
        fontSizeSmallButton = view.findViewById(R.id.rb_webview_fontsize_small);
        fontSizeMediumButton = view.findViewById(R.id.rb_webview_fontsize_medium);
        fontSizeBigButton = view.findViewById(R.id.rb_webview_fontsize_big);
        fontSizeOversizedButton = view.findViewById(R.id.rb_webview_fontsize_oversized);
        favoriteSwitch = view.findViewById(R.id.switch_favority);
        if (favorite == 1) {
            favoriteSwitch.setChecked(true);
        } else {
            favoriteSwitch.setChecked(false);
        }

        favoriteSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // favoriteCallback is called without a null check, so it must be set before the
                // switch can change.
                favoriteCallback.onCheckedChanged(compoundButton, isChecked, favoriteSwitch);
            }
        });
        TextView btnWebviewCancel = view.findViewById(R.id.tv_webview_cancel);
        // The popup is shown before the click listeners below are set. The dismiss callback
        // forwards to detailsActionListener when one is set.
        PopupHelper.showPopup(activity, view, new PopupHelper.OnDismissCallback() {
            @Override
            public void onDismiss() {
                if (detailsActionListener != null) {
                    detailsActionListener.onDismiss();
                }
            }
        });

        btnWebviewShareWechatMoments.setOnClickListener(this);
        btnWebviewShareWechatFriend.setOnClickListener(this);
        btnWebviewShareMocroblog.setOnClickListener(this);
        btnWebviewShareQq.setOnClickListener(this);
        // Font buttons also route to onClick, so a tap on one first updates the zoom through the
        // group listener and then closes the popup.
        fontSizeSmallButton.setOnClickListener(this);
        fontSizeMediumButton.setOnClickListener(this);
        fontSizeBigButton.setOnClickListener(this);
        fontSizeOversizedButton.setOnClickListener(this);
        btnWebviewCancel.setOnClickListener(this);
        // The group listener is attached above, so this check also runs onCheckedChanged, which
        // writes the matching zoom back when webSettings is set.
        if (textZoomLevel == 1) {
            rgFontSize.check(R.id.rb_webview_fontsize_small);
        } else if (textZoomLevel == 2) {
            rgFontSize.check(R.id.rb_webview_fontsize_medium);
        } else if (textZoomLevel == 3)
            rgFontSize.check(R.id.rb_webview_fontsize_big);
        else if (textZoomLevel == 4)
            rgFontSize.check(R.id.rb_webview_fontsize_oversized);
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Changes are ignored while the font size row is hidden or there are no web settings, so
        // webSettings is not touched.
        if (!showFontSize || webSettings == null) {
            return;
        }
        // For example, checking the big button stores level 3 and sets text zoom 120.
        if (checkedId == R.id.rb_webview_fontsize_small) {
            textZoomLevel = 1;
            webSettings.setTextZoom(80);
        } else if (checkedId == R.id.rb_webview_fontsize_medium) {
            textZoomLevel = 2;
            webSettings.setTextZoom(100);
        } else if (checkedId == R.id.rb_webview_fontsize_big) {
            textZoomLevel = 3;
            webSettings.setTextZoom(120);
        } else if (checkedId == R.id.rb_webview_fontsize_oversized) {
            textZoomLevel = 4;
            webSettings.setTextZoom(140);
        }
    }


	private int getSystemBrightness() {
        // Stays 0 if the setting is missing, which starts the slider at its minimum.
        int systemBrightness = 0;
        try {
            systemBrightness = Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return systemBrightness;
    }



    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // This runs for every tap, not just shares, so an empty image url becomes a single space
        // before any share.
        if (TextUtils.isEmpty(shareImageUrl)) {
            shareImageUrl = " ";
        }
        if (viewId == R.id.ll_webview_share_wechat_circle) {
            // Each share target calls a different ActionListener method before sharing: moments
            // calls onDone, friend calls onStart, SINA calls onRetry and QQ calls onPause.
            if (shareCallback != null) {
                shareCallback.onDone();
            }
            share(SHARE_MEDIA.WEIXIN_CIRCLE);
        } else if (viewId == R.id.ll_webview_share_wechat_friend) {
            if (shareCallback != null) {
                shareCallback.onStart();
            }
            share(SHARE_MEDIA.WEIXIN);
        } else if (viewId == R.id.ll_webview_share_mocroblog) {
            // If the app for the SINA target isn't installed, a short toast is shown and the
            // method returns before closeDialog, so the popup stays open.
            if (!AppInstallChecker.isInstalled(activity.getApplicationContext(), "com.sina.weibo")) {
                ToastTextUtils.showShortText("请安装新浪微博");
                return;
            }
            if (shareCallback != null) {
                shareCallback.onRetry();
            }
            share(SHARE_MEDIA.SINA);
        } else if (viewId == R.id.ll_webview_share_qq) {
            if (shareCallback != null) {
                shareCallback.onPause();
            }
            share(SHARE_MEDIA.QQ);
        }
        else if (viewId == R.id.tv_webview_cancel) {
            closeDialog();
        }
        // Runs after every branch that didn't return, including taps on font buttons and ids that
        // match no branch.
        closeDialog();
    }
}
