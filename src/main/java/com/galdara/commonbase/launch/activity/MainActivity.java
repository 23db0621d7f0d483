/*
 * Hosts the app's main screen: a view pager whose bottom tabs come from the server, plus a staged
 * start-up covering privacy consent, SDK setup, zone resolution, update check, ads and opened push
 * messages. initLocation registers for EventBus, builds the empty pager and asks the update
 * presenter for user state. Once onUserStateUpdated runs, the privacy agreement gates initSdks.
 * showAllZone stores the current zone and requests app-global settings, whose callback starts the
 * update check and the tab and splash-ad requests. Presenters are created lazily and report back
 * through the contract callbacks here, while other screens steer this one with ErrorCodes events
 * keyed by code.
 */
package com.galdara.commonbase.launch.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPluginPlatformInterface;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.internal.LinkedTreeMap;
import com.galdara.commonbase.baselib.base.BaseActivity;
import com.galdara.commonbase.baselib.bean.CheckApkUpdateBean;
import com.galdara.commonbase.baselib.bean.cityServiceBean.AuthInfoBean;
import com.galdara.commonbase.baselib.bean.cityServiceBean.ServiceInfoBean;
import com.galdara.commonbase.baselib.bean.homeBean.AdBigBean;
import com.galdara.commonbase.baselib.bean.homeBean.AllZoneInfo;
import com.galdara.commonbase.baselib.bean.homeBean.AllZoneResponseBean;
import com.galdara.commonbase.baselib.bean.homeBean.AppGlobalBean;
import com.galdara.commonbase.baselib.bean.homeBean.ZoneBottomTab;
import com.galdara.commonbase.baselib.bean.homeBean.ZoneResponseBean;
import com.galdara.commonbase.baselib.bean.jPushBean.ThirdPushBean;
import com.galdara.commonbase.baselib.bean.myBean.MyInfoBean;
import com.galdara.commonbase.baselib.bean.userBean.SecurityDetailBean;
import com.galdara.commonbase.baselib.bean.userBean.UserInfoBean;
import com.galdara.commonbase.baselib.dialog.AdvertisingDialog;
import com.galdara.commonbase.baselib.dialog.AuthorizationDialog;
import com.galdara.commonbase.baselib.dialog.CustomMessageDialog;
import com.galdara.commonbase.baselib.jpush.dispatch.JPushHandler;
import com.galdara.commonbase.baselib.jpush.dispatch.LocalMessageBridge;
import com.galdara.commonbase.baselib.utils.ActivityCollector;
import com.galdara.commonbase.baselib.utils.AppRouter;
import com.galdara.commonbase.baselib.utils.ColorUtils;
import com.galdara.commonbase.baselib.utils.GrayscaleHelper;
import com.galdara.commonbase.baselib.utils.JsonUtils;
import com.galdara.commonbase.baselib.utils.LogUtils;
import com.galdara.commonbase.baselib.utils.MmkvStore;
import com.galdara.commonbase.baselib.utils.NotificationUtils;
import com.galdara.commonbase.baselib.utils.PermissionHelper;
import com.galdara.commonbase.baselib.utils.ResourceUtils;
import com.galdara.commonbase.baselib.utils.SdkInitializer;
import com.galdara.commonbase.baselib.utils.ShakeDetector;
import com.galdara.commonbase.baselib.utils.SystemUtils;
import com.galdara.commonbase.baselib.utils.TimeWindowUtils;
import com.galdara.commonbase.baselib.utils.ToastTextUtils;
import com.galdara.commonbase.baselib.utils.UserInfoDaoHelper;
import com.galdara.commonbase.baselib.utils.WindowHelper;
import com.galdara.commonbase.baselib.utils.ZoneUtils;
import com.galdara.commonbase.baselib.view.NoTouchViewPager;
import com.galdara.commonbase.baselib.view.bottom_tab.PageNavigationView;
import com.galdara.commonbase.baselib.view.bottom_tab.item.BaseTabItem;
import com.galdara.commonbase.baselib.view.bottom_tab.item.NormalItemView;

