/*
 * Connects a web page running in a BridgeWebView to native features: top-right menu buttons,
 * sharing, image preview and saving, map routes, photo and video picking with upload, HTTP
 * requests, downloaded files, ordering, payment and identity checks. One shared instance serves
 * all callers, and the current Activity sits in a static field that each getInstance call
 * replaces, so work is done against the page that called most recently. Page input arrives as JSON
 * strings or beans. setMoreButtonData and setTopViewAction store state that handleTopButtonClick
 * acts on later, and methods that open an asynchronous picker keep the BridgeCallback in mCallback
 * so that onPictureSelected can answer afterwards. Replies to the page are built by
 * buildResultJson, with 200 for success and 500 for failure, and clear drops the instance together
 * with its page-bound state.
 */
package com.galdara.commonbase.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.luck.picture.lib.entity.LocalMedia;
import com.galdara.commonbase.baselib.bean.discoverBean.NavigationBean;
import com.galdara.commonbase.baselib.bean.downloadFile.DownloadFileBean;
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean;
import com.galdara.commonbase.baselib.bean.userBean.CameraShootBean;
import com.galdara.commonbase.baselib.bean.userBean.UserInfoBean;
import com.galdara.commonbase.baselib.bean.webviewBean.PaySubBean;
import com.galdara.commonbase.baselib.bean.webviewBean.WebRequestBean;
import com.galdara.commonbase.baselib.bean.webviewBean.WebViewDownloadFileBean;
import com.galdara.commonbase.baselib.bean.webviewBean.WebViewMoreButtonBean;
import com.galdara.commonbase.baselib.bean.webviewBean.WebViewNewShareBean;
import com.galdara.commonbase.baselib.bean.webviewBean.WebViewResultBean;
import com.galdara.commonbase.baselib.bean.webviewBean.WebViewShareBean;
import com.galdara.commonbase.baselib.bean.webviewBean.WebViewUploadFileBean;
import com.galdara.commonbase.baselib.dialog.BottomSheetDialog;
import com.galdara.commonbase.baselib.dialog.ConfirmDialog;
import com.galdara.commonbase.baselib.dialog.LoadingDialog;
import com.galdara.commonbase.baselib.dialog.WebViewDetailsDialog;
import com.galdara.commonbase.baselib.utils.AppInstallChecker;
import com.galdara.commonbase.baselib.utils.BitmapUtils;
import com.galdara.commonbase.baselib.utils.FileOpenUtils;
import com.galdara.commonbase.baselib.utils.JsonUtils;
import com.galdara.commonbase.baselib.utils.LogUtils;
import com.galdara.commonbase.baselib.utils.LoginHelper;
import com.galdara.commonbase.baselib.utils.MapNavigator;
import com.galdara.commonbase.baselib.utils.PathUtils;
import com.galdara.commonbase.baselib.utils.PayResult;
import com.galdara.commonbase.baselib.utils.PictureSelectorHelper;
import com.galdara.commonbase.baselib.utils.PrivacyVerifyHelper;
import com.galdara.commonbase.baselib.utils.ResourceUtils;
import com.galdara.commonbase.baselib.utils.ShareUtils;
import com.galdara.commonbase.baselib.utils.StringUtils;
import com.galdara.commonbase.baselib.utils.ToastTextUtils;
import com.galdara.commonbase.baselib.utils.UserInfoDaoHelper;
import com.galdara.commonbase.baselib.video.trim.activity.VideoTrimActivity;
import com.galdara.commonbase.baselib.view.pop.PopupMenu;
import com.galdara.commonbase.web.jsBridge.BridgeCallback;
import com.galdara.commonbase.web.jsBridge.BridgeWebView;
import com.galdara.commonbase.wxapi.wxPay.WechatPayManager;
import com.galdara.commonbase.wxapi.wxPay.WechatPayReq;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.bean.SHARE_MEDIA;

import com.galdara.commonbase.R;
import app.download.file.DownloadFileManager;
import app.download.file.DownloadFileRepository;
import app.download.file.DownloadTaskListener;
import app.download.file.FileUtils;
import app.holder.ErrorCodes;
import app.cityservice.ui.PictureUploader;
import app.cityservice.ui.RealNameVerifier;
import app.face.FaceVerifyListener;
import app.face.FaceVerifyManager;
import app.face.ImageSaver;
import app.face.LogoutManager;
import net.jalvovia.CachedObserver;
import net.jalvovia.RetrofitClient;
import net.jalvovia.SchedulerTransformers;
import api.endpoints.ApiEndpoints;
import app.net.error.ApiException;
import file.picker.FilePickerBuilder;
import app.report.ShareDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds per-page state between bridge calls. That state lives until clear runs, and after clear
 * the next getInstance starts from a new object.
 */
public class WebNativeBridge {

    /**
     * 弹窗用
     */
    private ShareDialog settingsDialog;
    //单实例
    private static WebNativeBridge instance;
    /**
     * Static, so it outlives the instance. Set on every getInstance call and nulled by clear. Most
     * methods here use it rather than a parameter, so they act on whichever page called
     * getInstance last.
     */
    private static Activity mActivity;
    /**
     * 右上角按钮类型：uploadContent 是带上传的，setting 是带分享的
     */
    private String buttonType;
    /**
     * 带上传时上传的内容
     */
    private static List<WebViewMoreButtonBean.BtnListBean> btnList;
    /**
     * 带分享时 分享的数据，分享类型
     */
    private WebViewNewShareBean shareBean;
    /**
     * 回调
     */
    private BridgeCallback mCallback;
    /**
     * 上传地址
     */
    private String uploadUrl;
    /**
     * 加载中
     */
    private LoadingDialog mLoadingDialog;

    /**
     * 退出登录
     */
    private ConfirmDialog.Builder logoutDialog;
    /**
     * 数据
     */
    private static String mData;
    /**
     * 右上角按钮点击是属于分享
     */
    private String topViewAction;

    /**
     * 分享标题
     */
    private String shareTitle;
    /**
     * 分享内容
     */
    private String shareContent;
    /**
     * 分享图片
     */
    private String shareImage;

    /**
     * 分享样式类型
     */
    private int shareStyle;

    /**
     * Created on the first showShareDialog call and reused after that. It is bound to the Activity
     * and WebSettings of that first call until clear nulls it.
     */
    private WebViewDetailsDialog detailsDialog;

    private DismissListener dismissListener;
    private DataListener dataListener;

    /**
     * Subscription for the PayTask payment in pay. Only the latest one is kept, and clear disposes
     * it if it is still running.
     */
    private Disposable payDisposable;

    /**
     * Time in milliseconds when showShareDialog last displayed its dialog. It throttles repeated
     * share requests.
     */
    private long lastShareTime = 0;

    private final int requestCode = 0;

    /**
     * 获取实例
     *
     * @param activity 使用的页面
     * @return 实例
     */
    public static WebNativeBridge getInstance(Activity activity) {
        // Replaced even when the instance already exists, so an existing singleton is retargeted
        // to the newest caller.
        mActivity = activity;
        // Lazy creation. After clear sets instance to null, the next call builds a fresh object,
        // so instance fields such as buttonType and detailsDialog start out empty again.
        if (instance == null) {
            instance = new WebNativeBridge();
        }
        return instance;
    }

    /**
     * 单实例
     */
    private WebNativeBridge() {

    }

    public interface DataListener {
        void onData(String data);
    }

    public interface DismissListener {
        void onDismiss();
    }

    /**
     * 退出登录
     */
    public void showLogoutDialog() {
        // Runs before the show check, so the login state is updated even when the dialog is
        // already on screen and the method returns early.
        LogoutManager.getInstance(mActivity).handleLoginState(false, false);

        // Reuses the builder configured on the first call. Showing is skipped while
        // create().isShowing() reports true, which keeps a second prompt from stacking.
        if (logoutDialog != null) {
            if (logoutDialog.create().isShowing()) {
                return;
            }
            logoutDialog.create().show();
        } else {
            logoutDialog = new ConfirmDialog.Builder(mActivity);
            logoutDialog
                    .setTitle(ResourceUtils.getString(R.string.token_out))
                    .setPositiveButton("确定", (dialog, which) -> {
                        // The confirm button starts token login with the "backClick" and
                        // "tokenOut" arguments, then closes the dialog.
                        LoginHelper.loginWithToken(mActivity, "backClick", "tokenOut");
                        dialog.dismiss();
                    });

            if (!logoutDialog.create().isShowing()) {
                logoutDialog.create().show();
            }
        }
    }

    /**
     * 默认数据 用于刷新和分享
     *
     * @param data   数据
     * @param helper 回调
     * @param method 右上角按钮动作
     */
    public void setTopViewAction(String data, BridgeCallback helper, String method) {
        // Writes the static mData that setMoreButtonData also writes, so whichever of the two ran
        // last decides what shareFromData and showUploadMenu parse.
        mData = data;
        topViewAction = method;
        LogUtils.error("topViewButtonShowWithShare mData = " + mData + " topViewButtonShowWithShare = " + topViewAction);
    }

    /**
     * 处理上方右上角按钮点击事件
     */
    public void handleTopButtonClick(BridgeWebView webView, ImageView imageView, String title) {
        // buttonType wins over topViewAction. Once setMoreButtonData has set a type, a stored
        // topViewAction is never used. A "setting" type with a null shareBean makes the click do
        // nothing.
        if (!TextUtils.isEmpty(buttonType)) {
            switch (buttonType) {
                case "uploadContent":
                    //带上传时的上传内容
                    showUploadMenu(imageView);
                    break;
                case "setting":
                    //带分享时的分享内容
                    if (shareBean != null) {
                        // The settings dialog gets the live WebSettings of this WebView, so
                        // changes made in the dialog apply to the page on screen.
                        showShareSettingsDialog(shareBean, webView.getSettings(), webView);
                    }
                    break;
            }
        } else if (!TextUtils.isEmpty(topViewAction)) {
            // Only the "topViewButtonShowWithShare" action is handled. Any other stored action
            // ignores the click.
            if (topViewAction.equals("topViewButtonShowWithShare")) {
                shareFromData(webView);
            }
        }
    }

    /**
     * Reads mData as a share bean, so it needs setTopViewAction to have stored share-shaped JSON
     * first. The dialog is local and is not kept in detailsDialog.
     */
    private void shareFromData(BridgeWebView webView) {
        LogUtils.error("mData =1 " + mData);
        WebViewShareBean bean = JsonUtils.fromJson(mData, WebViewShareBean.class);
        String content = bean.getContent();
        String image = bean.getImage();
        String title = bean.getTitle();
        String url = bean.getUrl();
        WebViewDetailsDialog dialog = new WebViewDetailsDialog(mActivity, webView.getSettings(),
                shareStyle, true, false, false, false);
        dialog.setShareContent(url, title, content, image);
    }

    /**
     * 分享当前页面，新闻详情页附加 isShow=false
     */
    private void shareCurrentPage(BridgeWebView webView) {
        WebViewDetailsDialog dialog = new WebViewDetailsDialog(mActivity, webView.getSettings(),
                shareStyle, true, true, true, false);
        // For a news-detail page the flag is appended with '&'. For example,
        // ".../news-detail?id=7" is shared as ".../news-detail?id=7&isShow=false". Other pages are
        // shared with their URL unchanged.
        if (webView.getUrl().contains("news-detail")) {
            dialog.setShareContent(webView.getUrl() + "&isShow=false", shareTitle, shareContent, shareImage);
        } else {
            dialog.setShareContent(webView.getUrl(), shareTitle, shareContent, shareImage);
        }
    }