import com.galdara.commonbase.R;
import com.galdara.commonbase.R2;
import app.home.HomeAdPresenter;
import app.config.FlagHolder;
import app.config.GlobalConfig;
import app.config.ThemeColors;
import app.contract.AdContract;
import app.contract.AllZoneContract;
import app.contract.SecurityContract;
import app.contract.ServiceInfoContract;
import app.contract.UserInfoContract;
import app.holder.ErrorCodes;
import app.image.GlideImageLoader;
import app.user.presenter.AreaListPresenter;
import app.user.presenter.ServiceAuthPresenter;
import app.user.presenter.UserInfoPresenter;
import app.face.AMapSearchManager;
import app.face.BuryPointReporter;
import app.cityservice.ui.CityServiceController;
import app.cityservice.ui.LocationHelper;
import app.cityservice.ui.RealNameVerifier;
import app.download.ApkUpdater;
import app.manager.AgreementManager;
import app.manager.UnifyJumpManager;
import app.manager.ZoneInfoManager;
import app.city.core.home.adapter.HomePagerAdapter;
import home.contract.HomeContract;
import home.contract.UpdateContract;
import home.presenter.HomePresenter;
import home.presenter.UpdatePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Main activity hosting the bottom tab navigation, zone handling, location, push notifications,
 * ads and the privacy agreement, each backed by its own presenter.
 */