    public void setDataListener(DataListener dataListener) {
        this.dataListener = dataListener;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * 带上传的上传内容
     */
    private static void showUploadMenu(ImageView view) {
        // Needs btnList from an earlier setMoreButtonData call of type "uploadContent". With two
        // or more buttons a popup menu lists their titles, and with fewer the first button's
        // upload page opens directly.
        if (btnList.size() >= 2) {
            List<String> data = new ArrayList<>();
            for (int i = 0; i < btnList.size(); i++) {
                String btnTitle = btnList.get(i).getTitle();
                data.add(btnTitle);
            }
            // The popup is anchored to the tapped ImageView and closes on outside touch. Items and
            // the listener are attached after show().
            PopupMenu popupMenu = new PopupMenu(mActivity);
            popupMenu
                    .setWidth(80)
                    .setAnchor(view)
                    .setCanceledOnTouchOutside(true)
                    .setCornerRadius(6)
                    .setElevation(3)
                    .setTitleView(null)
                    .setFooter(null)
                    .show();

            popupMenu.setItems(data);
            popupMenu.setListener(new PopupMenu.PopupMenuListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, final int position) {
                    popupMenu.dismiss();
                    // position indexes btnList in the same order as the titles added to the menu
                    // above, so the clicked title and the button data match.
                    WebViewMoreButtonBean.BtnListBean buttons = btnList.get(position);
                    String btnTitle = buttons.getBtnTitle();
                    String submitDataURL = buttons.getSubmitDataURL();
                    String submitImageURL = buttons.getSubmitImageURL();
                    int submitType = buttons.getSubmitType();
                    String TextViewDefaultText = buttons.getTextViewDefaultText();
                    String title = buttons.getTitle();
                    // submitDic is taken from the raw mData JSON rather than the bean. The element
                    // at the same position of the "btnList" array is read, so that array and
                    // btnList must list the buttons in the same order.
                    JSONObject mObject = (JSONObject) JSON.parseObject(mData).getJSONArray("btnList").get(position);
                    LogUtils.error("oooo : " + mObject);
                    String submitDics = mObject.getString("submitDic");
                    // Only the first two menu positions navigate. Position 0 fills the bundle only
                    // when its title is "随手拍", with up to 9 images; otherwise navigation carries a
                    // null bundle. Later positions just close the menu.
                    if (position == 0) {
                        Bundle bundle = null;
                        if (btnTitle.equals("随手拍")) {
                            bundle = new Bundle();
                            bundle.putString("upDataUrl", submitDataURL);
                            bundle.putString("submitImageURL", submitImageURL);
                            bundle.putString("submitDic", submitDics);
                            bundle.putString("title", title);
                            bundle.putString("hintString", TextViewDefaultText);
                            bundle.putInt("submitType", submitType);
                            bundle.putInt("maxSelectNum", 9);
                        }
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/global/pictureselect").withBoolean("isWeb", true).withBundle("bundle", bundle).navigation();
                    } else if (position == 1) {
                        Bundle bundle = null;
                        if (btnTitle.equals("环境问题上报")) {
                            bundle = new Bundle();
                            bundle.putString("upDataUrl", submitDataURL);
                            bundle.putString("submitImageURL", submitImageURL);
                            bundle.putString("submitDic", submitDics);
                            bundle.putString("title", title);
                            bundle.putString("hintString", TextViewDefaultText);
                            bundle.putInt("submitType", submitType);
                            bundle.putInt("maxSelectNum", 3);
                        }
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/global/pictureselect").withBoolean("isWeb", true).withBundle("bundle", bundle).navigation();
                    }
                }
            });
        } else {
            // Single-button path: the bundle is always filled from the first entry, whatever its
            // title, with the 9-image limit.
            JSONObject mObject = (JSONObject) JSON.parseObject(mData).getJSONArray("btnList").get(0);
            LogUtils.error("oooo : " + mObject);
            String submitDics = mObject.getString("submitDic");
            LogUtils.error("submitDics : " + submitDics);
            WebViewMoreButtonBean.BtnListBean buttons = btnList.get(0);
            String btnTitle = buttons.getBtnTitle();
            String submitDataURL = buttons.getSubmitDataURL();
            String submitImageURL = buttons.getSubmitImageURL();
            int submitType = buttons.getSubmitType();
            String TextViewDefaultText = buttons.getTextViewDefaultText();
            String title = buttons.getTitle();
            Bundle bundle = new Bundle();
            bundle.putString("upDataUrl", submitDataURL);
            bundle.putString("submitImageURL", submitImageURL);
            bundle.putString("submitDic", submitDics);
            bundle.putString("title", title);
            bundle.putString("hintString", TextViewDefaultText);
            bundle.putInt("submitType", submitType);
            bundle.putInt("maxSelectNum", 9);
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/global/pictureselect").withBoolean("isWeb", true).withBundle("bundle", bundle).navigation();
        }
    }

    /**
     * 设置更多按钮数据
     *
     * @param data data数据
     */
    public void setMoreButtonData(String data, BridgeCallback helper) {
        // Overwrites the shared mData, so a later topViewButtonShowWithShare share reads this JSON
        // instead of the earlier share data.
        mData = data;
        WebViewMoreButtonBean bean = JsonUtils.fromJson(data, WebViewMoreButtonBean.class);
        buttonType = bean.getBtnType();
        // Only the field matching the type is refreshed. Switching from "uploadContent" to
        // "setting" leaves the old btnList in place, and an unknown type leaves both unchanged.
        if (buttonType.equals("uploadContent")) {
            btnList = bean.getList();
        } else if (buttonType.equals("setting")) {
            shareBean = bean.getShare();
        }
    }

    /**
     * 显示分享弹框
     *
     * @param data     data数据
     * @param webView  webView
     * @param activity activity
     * @param listener 弹框关闭监听
     */
    public void showShareDialog(String data, BridgeWebView webView, Activity activity, DismissListener listener) {
        // An empty type returns silently. No listener call and no dialog follow.
        WebViewShareBean bean = JsonUtils.fromJson(data, WebViewShareBean.class);
        String type = bean.getType();
        if (TextUtils.isEmpty(type)) {
            return;
        }
        String shareUrl = bean.getImage();
        // Built once with the first caller's activity and settings. Later calls reuse it even when
        // they pass another activity or WebView.
        if (detailsDialog == null) {
            detailsDialog = new WebViewDetailsDialog(activity, webView.getSettings(), true,
                    false, false, false);
        }
        // The listener is replaced on every call, including calls the throttle below drops, so
        // only the newest DismissListener is notified.
        detailsDialog.setDetailsActionListener(new WebViewDetailsDialog.DetailsActionListener() {


                @Override
                public void onDismiss() {
                    if (listener != null) {
                        listener.onDismiss();
                    }
                }

                @Override
                public void onExitCircle() {
                }
            });

        // Requests within 1500 ms of the last display are dropped. For example, with the last
        // display at 10 000 ms, a call at 11 200 (1200 later) is ignored and one at 11 600 (1600
        // later) is shown.
        if (System.currentTimeMillis() - lastShareTime > 1500) {
            // Type "2" hands the image address and type to the dialog. Every other non-empty type
            // shares a link built from url, title, content and image.
            if (type.equals("2")) {
                detailsDialog.setShareUrlAndType(shareUrl, type);
            } else {
                detailsDialog.setShareContent(bean.getUrl(), bean.getTitle(), bean.getContent(), shareUrl);
            }
            detailsDialog.initView();
            lastShareTime = System.currentTimeMillis();
        }
    }

    /**
     * 使用页面未关注的数据 无意义
     *
     * @param data data数据
     * @param helper helper
     */
    public void ignore(String data, BridgeCallback helper) {

    }

    /**
     * 照片预加后再查看大图
     */
    public void previewImages(String data, BridgeCallback helper, View view) {
        LogUtils.error("previewImageView : " + data);
        WebViewMoreButtonBean bean = JsonUtils.fromJson(data, WebViewMoreButtonBean.class);
        if (bean != null) {
            // An empty index becomes "0". The value is parsed with Integer.valueOf, so it must be
            // a decimal string.
            String index = TextUtils.isEmpty(bean.getIndex()) ? "0" : bean.getIndex();
            List<String> images = bean.getImages();
            String desc = bean.getDesc();
            // A null or empty image list answers 500 before any viewer opens. 200 is sent only
            // after the pager has been started.
            if (images == null || images.size() == 0) {
                helper.onResult(buildResultJson(500, "数据异常", null));
                return;
            }
            // The measured size of the passed view goes to the pager, so the view must already be
            // laid out for these to be non-zero.
            BitmapUtils.openImagePager(mActivity, images, Integer.valueOf(index), view.getMeasuredWidth(), view.getMeasuredHeight(), desc);
            helper.onResult(buildResultJson(200, "", null));
        } else {
            helper.onResult(buildResultJson(500, "数据异常", null));
        }
    }

    public void requestWithDialog(String imageUrl, LoadingDialog loadingDialog, BridgeCallback helper) {

        // ImageSaver does the download and save, using the supplied loading dialog. Each outcome
        // is turned into a single 200 or 500 reply.
        ImageSaver.getInstance(mActivity).saveImage(imageUrl, loadingDialog, new ImageSaver.SaveCallback() {
            @Override
            public void onError(String error) {
                helper.onResult(buildResultJson(500, error, null));
            }

            @Override
            public void onSuccess(String filePath) {
                helper.onResult(buildResultJson(200, filePath, null));
            }
        });
    }

    /**
     * 打开地图导航
     *
     * @param data  data数据
     * @param helper helper
     */
    public void openMapNavigation(String data, BridgeCallback helper) {
        NavigationBean bean = JsonUtils.fromJson(data, NavigationBean.class);
        // Latitude, longitude and address name must all be non-empty. A missing bean or any blank
        // field answers 500 and opens nothing.
        if (bean == null || TextUtils.isEmpty(bean.getLatitude())
                || TextUtils.isEmpty(bean.getLongitude())
                || TextUtils.isEmpty(bean.getAddressname())) {
            helper.onResult(buildResultJson(500, "数据异常", null));
            return;
        }
        // The reply is sent before the route chooser appears, so 200 only means the input was
        // accepted, not that a route was started.
        helper.onResult(buildResultJson(200, "", null));

        MapNavigator.getInstance(mActivity).showRouteChooser("", "", ""
                , bean.getLatitude(), bean.getLongitude(), bean.getAddressname(), "0");


    }

    /**
     * 打开摄像头或相册
     *
     * @param type   摄像头或相册
     * @param number 数量
     * @param helper helper
     */
    public void openCameraOrAlbum(String type, String number, BridgeCallback helper) {
        // Kept so that onPictureSelected can answer when the picker returns.
        mCallback = helper;
        // number must be a decimal integer string such as "3", or parseInt throws before anything
        // opens. The camera branch does not use the count.
        int maxSelect = Integer.parseInt(number);
        if (type.equals("camera")) {
            PictureSelectorHelper pictureSelectorHelper = new PictureSelectorHelper(mActivity, false);
            pictureSelectorHelper.requestCodeQRCodePermissions();
        } else {
            PictureSelectorHelper.openPictureSelector(mActivity, false, false, maxSelect, 2, true, false);
        }
    }

    /**
     * 开启视屏
     */
    public void startVideoCapture(CameraShootBean bean, BridgeCallback helper) {
        // Both the callback and the upload URL are read later by onPictureSelected's video branch.
        mCallback = helper;
        uploadUrl = bean.getUploadUrl();

        // "album" opens the trim screen for a result with request code 0. Any other type opens the
        // recorder, whose limit defaults to 15 when maxTime is null.
        if (bean.getType().equals("album")) {
            Intent intent = new Intent(mActivity, VideoTrimActivity.class);
            mActivity.startActivityForResult(intent, 0);
        } else {
            Integer maxTime = bean.getMaxTime();
            int time = maxTime == null ? 15 : maxTime;
            PictureSelectorHelper.openVideoSelector(mActivity, time);
        }
    }

    /** HTTP请求
     *
     * @param bean bean
     * @param helper helper
     */
    public void sendHttpRequest(WebRequestBean bean, BridgeCallback helper) {
        mCallback = helper;
        // A missing request type returns without any reply to the page.
        if (TextUtils.isEmpty(bean.getRequestType())) return;
        // Only the exact lowercase "get" issues a GET. Any other value, including "GET", is sent
        // as a POST with the data as its body.
        if (bean.getRequestType().equals("get")) {
            String urlGet = bean.getUrl();
            if (bean.getData() != null) {
                for (String key : bean.getData().keySet()) {
                    Object value = bean.getData().get(key);
                    urlGet += urlGet.contains("?") ? "&" + key + "=" + value : "?" + key + "=" + value;
                }
            }
            // Null headers become an empty map. The response is read on an io thread and delivered
            // on the main thread to ResponseObserver, which answers the page.
            RetrofitClient.getInstance().createService().getWithHeaders(urlGet, bean.getHeaders() == null ? new HashMap<>() : bean.getHeaders())
                    .compose(SchedulerTransformers.ioToMain())
                    .subscribe(new ResponseObserver(helper));
        } else {
            RetrofitClient.getInstance().createService()
                    .postWithHeaders(bean.getUrl(), bean.getHeaders() == null ? new HashMap<>() : bean.getHeaders(), bean.getData())
                    .compose(SchedulerTransformers.ioToMain())
                    .subscribe(new ResponseObserver(helper));
        }
    }

    /**
     * 移动端任意页面使用微信、QQ或新浪微博等第三方 SDK 进行分享
     *
     * @param shareBean 数据
     */
    public void shareToPlatform(WebViewNewShareBean shareBean) {
        if (shareBean == null) {
            return;
        }
        // WEIXIN is the starting value. The switch's default label falls into the "wxFriend" case,
        // so an unknown platform name also maps to WEIXIN.
        SHARE_MEDIA shareMedia = SHARE_MEDIA.WEIXIN;
        if (!TextUtils.isEmpty(shareBean.getSharePlatform())) {
            String sharePlatform = shareBean.getSharePlatform();
            switch (sharePlatform) {
                default:
                case "wxFriend":
                    shareMedia = SHARE_MEDIA.WEIXIN;
                    break;
                case "wxCircle":
                    shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
                    break;
                case "QQ":
                    shareMedia = SHARE_MEDIA.QQ;
                    break;
                case "weibo":
                    shareMedia = SHARE_MEDIA.SINA;
                    break;
            }
        }

        // An empty or unrecognized shareType does nothing, and no reply is sent in either case.
        if (!TextUtils.isEmpty(shareBean.getShareType())) {
            String shareType = shareBean.getShareType();
            switch (shareType) {
                case "shareUrl":
                    ShareUtils.shareWebUrl(mActivity, shareBean.getUrl(), shareBean.getTitle(),
                            shareBean.getDesc(), shareBean.getImage(), R.mipmap.ic_launch, shareMedia);
                    break;
                case "sharePicture":
                    ShareUtils.sharePicture(mActivity, shareBean.getImage(), shareMedia);
                    break;
                case "shareVideo":
                    ShareUtils.shareVideo(mActivity, shareBean.getVideo(), shareBean.getTitle(),
                            shareBean.getImage(), shareBean.getDesc(), shareMedia);
                    break;
                case "shareMusic":
                    ShareUtils.shareMusic(mActivity, shareBean.getMusic(), shareBean.getTitle(),
                            shareBean.getImage(), shareBean.getDesc(), "", shareMedia);
                    break;
                case "shareText":
                    ShareUtils.shareText(mActivity, shareBean.getDesc(), shareMedia);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 上传图片
     *
     * @param media 数据
     */
    public void onPictureSelected(int requestCode, int resultCode, Intent data, List<LocalMedia> media) {
        // Handles picker results for the photo and video flows. The chooseModel of the first item
        // decides the path for the whole batch, and replies go to the mCallback stored by the
        // method that opened the picker.
        if (media != null && media.size() > 0) {
            //上传图片
            int type = media.get(0).getChooseModel();
            if (type == 1) {
                Map<String, String> map = new HashMap<>();
                String url = "";
                // Builds ",a,b" for two files, and substring(1) then removes the leading comma to
                // give "a,b". Real paths of the compressed files are used.
                for (int i = 0; i < media.size(); i++) {
                    LocalMedia localMedia = media.get(i);
                    url = url + "," + PathUtils.getRealPath(localMedia.getCompressPath());
                }
                map.put("imageurl", url.substring(1));
                mCallback.onResult(buildResultJson(200, "", map));
            } else {

                // 上传视频
                if (mLoadingDialog == null) {
                    // Created lazily with the Activity current at that moment, then reused by
                    // later video uploads.
                    mLoadingDialog = new LoadingDialog(mActivity, R.style.custom_loading_dialog);
                }

                mLoadingDialog.show();

                PictureUploader.builder()
                        .setActivity(mActivity)
                        .setMediaList(media)
                        .setLoadingDialog(mLoadingDialog)
                        .setUploadUrl(!TextUtils.isEmpty(uploadUrl) ? uploadUrl : "https://upload-host.example/img/more")
                        .setVideoType("shoot_video")
                        .start()
                        .setSingleCallback(new PictureUploader.UploadListener.OnSingleUploadListener() {
                            @Override
                            public void onSingleUploaded(String imgUrl, List<String> result) {
                                // Answers once for each result URL that ends in "mp4". Two such
                                // URLs produce two replies on the same callback.
                                if (result != null) {
                                    for (String url : result) {
                                        if (url.endsWith("mp4")) {
                                            mCallback.onResult(buildResultJson(200, "", url));
                                        }
                                    }
                                }
                            }
                        });
            }
        }
    }

    /**
     * 显示选择
     *
     * @param type   最大选择数量
     * @param helper helper
     */
    public void showPhotoSourceDialog(String type, BridgeCallback helper) {
        mCallback = helper;
        // type carries the maximum number of images. It must parse as an integer before the sheet
        // is shown.
        int maxSelect = Integer.parseInt(type);
        List<String> options = new ArrayList<String>();
        options.add(ResourceUtils.getString(R.string.shoot));
        options.add(ResourceUtils.getString(R.string.album_photo));
        BottomSheetDialog dialog = new BottomSheetDialog(mActivity);
        dialog.show();
        dialog.showItems(options);
        dialog.setListener(new BottomSheetDialog.OnBottomSheetItemListener() {
            // Cancelling sends no reply, so the page gets no answer for a dismissed sheet.
            @Override
            public void onCancel() {

            }

            @Override
            public void onItemSelected(int position) {
                // Index 0 is the shoot option and index 1 the album option, matching the order
                // they were added to options.
                if (position == 0) {
                    //拍照
                    PictureSelectorHelper pictureSelectorHelper = new PictureSelectorHelper(mActivity, false);
                    pictureSelectorHelper.requestCodeQRCodePermissions();
                } else if (position == 1) {
                    //相册
                    PictureSelectorHelper.openPictureSelector(mActivity, false, false, maxSelect, 2, true, false);
                }
            }
        });
    }

    /**
     * 已下载文件列表
     *
     * @param bizType 业务类型
     * @param helper  helper
     */
    public void listDownloadFiles(String bizType, BridgeCallback helper) {
        // Reports every file already downloaded for the current user and business type. The user
        // record is checked first, then the Activity.
        mCallback = helper;
        UserInfoBean userInfoBean = UserInfoDaoHelper.queryUserInfo();
        if (userInfoBean == null) {
            mCallback.onResult(buildResultJson(500, "未获取到用户信息", null));
            return;
        }
        if (mActivity == null) {
            mCallback.onResult(buildResultJson(500, "页面信息异常", null));
            return;
        }
        List<DownloadFileBean> list =
                FileUtils.INSTANCE.getExistingDownloads(mActivity, userInfoBean.userId, bizType);
        List<WebViewDownloadFileBean> resultList = new ArrayList<>();
        // Copies only bizType, url, fileName and id into the page-facing bean. An empty result
        // still answers 200 with an empty list.
        for (DownloadFileBean downloadFileBean : list) {
            resultList.add(new WebViewDownloadFileBean(
                    downloadFileBean.bizType,
                    downloadFileBean.url,
                    downloadFileBean.fileName,
                    downloadFileBean.id
            ));
        }
        mCallback.onResult(buildResultJson(200, "成功", resultList));
    }

    /**
     * 下载文件
     *
     * @param fileBean fileBean
     * @param helper   helper
     * @param notifier 下载结果通知
     */
    public void downloadFile(WebViewDownloadFileBean fileBean, BridgeCallback helper, PayStatusNotifier notifier) {
        // Validation failures answer 500 through the callback. The final download result arrives
        // later through the notifier.
        mCallback = helper;
        UserInfoBean userInfoBean = UserInfoDaoHelper.queryUserInfo();
        if (userInfoBean == null) {
            mCallback.onResult(buildResultJson(500, "未获取到用户信息", null));
            return;
        }
        if (mActivity == null) {
            mCallback.onResult(buildResultJson(500, "页面信息异常", null));
            return;
        }
        if (TextUtils.isEmpty(fileBean.bizType) || TextUtils.isEmpty(fileBean.downloadUrl)) {
            mCallback.onResult(buildResultJson(500, "参数异常", null));
            return;
        }
        // Sent before the download starts, so 200 means the request was accepted. Completion or
        // failure is reported separately.
        mCallback.onResult(buildResultJson(200, "成功", null));
        DownloadFileManager.Companion.getInstance().startDownload(
                userInfoBean.userId,
                fileBean.downloadUrl,
                fileBean.fileName,
                fileBean.bizType,
                new DownloadTaskListener() {

                    @Override
                    public void taskEnd(@org.jetbrains.annotations.NotNull com.liulishuo.okdownload.DownloadTask task,
                                          @org.jetbrains.annotations.NotNull com.liulishuo.okdownload.core.cause.EndCause cause,
                                          @org.jetbrains.annotations.Nullable Exception realCause,
                                          @org.jetbrains.annotations.NotNull com.liulishuo.okdownload.SpeedCalculator model) {
                        super.taskEnd(task, cause, realCause, model);
                        // On completion the task tag is looked up again in the repository to
                        // obtain the stored record and its id. If the tag is not a
                        // DownloadFileBean or no record is found, 200 is still sent, with null
                        // data.
                        if (cause == com.liulishuo.okdownload.core.cause.EndCause.COMPLETED) {
                            Object object = task.getTag();
                            WebViewDownloadFileBean resultBean = null;
                            if (object instanceof DownloadFileBean) {
                                DownloadFileBean tempBean = ((DownloadFileBean) object);
                                DownloadFileBean downloadFileBean = DownloadFileRepository.INSTANCE
                                        .findFileByKey(tempBean.userId, tempBean.bizType, tempBean.url, tempBean.fileName);

                                if (downloadFileBean != null) {
                                    resultBean = new WebViewDownloadFileBean(
                                            downloadFileBean.bizType,
                                            downloadFileBean.url,
                                            downloadFileBean.fileName,
                                            downloadFileBean.id);
                                }
                            }

                            if (notifier != null)
                                notifier.notifyDownloadStatus(200, "成功", resultBean);
                        } else if (isRetryEnabled()) {
                            if (notifier != null) {
                                String exeError = "";
                                if (realCause != null)
                                    exeError = realCause.getLocalizedMessage();
                                notifier.notifyDownloadStatus(500, exeError, null);
                            }
                        }
                    }

                }
        );
    }

    public String getButtonType() {
        return buttonType;
    }

    /**
     * Turns a raw HTTP response into one page reply: the body text as the data of a 200, or the
     * error message in a 500.
     */
    private class ResponseObserver<ResponseBody> implements Observer<okhttp3.ResponseBody> {

        private final BridgeCallback callback;

        ResponseObserver(BridgeCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onSubscribe(Disposable e) {

        }

        @Override
        public void onNext(okhttp3.ResponseBody value) {
            try {
                if (callback != null) {
                    // Reading the body with string() can throw IOException, which is answered as a
                    // 500 with that exception's message.
                    String data = buildResultJson(200, "", value.string());
                    callback.onResult(data);
                }

            } catch (IOException e) {
                e.printStackTrace();
                if (callback != null) {
                    callback.onResult(buildResultJson(500, e.getMessage(), null));
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            if (callback != null) {
                callback.onResult(buildResultJson(500, e.getMessage(), null));
            }
        }

        @Override
        public void onComplete() {

        }
    }

    /**
     * Places an order and broadcasts the result as a sticky ErrorCodes event with code 200015. It
     * is sticky so that a subscriber registering afterwards still receives it. A failure posts the
     * same code with an empty string and shows a toast.
     */
    public void createOrder(final CompositeDisposable disposables, String productId, String totalFee, String sign) {
        RetrofitClient.getInstance().createService().placeOrder(productId, totalFee)
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new CachedObserver<ResponseBean<String>>(mActivity, null) {

                    @Override
                    public void onFailure(ApiException e) {
                        EventBus.getDefault().postSticky(new ErrorCodes(200015, ""));
                        ToastTextUtils.showShortText("失败 ： " + e.code);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Registering the subscription lets the caller cancel the request by
                        // disposing its CompositeDisposable.
                        if (disposables != null) {
                            disposables.add(d);
                        }
                    }

                    @Override
                    public void onSuccess(ResponseBean<String> data) {
                        LogUtils.error("order 成功: " + data.data);
                        EventBus.getDefault().postSticky(new ErrorCodes(200015, data.data));
                    }
                });
    }

    /**
     * 支付
     *
     * @param activity activity
     * @param bean     bean
     * @param callback callback
     */
    public void pay(final Activity activity, PaySubBean bean, BridgeCallback callback) {

        String payType = bean.getPayType();
        // An empty payType returns without a reply.
        if (TextUtils.isEmpty(payType)) return;
        if (payType.equals("wxPay")) {
            // The installation check applies only to "wxPay". Without the app installed, a toast
            // and a 500 reply end the call.
            boolean isWChatInstalled = AppInstallChecker.isInstalled(mActivity.getApplicationContext(), "com.tencent.mm"); //安装微信
            if (!isWChatInstalled) {
                ToastTextUtils.showShortText("请先安装微信");
                callback.onResult(buildResultJson(500, "未安装微信", null));
                return;
            }
        }

        if (payType.equals("wxPay")) {
            String appId = bean.getAppId();
            String partnerId = bean.getPartnerId();
            String prepayId = bean.getPrepayId();
            String nonceStr = bean.getNonceStr();
            String timestamp = bean.getTimestamp();
            String packageValue = bean.getPackageValue();
            String sign = bean.getSign();

            WechatPayReq wechatPayReq = new WechatPayReq.Builder()
                    .setActivity(activity)
                    .setAppId(appId)
                    .setPartnerId(partnerId)
                    .setPrepayId(prepayId)
                    .setPackageValue(packageValue)
                    .setNonceStr(nonceStr)
                    .setTimestamp(timestamp)
                    .setSign(sign)
                    .build();
            // The wxPay result is not answered through callback in this method.
            WechatPayManager.getInstance().sendRequest(wechatPayReq);
        } else {
            // Every other payType is handled by PayTask. prepayId is used as its order string and
            // must be non-empty.
            if (TextUtils.isEmpty(bean.getPrepayId())) {
                callback.onResult(buildResultJson(500, "参数异常", null));
                return;
            }
            // payV2 blocks until the payment screen returns, so it runs on Schedulers.io(). The
            // result map is handled on the main thread.
            payDisposable = io.reactivex.Observable.just(bean.getPrepayId()).map(new Function<String, Map<String, String>>() {
                @Override
                public Map<String, String> apply(String s) throws Exception {
                    PayTask alipay = new PayTask(activity);
                    Map<String, String> result = alipay.payV2(s, true);
                    return result;
                }
            })
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.functions.Consumer<Map<String, String>>() {
                        @Override
                        public void accept(Map<String, String> resultMap) throws Exception {
                            PayResult payResult = new PayResult(resultMap);
                            String resultStatus = payResult.getResultStatus();
                            // 判断resultStatus 为9000则代表支付成功
                            if (TextUtils.equals(resultStatus, "9000")) {
                                EventBus.getDefault().post(new ErrorCodes(200010, "9000"));


                            } else {
                                EventBus.getDefault().post(new ErrorCodes(200010, payResult.getResultStatus()));


                            }
                        }
                    });

        }
    }

    /**
     * 验证
     *
     * @param type     faceCompare（人脸采集）或 privatePassword（私密密码）
     * @param callback 回调
     */
    public void verifyIdentity(String type, BridgeCallback callback) {
        // The guide page is opened and face verification is started in the same call. The listener
        // answers 200 on success and 500 on failure.
        if (TextUtils.equals(type, "faceCompare")) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/faceCollectGuide")
                    .withInt("type", 4)
                    .withInt("privacy_type", 1)
                    .navigation();
            FaceVerifyManager.Companion.getINSTANCE().startFaceVerify(mActivity, new FaceVerifyListener() {
                @Override
                public void onSuccess() {
                    callback.onResult(buildResultJson(200, "成功", null));
                }

                @Override
                public void onFailure(@NonNull String errorCode, @NonNull String errorMessage) {
                    callback.onResult(buildResultJson(500, "失败", null));
                }
            });
        } else if (TextUtils.equals(type, "privatePassword")) {
            // Requires a logged-in user and a true result from checkPrivacyPassword(null) before
            // privacy verification starts. That verification path sends no reply here, while each
            // refusal, like any unknown type, answers 500.
            if (RealNameVerifier.getInstance(mActivity).hasLoginUser()) {
                if (RealNameVerifier.getInstance(mActivity).checkPrivacyPassword(null)) {
                    PrivacyVerifyHelper.Companion.getInstance(mActivity)
                            .verifyPrivacy("privacyOperationH5");
                } else {
                    callback.onResult(buildResultJson(500, "失败", null));
                }
            } else {
                callback.onResult(buildResultJson(500, "失败", null));
            }
        } else {
            callback.onResult(buildResultJson(500, "失败", null));
        }
    }

    /**
     * 制作回调json
     *
     * @param errorCode 状态码
     * @param msg       失败时的信息
     * @param data      数据
     * @return json
     */
    public String buildResultJson(int errorCode, String msg, Object data) {
        // On 200 the message is always replaced with "成功". For example, (500, "参数异常", null) keeps
        // its text, but (200, "x", map) sends "成功". Caller text reaches the page only on failure.
        WebViewResultBean resultBean = new WebViewResultBean(errorCode, data, errorCode == 200 ? "成功" : msg);
        return resultBean.getJson();
    }



    /**
     * 清除
     */
    public void clear() {
        // Clears page-bound state. Setting instance to null makes the next getInstance build a
        // fresh object.
        buttonType = null;
        instance = null;
        mCallback = null;
        btnList = null;
        if (detailsDialog != null) {
            detailsDialog = null;
        }
        // Stops a PayTask payment that is still running, so its result handler does not run after
        // the page is gone.
        if (payDisposable != null && !payDisposable.isDisposed()) {
            payDisposable.dispose();
        }

        // Runs while mActivity is still set, since mActivity is nulled only afterwards.
        ImageSaver.getInstance(mActivity).release();
        WebViewDetailsDialog.release();
        mActivity = null;
    }

    /**
     * 打开文件管理器
     *
     * @param uploadFileBean 配置
     */
    public void openFileManager(WebViewUploadFileBean uploadFileBean) {
        // Missing or unreadable limits fall back to 5 files and 30720. The size is multiplied by
        // 1024 below, so the default reaches the picker as 31 457 280.
        int maxNumber = (int) StringUtils.parseLimit(uploadFileBean.maxNum, 5);
        long maxFileSize = StringUtils.parseLimit(uploadFileBean.maxFileSize, 30720);
        String uploadUrl = uploadFileBean.uploadUrl;
        // An empty upload URL falls back to ApiEndpoints.imageUrlMore.
        uploadUrl = TextUtils.isEmpty(uploadUrl) ? ApiEndpoints.imageUrlMore : uploadUrl;
        // The picker reports back through the Activity's result handling under request code 103,
        // browsing from the shared storage root.
        new FilePickerBuilder()
                .withActivity(mActivity)
                .setTitle("文件管理")
                .setRequestCode(103)
                .setMutilyMode(true)
                .setMaxNum(maxNumber)
                .setPath("/storage/emulated/0/")
                .setMaxFileSize(maxFileSize * 1024)
                .setChooseMode(true)
                .setUploadUrl(uploadUrl)
                .start();
    }

    /**
     * 打开已下载的文件
     *
     * @param fileBean 文件信息
     * @param callback 回调
     */
    public void openDownloadedFile(WebViewDownloadFileBean fileBean, BridgeCallback callback) {
        mCallback = callback;
        UserInfoBean userInfoBean = UserInfoDaoHelper.queryUserInfo();
        if (userInfoBean == null) {
            mCallback.onResult(buildResultJson(500, "未获取到用户信息", null));
            return;
        }
        if (mActivity == null) {
            mCallback.onResult(buildResultJson(500, "页面信息异常", null));
            return;
        }
        // Accepts either a non-zero localFileId or all three of bizType, downloadUrl and fileName.
        // Input missing both forms answers 500.
        if ((TextUtils.isEmpty(fileBean.bizType) || TextUtils.isEmpty(fileBean.downloadUrl) || TextUtils.isEmpty(fileBean.fileName)) && fileBean.localFileId == 0) {
            mCallback.onResult(buildResultJson(500, "参数异常", null));
            return;
        }

        DownloadFileBean downloadFileBean;
        // The id lookup is preferred whenever it is non-zero. Otherwise the record is found by
        // user, business type, URL and file name.
        if (fileBean.localFileId != 0)
            downloadFileBean = DownloadFileRepository.INSTANCE.findById(fileBean.localFileId);
        else
            downloadFileBean = DownloadFileRepository.INSTANCE.findFileByKey(userInfoBean.userId, fileBean.bizType, fileBean.downloadUrl, fileBean.fileName);
        // Opening the file sends no reply. Only a missing record, missing path or missing file on
        // disk answers 500.
        if (downloadFileBean != null && downloadFileBean.filePath != null) {
            File file = new File(downloadFileBean.filePath);
            if (file.exists()) {
                FileOpenUtils.FileOpener.openFile(mActivity, file.getAbsolutePath());
            } else
                mCallback.onResult(buildResultJson(500, "未找到该文件", null));
        } else
            mCallback.onResult(buildResultJson(500, "未找到该文件", null));
    }

    /**
     * 分享设置展示
     */
    public void showShareSettingsDialog(WebViewNewShareBean shareBean,WebSettings settings,WebView webView) {
        // The dialog is created once with the screen-light and font-size flags of the first bean.
        // Later beans still provide content but do not change those flags.
        if (settingsDialog == null) {
            settingsDialog = new ShareDialog(mActivity,settings, shareBean.isShowScreenLight(), shareBean.isShowFontSize());
        }
        // A second request while the dialog is on screen is ignored.
        if (!settingsDialog.isShowing()) {
            settingsDialog.showShareDialog(shareBean,webView);
        }

    }
}