@Route(path = "/home/MainActivity")
public class MainActivity extends BaseActivity implements
        UserInfoContract.UserInfoView, AdContract.AdView, HomeContract.View,
        ServiceInfoContract.ServiceInfoView, UpdateContract.View, SecurityContract.SecurityView,
        AllZoneContract.AllZoneView {
    private static final String TAG = MainActivity.class.getSimpleName();

    /**
     * Created in initLocation only when GlobalConfig reports enabled; its sensor is unregistered
     * in onDestroy.
     */
    private ShakeDetector floatWindowHelper;
    /**
     * Created in initSdks, so onStart and onStop forward lifecycle calls to it only after privacy
     * consent.
     */
    private JPluginPlatformInterface pluginInterface;
    private LocationHelper zoneRepository;
    private UserInfoPresenter zoneHomePresenter;
    private ServiceAuthPresenter loginPresenter;
    private CustomMessageDialog updateDialog, miuiPermissionDialog;
    private AuthorizationDialog messageNoticeDialog;
    private HomeAdPresenter zoneListPresenter;
    private AdvertisingDialog adDialog;
    private HomePagerAdapter pagerAdapter;
    private com.galdara.commonbase.baselib.view.bottom_tab.BottomTabNavigator bottomTabLayout;
    private AdBigBean adBigBean;
    private String jumpLink;
    private UpdatePresenter homePresenter;
    private HomePresenter zonePresenter;
    private CheckApkUpdateBean apkUpdateBean;
    private AreaListPresenter recommendPresenter;
    private UserInfoBean userInfo;
    /**
     * Tab index last requested through event 100044; showServiceInfo reads it to decide whether a
     * real-name check must pass before the tab is selected.
     */
    private int tabIndex;
    private List<ZoneBottomTab> zoneBottomTabs;
    /**
     * Public flag set when event 100066 arrives, just before the ad request is repeated.
     */
    public boolean refreshRequired;
    /**
     * Set after the update flow ends with no update or a dismissed prompt, the same point at which
     * ads load and the launch intent's push payload is handled.
     */
    private boolean updateChecked;
    private int selectedTabState = -1;
    /**
     * Time of the previous back press, compared in onKeyDown against a 2000 ms window; 0 makes the
     * first press always show the toast.
     */
    private long lastBackPressTime = 0L;
    // ============= 控件 =============
    @BindView(R2.id.viewpager)
    NoTouchViewPager viewPager;
    @BindView(R2.id.tab)
    PageNavigationView tab;
    @BindView(R2.id.iv_preload)
    ImageView ivPreload;
    @BindView(R2.id.iv_little_ad)
    ImageView ivLittleAd;

    public static void start(Context context) {
        startWithIntent(context, null);
    }

    /**
     * CLEAR_TOP with SINGLE_TOP reuses a running instance, which then receives the intent in
     * onNewIntent. The given intent's extras and data URI are copied so that a push payload in
     * either place reaches handleThirdPushIntent.
     */
    public static void startWithIntent(Context context, Intent extras) {
        Intent intent = new Intent();
        intent.setClass(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (extras != null) {
            intent.putExtras(extras);
            intent.setData(extras.getData());
        }
        context.startActivity(intent);
    }

    /**
     * Creates the update presenter once and reuses it. loadHomeInfo shares the same instance for
     * the user-state request.
     */
    private void refreshHome() {
        if (homePresenter == null) {
            homePresenter = new UpdatePresenter(this, this);
            addPresenter(homePresenter);
        }
        homePresenter.checkApkUpdate();
    }

    /**
     * With notifications off, the prompt is gated by a timestamp stored under
     * "open_notification_permission". 7 * 24 * 3600 * 1000L is 604,800,000 ms, seven days. The
     * dialog shows and the time is saved only when isWithinTimeLimit returns false, so a stored 0
     * on first run reaches the dialog when that check fails for it. With notifications on, the
     * MIUI background-popup check runs instead.
     */
    private void checkNotificationPermission() {
        if (!NotificationUtils.isNotificationEnabled(this)) {
            long lastNotificationTime = MmkvStore.getInstance(this).getLong("open_notification_permission", 0L);
            LogUtils.infoWithTag(TAG, "lastTime=" + lastNotificationTime);
            boolean shouldShowDialog = TimeWindowUtils.isWithinTimeLimit(lastNotificationTime, 7 * 24 * 3600 * 1000L);
            if (!shouldShowDialog) {
                showNotificationDialog();
                MmkvStore.getInstance(this).putLong("open_notification_permission", System.currentTimeMillis());
            }
        } else {
            showMiuiPermissionDialog();
        }
    }

    private void showPrivacyPolicy() {
        AgreementManager.Companion.getInstance().loadAgreement(this, null);
    }

    // Caches the current coordinates for later requests
    private void requestLocation() {
        AMapSearchManager locationManager = new AMapSearchManager(this);
        locationManager.getCurrentLocation((currentLocation) -> {
            double latitude = currentLocation.getLatitude();
            //获取经度
            String longitude = String.valueOf(currentLocation.getLongitude());
            String latitudes = String.valueOf(latitude);
            MmkvStore.getInstance(this).putString("longitude", longitude);
            MmkvStore.getInstance(this).putString("latitude", latitudes);
        });
    }

    /**
     * Lazily creates the ad presenter and calls onAdClicked then onAdClosed on it. Callers are the
     * update callbacks and events 100066 and 100063.
     */
    private void loadZoneData() {
        if (zoneListPresenter == null) {
            zoneListPresenter = new HomeAdPresenter(this, this);
            addPresenter(zoneListPresenter);
        }
        zoneListPresenter.onAdClicked();
        zoneListPresenter.onAdClosed();
    }

    private void loadAllZones() {
        if (zonePresenter == null) {
            zonePresenter = new HomePresenter(this, this);
            addPresenter(zonePresenter);
        }
        zonePresenter.loadAppGlobal();
    }

    /**
     * Maps the module ids "my" and "home" to tabs built from bundled drawables and fixed labels.
     * Any other id yields null.
     */
    private BaseTabItem createTabItem(String moduleId) {
        BaseTabItem bottomItem1;
        switch (moduleId) {
            case "my":
                bottomItem1 = createNormalTab(
                        R.drawable.ic_home_my_unselect,
                        R.drawable.ic_home_my_select,
                        "我的"
                );
                break;
            case "home":
                bottomItem1 = createNormalTab(
                        R.drawable.ic_home_home_unselect,
                        R.drawable.ic_home_home_select,
                        "首页"
                );
                break;
            default:
                bottomItem1 = null;
                break;
        }
        return bottomItem1;

    }

    /**
     * Shares the zone presenter with loadAllZones and asks it for the bottom tabs and then the
     * splash ad.
     */
    private void refreshZoneInfo() {
        if (zonePresenter == null) {
            zonePresenter = new HomePresenter(this, this);
            addPresenter(zonePresenter);
        }
        zonePresenter.loadZoneTabs();
        zonePresenter.loadSplashAd();
    }

    private void loadHomeInfo() {
        if (homePresenter == null) {
            homePresenter = new UpdatePresenter(this, this);
            addPresenter(homePresenter);
        }
        homePresenter.checkUserState();
    }

    /**
     * Starts the zone chain. Its result is handled in showAllZone, which in turn drives
     * loadAllZones.
     */
    private void initRecommend() {
        if (recommendPresenter == null) {
            recommendPresenter = new AreaListPresenter(this, this);
        }
        recommendPresenter.loadAllZone();
    }

    /**
     * The payload is read from the intent's data string first. Only when that is empty does it
     * fall back to the "JMessageExtra" extra, so a data URI takes priority over the extra.
     */
    private void handleThirdPushIntent() {
        Intent receivedIntent = getIntent();
        if (receivedIntent == null) {
            return;
        }
        String thirdPushString = receivedIntent.getDataString();
        Bundle extras = receivedIntent.getExtras();
        if (TextUtils.isEmpty(thirdPushString) && extras != null) {
            thirdPushString = extras.getString("JMessageExtra");
        }
        Log.d(TAG, "thirdPushString=" + thirdPushString);
        handlePushString(thirdPushString);
    }

    /**
     * Without a msg_id, the whole raw JSON is handed to JPushHandler as the EXTRA bundle string.
     * With one, only n_extras is forwarded, and only when Gson parsed it as a LinkedTreeMap,
     * Gson's default for an untyped object; it is re-serialized to JSON. The open is reported to
     * JPush with msg_id and rom_type narrowed to a byte whether or not extras were forwarded.
     * Unparseable JSON (a null bean) does nothing.
     */
    private void handlePushString(String thirdPushString) {
        if (TextUtils.isEmpty(thirdPushString)) {
            return;
        }
        ThirdPushBean thirdPushBean = JsonUtils.fromJson(thirdPushString, ThirdPushBean.class);
        if (thirdPushBean != null) {
            Bundle content = new Bundle();
            if (TextUtils.isEmpty(thirdPushBean.getMsg_id())) {
                content.putString("cn.jpush.android.EXTRA", thirdPushString);
                JPushHandler.getInstance(this).handleNotificationOpen(content);
            } else {
                Object extras = thirdPushBean.getN_extras();
                if (extras instanceof LinkedTreeMap) {
                    Log.d(TAG, "extras instanceof LinkedTreeMap");
                    content.putString("cn.jpush.android.EXTRA", JsonUtils.toJson((LinkedTreeMap) extras));
                    JPushHandler.getInstance(this).handleNotificationOpen(content);
                } else {
                    Log.d(TAG, "extras instanceof null");
                }
                JPushInterface.reportNotificationOpened(this, thirdPushBean.getMsg_id(), (byte) thirdPushBean.getRom_type());
            }
        }
    }

    private void refreshAfterZone() {
        loadAllZones();
    }

    /**
     * LocalMessageBridge is initialised before the alias is set. The alias uses sequence 0 and the
     * device's Android ID, so pushes are addressed per device.
     */
    private void initJPushAlias() {
        LocalMessageBridge.init(this);

        //极光消息推送设置别名
        JPushInterface.setAlias(this, 0, SystemUtils.getAndroidId(getApplicationContext()));
    }

    /**
     * Requires zoneBottomTabs to be non-null; showZoneTabs sets it just before calling. The
     * adapter gets the same list before the tab items are built, which keeps pages and tabs
     * aligned index for index. Each call rebuilds the whole navigator, and the select listener is
     * attached after the initial setSelect(0).
     */
    private void setupBottomTabs() {
        List<BaseTabItem> itemList = new ArrayList<>();
        if (pagerAdapter != null) {
            pagerAdapter.setZoneTabs(zoneBottomTabs);
            pagerAdapter.notifyDataSetChanged();
        }
        for (int step = 0; step < zoneBottomTabs.size(); step++) {
            BaseTabItem bottomItem = createColoredTab(
                    zoneBottomTabs.get(step).getDeselectedIcon(),
                    zoneBottomTabs.get(step).getSelectedIcon(),
                    zoneBottomTabs.get(step).getModuleName(),
                    zoneBottomTabs.get(step).getDeselectedFont(),
                    zoneBottomTabs.get(step).getSelectedFont()
            );

            itemList.add(bottomItem);
        }

        bottomTabLayout = tab.custom()
                .setTabItems(itemList)
                .build();
        // 绑定ViewPager
        bottomTabLayout.bindViewPager(viewPager);
        // 默认选中第一个
        bottomTabLayout.setSelect(0);


        // The small ad image is shown only on tab 0, and only when the stored ad has an image URL.
        // Returning to tab 0 posts ErrorCodes(15).
        bottomTabLayout.setTabSelectListener(new com.galdara.commonbase.baselib.view.bottom_tab.listener.OnTabSelectListener() {
            @Override
            public void onTabSelected(int index, int oldIndex) {
                selectedTabState = -2;
                if (adBigBean != null && !TextUtils.isEmpty(adBigBean.getImgUrl()))
                    ivLittleAd.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
                if (index == 0) {
                    EventBus.getDefault().post(new ErrorCodes(15));
                }
            }

            @Override
            public void onTabReselected(int index) {
                selectedTabState = -3;
            }
        });

    }

    /**
     * Runs only after privacy consent, from checkPrivacyThenInit. Location is fetched only if
     * fine-location permission was already granted, and no permission is requested here. The zone
     * request starts before the SDKs initialise. The user icon passed to configureSdk falls back
     * to "" when there is no user or no icon.
     */
    private void initSdks() {
        if (EasyPermissions.hasPermissions(MainActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            requestLocation();
        }
        initRecommend();
        SdkInitializer.getInstance().initJPush(getApplication());
        SdkInitializer.getInstance().initUmeng(getApplicationContext());

        initJPushAlias();

        SdkInitializer.getInstance().initX5(getApplicationContext());
        //恢复Push推送服务
        JPushInterface.resumePush(this);

        SdkInitializer.getInstance().initMmkv(getApplication());
        SdkInitializer.getInstance().configureSdk(getApplicationContext(),
                userInfo != null && !TextUtils.isEmpty(userInfo.userIcon) ? userInfo.userIcon : "");

        pluginInterface = new JPluginPlatformInterface(this);
        SdkInitializer.getInstance().initSdks(this);

        BuryPointReporter pointReporter = BuryPointReporter.Companion.getInstant();
        pointReporter.reportBuryPoint(1, "", "");
    }

    /**
     * The adapter starts with null zone tabs until showZoneTabs supplies them. An offscreen limit
     * of 5 keeps up to five pages on each side of the current one alive.
     */
    private void initViewPager() {
        if (pagerAdapter == null) {
            pagerAdapter = new HomePagerAdapter(getSupportFragmentManager());
        }
        pagerAdapter.setZoneTabs(null);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(5);
    }

    /**
     * Applies only on MIUI at SDK level 29 or above, and is skipped when isMockLocationEnabled
     * returns true. It uses the same seven-day gate as the notification prompt, under key
     * "OPEN_MIUI". The timestamp is saved before the dialog shows, and the dialog is built once
     * and reused.
     */
    private void showMiuiPermissionDialog() {
        if (SystemUtils.getSdkVersion() < 29 || !SystemUtils.isMiui()) {
            return;
        }
        if (SystemUtils.isMockLocationEnabled(getApplicationContext())) {
            return;
        }
        final MmkvStore mmkvStore = MmkvStore.getInstance(getApplicationContext());
        final long showTime = mmkvStore.getLong("OPEN_MIUI", 0L);
        boolean match = TimeWindowUtils.isWithinTimeLimit(showTime, 7 * 24 * 3600 * 1000L);
        if (!match) {
            MmkvStore.getInstance(MainActivity.this).putLong("OPEN_MIUI", System.currentTimeMillis());
            if (miuiPermissionDialog == null) {

                miuiPermissionDialog = new CustomMessageDialog(this,
                        "您需要开启" + GlobalConfig.Companion.getAppName() + "后台弹出界面的权限", "开启", "取消");
                miuiPermissionDialog.setConfirmListener(new CustomMessageDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        SystemUtils.openAppSettings(MainActivity.this);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }
            miuiPermissionDialog.show();
        }
    }

    private BaseTabItem createNormalTab(int normalResId, int selectedResId, String text) {
        NormalItemView mainIndexTabItem = new NormalItemView(this, false);
        mainIndexTabItem.setIconResources(normalResId, selectedResId, text);
        mainIndexTabItem.setTextDefaultColor(getResources().getColor(R.color.home_bottom_nochecked));
        mainIndexTabItem.setTextCheckedColor(getResources().getColor(R.color.home_bottom_checked));

        return mainIndexTabItem;
    }

    /**
     * The colors default to the theme's disabled-text and primary colors. Server font colors
     * replace them only when both are non-empty. Color.parseColor throws IllegalArgumentException
     * on a string it cannot parse, such as one missing the leading '#'.
     */
    private BaseTabItem createColoredTab(String normalUrl, String selectedUrl, String text, String normalFont, String selectedFont) {
        NormalItemView mainIndexTabItem = new NormalItemView(this, true);
        mainIndexTabItem.setIconUrls(normalUrl, selectedUrl, text);
        int normalFontTheme = ColorUtils.INSTANCE.parseColor(ThemeColors.Companion.getTextDisabled());
        int selectedFontTheme = ColorUtils.INSTANCE.parseColor(ThemeColors.Companion.getPrimary());
        if (!TextUtils.isEmpty(normalFont) && !TextUtils.isEmpty(selectedFont)) {
            normalFontTheme = Color.parseColor(normalFont);
            selectedFontTheme = Color.parseColor(selectedFont);
        }
        mainIndexTabItem.setTextDefaultColor(normalFontTheme);
        mainIndexTabItem.setTextCheckedColor(selectedFontTheme);
        return mainIndexTabItem;
    }

    private void jumpTo(String url) {
        AppRouter appRouter = AppRouter.getInstance();
        appRouter.openWebView(url);
    }

    /**
     * Warms Glide with each selected-state icon at 34x34 so switching tabs does not wait on the
     * network. Deselected icons are not preloaded.
     */
    private void preloadTabIcons(List<ZoneBottomTab> tabs) {
        if (tabs != null && tabs.size() > 0)
            for (ZoneBottomTab tab : tabs) {
                if (!TextUtils.isEmpty(tab.getSelectedIcon())) {
                    GlideImageLoader.loadResized(MainActivity.this, tab.getSelectedIcon(), 34, 34);
                }
            }
    }

    /**
     * jumpLink must be set before this call, as event 100048 does. On a grant, the web view opens
     * and the cached coordinates are refreshed; a denial does nothing.
     */
    private void handleAuthJump() {
        PermissionHelper.getInstance().requestLocation(MainActivity.this,
                (hasPermission) -> {
                    if (hasPermission) {
                        jumpTo(jumpLink);
                        requestLocation();
                    }
                });
    }

    /**
     * The notification prompt is chained behind the ad: it runs directly when there is no ad, and
     * from onClose otherwise. If the activity is finishing, neither the ad nor the prompt appears.
     */
    private void showAdDialog(AdBigBean adInfoList) {
        if (adInfoList != null ) {
            if (!isFinishing()) {
                // Activity未销毁，可以使用
                adDialog = new AdvertisingDialog(this, adInfoList);
                adDialog.setListener(new AdvertisingDialog.AdvertisingListener() {
                    @Override
                    public void onClose() {
                        checkNotificationPermission();
                    }

                    @Override
                    public void onAdClick(int id) {
                        UnifyJumpManager manager = UnifyJumpManager.Companion.getInstance();
                        manager.jumpTo(MainActivity.this, id, 1);
                    }
                });
                adDialog.show();
            }
        } else
            checkNotificationPermission();
    }

    /**
     * The dialog is created once, but its listener is replaced on every show. Confirm passes the
     * latest apkUpdateBean to ApkUpdater with no callback, so the ad and push steps that
     * checkApkUpdate chains are not run from here.
     */
    private void showUpdateDialog() {
        if (!isFinishing()) {
            // Activity未销毁，可以使用
            if (updateDialog == null) {
                updateDialog = new CustomMessageDialog(this, getString(R.string.update_hind), getString(R.string.btn_true_update), getString(R.string.btn_cancel));
            }
            updateDialog.show();
            updateDialog.setConfirmListener(new CustomMessageDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    if (apkUpdateBean != null) {
                        ApkUpdater.getInstance(MainActivity.this).checkUpdate(apkUpdateBean, null);
                    }
                }

                @Override
                public void onCancel() {
                    updateDialog.dismiss();
                }
            });
        }
    }

    /**
     * The dialog is created once and kept, so later calls show the same instance. Allow opens the
     * app settings and then runs the MIUI popup-permission check; cancel does nothing.
     */
    private void showNotificationDialog() {
        if (!isFinishing()) {
            // Activity未销毁，可以使用
            if (messageNoticeDialog == null) {
                ServiceInfoBean serviceInfoBean = new ServiceInfoBean(null, null, null, null, null, null, -1
                        , null, null, null, null, null, null, null, null, 1, false, -1);
                serviceInfoBean.setServiceName("消息通知");
                serviceInfoBean.setServiceContent("您可以第一时间了解到最新优惠活动、三门峡大小事儿、最新新闻资讯、圈子互动...");
                messageNoticeDialog = new AuthorizationDialog(this, serviceInfoBean, R.drawable.ic_message, "申请打开消息通知");
                messageNoticeDialog.setListener(new AuthorizationDialog.AuthorizationListener() {
                    @Override
                    public void onAllow(Integer id) {
                        SystemUtils.openAppSettings(MainActivity.this);
                        showMiuiPermissionDialog();
                    }



                    @Override
                    public void onCancel() {

                    }
                });
            }
            messageNoticeDialog.show();
        }
    }

    /**
     * The result is stored in FlagHolder.privacyAgreed before the SDKs start. Declining ends the
     * whole process through System.exit(0).
     */
    private void checkPrivacyThenInit() {
        AgreementManager.Companion.getInstance().checkAgreement(MainActivity.this, (isTrue) -> {
            if (isTrue) {
                FlagHolder.privacyAgreed = true;
                initSdks();
            } else {
                System.exit(0);
            }
        });
    }

    /**
     * Tab 4 is selected only after RealNameVerifier reports success. The lambda reads tabIndex
     * when it runs, not the copied value, so a 100044 event arriving in between changes which tab
     * is selected.
     */
    @Override
    public void showServiceInfo(ServiceInfoBean serviceInfoBean) {
        int selectedTab = tabIndex;
        if (selectedTab == 4) {
            RealNameVerifier.getInstance(this).startCheck(
                    isSuccessed ->{
                        if (isSuccessed) {
                            if(bottomTabLayout!=null)
                                bottomTabLayout.setSelect(tabIndex);
                        }
                    }
            );

        }else {
            if(bottomTabLayout!=null)
                bottomTabLayout.setSelect(selectedTab);
        }
    }

    @Override
    public void showAd(AdBigBean adBigBean) {
        this.adBigBean = adBigBean;
        if (adBigBean != null && !TextUtils.isEmpty(adBigBean.getImgUrl()))
            GlideImageLoader.loadCenter(MainActivity.this, this.adBigBean.getImgUrl(), ivLittleAd, 0, 0, 0);
        ivLittleAd.setVisibility(this.adBigBean != null && !TextUtils.isEmpty(adBigBean.getImgUrl()) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void setStatusBar() {
        WindowHelper.applyStatusBar(this, Color.TRANSPARENT, null);
        super.setStatusBar();
    }

    @Override
    protected void initData() {
    }

    @Override
    public void showAppGlobal(AppGlobalBean appGlobalBean) {
        if (appGlobalBean != null && TextUtils.equals(appGlobalBean.isGrayTheme(), "1")) {
            GrayscaleHelper.getInstance().applyGray(rootLayout);
        }
        refreshHome();
        refreshZoneInfo();
    }

    @Override
    public void showAdList(AdBigBean results) {
        if (results == null) {
            checkNotificationPermission();
            EventBus.getDefault().post(new ErrorCodes(100064));
            return;
        }
        showAdDialog(results);
    }


    private void onTabsReady() {
    }

    @Override
    public void showZoneTabs(List<ZoneBottomTab> tabs) {
        if (tabs != null && tabs.size() > 0) {
            zoneBottomTabs = tabs;
            setupBottomTabs();
            preloadTabIcons(tabs);
            onTabsReady();
        }
    }

    @Override
    protected void initLocation() {

        rootLayout.setFitsSystemWindows(false);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        userInfo = UserInfoDaoHelper.queryUserInfo();
        initViewPager();
        if (GlobalConfig.Companion.getEnabled() && floatWindowHelper == null) {
            floatWindowHelper = new ShakeDetector(this);
        }
        loadHomeInfo();
    }

    @Override
    public void onUserStateUpdated() {
        checkPrivacyThenInit();
    }

    /**
     * A null result stops here, so loadZoneData and handleThirdPushIntent never run through this
     * path. No update and a dismissed prompt are treated alike: both mark the check done, load ads
     * and handle the launch intent's push payload.
     */
    public void checkApkUpdate(CheckApkUpdateBean res) {
        if (res == null) return;
        ApkUpdater.getInstance(this).checkUpdate(res, new ApkUpdater.UpdateCallback() {
            @Override
            public void onNoUpdate() {
                updateChecked = true;
                loadZoneData();
                handleThirdPushIntent();
            }

            @Override
            public void onDismiss() {
                updateChecked = true;
                loadZoneData();
                handleThirdPushIntent();
            }
        });
    }

    @Override
    public void showAllZone(AllZoneResponseBean allZone) {
        if (allZone == null) return;
        if (allZone.getDeployTrees() != null)
            ZoneInfoManager.Companion.getINSTANCE().setZoneList(allZone.getDeployTrees());
        //如果当前保存的信息在本列表中,不用重新保存地区
        AllZoneInfo zoneInfo = (AllZoneInfo) MmkvStore.getInstance().getObject("currentZoneInfo");
        if (zoneInfo != null && ZoneUtils.INSTANCE.isZoneUsed(zoneInfo.getId(), allZone.getDeployTrees())) {
            refreshAfterZone();
        } else {
            ZoneResponseBean bean = allZone.getDomainAppVO();
            if (bean != null) {
                AllZoneInfo zoneInfo1 = new AllZoneInfo(bean.getId(), bean.getName(), bean.getParentId(), bean.isHasChildren(),
                        bean.isUse(), false, null, bean.areaId, bean.districtCode);
                MmkvStore.getInstance().putString("Hall-Id", zoneInfo1.getAreaId().toString());
                MmkvStore.getInstance().putObject("currentZoneInfo", zoneInfo1);
                refreshAfterZone();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (zoneRepository != null) {
            zoneRepository.checkPrivacyRequired();
        }

        EventBus.getDefault().unregister(this);

        JPushInterface.stopPush(this);
        if (floatWindowHelper != null) {
            floatWindowHelper.unregisterSensor();
        }
    }

    /**
     * Sticky, so the latest sticky ErrorCodes also reaches this method at registration. A normally
     * posted ErrorCodes reaches both this method and onEventNoSticky.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(ErrorCodes data) {
        switch (data.code) {
            case 20002:
                // Only with a stored user: the user-info presenter is created once, the user's
                // info is requested and the agreement is loaded.
                if (UserInfoDaoHelper.queryUserInfo() != null) {
                    if (zoneHomePresenter == null) {
                        zoneHomePresenter = new UserInfoPresenter(this, this);
                        addPresenter(zoneHomePresenter);
                    }
                    zoneHomePresenter.loadMyInfo(null, null);
                    showPrivacyPolicy();
                }
                break;
            case 100066:
                refreshRequired = true;
                loadZoneData();
                break;
            case 200024:
                if(bottomTabLayout != null)
                    bottomTabLayout.setSelect(0);
                break;
            case 100063:
                refreshZoneInfo();
                loadZoneData();
                break;
            case 100048:
                // data.data must be an AuthInfoBean. Position "0" routes through the
                // location-permission request in handleAuthJump; any other position opens the link
                // directly.
                AuthInfoBean authBean = (AuthInfoBean) data.data;
                if (authBean != null) {
                    if (authBean.getPosition().equals("0")) {
                        jumpLink = authBean.getJumpLink();
                        handleAuthJump();
                    } else
                        jumpTo(authBean.getJumpLink());
                }
                break;
            case 100052:
                // A service link with its access flags (hot actions, goods, a category page's items, a
                // service push): it opens through the service gates, on the screen the user is on.
                CityServiceController.getInstance(ActivityCollector.getTopActivity()).openAuthInfo((AuthInfoBean) data.data);
                break;
            case 100044:
                // data.data must be an Integer tab index. It is stored in tabIndex so that
                // showServiceInfo can select the same tab later.
                int selectedTab = (Integer) data.data;
                tabIndex = selectedTab;
                if (bottomTabLayout != null)
                    bottomTabLayout.setSelect(selectedTab);
                break;
            case 200029:
                showUpdateDialog();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNoSticky(ErrorCodes data) {
        switch (data.code) {
            case 100043:
                AuthInfoBean authBean = (AuthInfoBean) data.data;
                if (authBean == null) {
                    if (loginPresenter == null) {
                        loginPresenter = new ServiceAuthPresenter(this, this);
                        addPresenter(loginPresenter);
                    }
                    loginPresenter.loadServiceInfo(null);
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A second back press within 2000 ms terminates the process. Otherwise a toast shows and
        // the time is recorded. Back presses never reach super.onKeyDown; other keys do.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // 双击退出
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                ToastTextUtils.showShortText(ResourceUtils.getString(R.string.two_back));
                lastBackPressTime = System.currentTimeMillis();
            } else {
                System.exit(0);
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);//将事件交给了系统处理
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, so handleThirdPushIntent parses this
        // payload rather than the one the activity was launched with.
        setIntent(intent);
        handleThirdPushIntent();
    }

    @Override
    public void onPause() {
        // The bridge flag is true only between onResume and onPause, that is while this screen is
        // in the foreground.
        LocalMessageBridge.enabled = false;
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so that PermissionHelper can run its pending callbacks, such as the one in
        // handleAuthJump.
        PermissionHelper.getInstance().onRequestPermissionsResult(
                requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        LocalMessageBridge.enabled = true;
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();

        LogUtils.error("ZiXunDetailActivity : onStart");
        if (null != pluginInterface) {
            pluginInterface.onStart(this);
        }

    }

    @Override
    public void onStop() {
        super.onStop();

        LogUtils.error("ZiXunDetailActivity : onStop");
        if (zoneRepository != null)
            zoneRepository.onStop();
        if (null != pluginInterface) {
            pluginInterface.onStop(this);
        }
    }

    @OnClick({R2.id.iv_little_ad})
    public void onViewClicked(View view) {
        // A tap redirects through the ad's redirect config id. Nothing happens before showAd has
        // stored a bean.
        if (view.getId() == R.id.iv_little_ad)
            if (adBigBean != null) {
                UnifyJumpManager jumpManager = UnifyJumpManager.Companion.getInstance();
                jumpManager.jumpTo(MainActivity.this, adBigBean.getRedirectConfigId(), 1);
            }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void showUserInfo(UserInfoBean userInfoBean) {
    }

    @Override
    public void showUpdateDialog(CheckApkUpdateBean result) {
        apkUpdateBean = result;
        checkApkUpdate(result);
    }

    @Override
    public void onDataEmpty() {
    }

    @Override
    public void showSecurityDetail(SecurityDetailBean data) {
    }

    @Override
    public void showMyInfo(MyInfoBean myInfoBean) {
    }

    @Override
    public void showServiceDetail(ServiceInfoBean data) {
    }

    @Override
    public void onFavoriteChanged(ServiceInfoBean result) {
    }

    @Override
    protected void loadData() {
    }
}
