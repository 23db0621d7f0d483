/*
 * Settings screen with rows for account security, message notifications, cache clearing and about,
 * plus a logout button shown only while a user is stored. Cache clearing goes through
 * ClearCacheHandler: a tap posts message 0, which shows a loading dialog and starts
 * CacheUtils.clearCache, and the callback set in initData posts 1 or 2 to finish. The screen
 * registers with EventBus in initLocation and unregisters in onDestroy; a sticky ErrorCodes event
 * with code 20002 shows the logout button again. Logout goes through LogoutManager, whose callback
 * hides the button and closes the screen.
 */
package com.galdara.commonbase.my.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galdara.commonbase.baselib.base.BaseActivity;
import com.galdara.commonbase.baselib.dialog.CustomMessageDialog;
import com.galdara.commonbase.baselib.utils.AppRouter;
import com.galdara.commonbase.baselib.utils.CacheUtils;
import com.galdara.commonbase.baselib.utils.ColorUtils;
import com.galdara.commonbase.baselib.utils.LogUtils;
import com.galdara.commonbase.baselib.utils.ToastTextUtils;
import com.galdara.commonbase.baselib.utils.UserInfoDaoHelper;

import com.galdara.commonbase.R;
import com.galdara.commonbase.R2;
import app.cityservice.ui.RealNameVerifier;
import app.holder.ErrorCodes;
import app.ui.handler.WeakRefHandler;
import app.face.LogoutManager;
import api.endpoints.ServerEnvironment;
import app.config.ThemeColors;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description： 设置
 */
public class SettingActivity extends BaseActivity {
    /**
     * Never assigned, so it stays 0, the value ClearCacheHandler treats as the start of a clear.
     */
    private static int clearCacheWhat;
    @BindView(R2.id.ll_root)
    LinearLayout llRoot;
    /**
     * Size label of the clear-cache row, filled in initItemViews and refreshed after a successful
     * clear.
     */
    private TextView cacheSizeView;

    /**
     * Receives the start, success and failure messages; handleMessage ignores them once the
     * activity is gone or finishing.
     */
    private SettingActivity.ClearCacheHandler cacheHandler = new SettingActivity.ClearCacheHandler(this);
    /**
     * These values must stay 1 and 2 to match the cases in ClearCacheHandler.handleMessage.
     */
    private int clearSuccessWhat = 1;
    private int clearFailWhat = 2;

    @BindView(R2.id.btn_exit_account)
    Button btnExitAccount;


    /**
     * Every row is an included layout that reuses the ids tv_my_item_list_name and
     * tv_my_item_list_set. Each lookup therefore goes through the row's include id first, since a
     * shared id searched on llRoot alone would return only the first row's view.
     */
    private void initItemViews() {
        TextView aboutValue;
        TextView aboutName;
        TextView clearCacheName;
        TextView msgNotificationName;
        // 账号与安全
        aboutName = llRoot.findViewById(R.id.include_account_safety).findViewById(R.id.tv_my_item_list_name);
        aboutName.setText(getString(R.string.my_accountsecurity));
        aboutName.setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.Colors.getTextPrimary()));

        // 消息通知
        msgNotificationName = llRoot.findViewById(R.id.include_msg_notification).findViewById(R.id.tv_my_item_list_name);
        msgNotificationName.setText(getString(R.string.setting_msg));
        msgNotificationName.setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.Colors.getTextPrimary()));

        // 清除缓存
        clearCacheName = llRoot.findViewById(R.id.include_clear_cache).findViewById(R.id.tv_my_item_list_name);
        cacheSizeView = llRoot.findViewById(R.id.include_clear_cache).findViewById(R.id.tv_my_item_list_set);
        cacheSizeView.setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.Colors.getTextTertiary()));
        clearCacheName.setText(getString(R.string.setting_clear_cache));
        clearCacheName.setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.Colors.getTextPrimary()));

        // If reading the cache size fails, the error is only printed and the label keeps its
        // layout text.
        try {
            String cacheSize = CacheUtils.getCacheSize(this);
            cacheSizeView.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // 关于
        aboutName = llRoot.findViewById(R.id.include_about).findViewById(R.id.tv_my_item_list_name);
        aboutValue = llRoot.findViewById(R.id.include_about).findViewById(R.id.tv_my_item_list_set);
        aboutValue.setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.Colors.getTextTertiary()));
        // getVersionName returns "" on failure, so the label then shows the prefix alone.
        aboutValue.setText(String.format(Locale.getDefault(), "当前版本%s", getVersionName(this)));
        aboutName.setText(getString(R.string.setting_about));
        aboutName.setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.Colors.getTextPrimary()));
        //退出账号
        btnExitAccount.setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.Colors.getPrimary()));
    }

    /**
     * The button is visible only when a user record is stored locally.
     */
    private void updateExitButtonVisibility() {
        if (UserInfoDaoHelper.queryUserInfo() != null) {
            btnExitAccount.setVisibility(View.VISIBLE);
        } else {
            btnExitAccount.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // Results are posted to cacheHandler instead of touching views here; the boolean argument
        // is only logged.
        CacheUtils.setCallback(new CacheUtils.CacheClearCallback() {

            @Override
            public void onClearSuccess(boolean isSuccess) {
                cacheHandler.sendEmptyMessage(clearSuccessWhat);
                LogUtils.error("清理完成 " + isSuccess);

            }

            @Override
            public void onClearFailure(boolean isSuccess) {
                cacheHandler.sendEmptyMessage(clearFailWhat);
                LogUtils.error("清理失败 " + isSuccess);

            }
        });

    }

    /**
     * Reads versionName for this app's own package from the package manager.
     */
    public String getVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_activity_setting;
    }

    @Override
    protected void initLocation() {
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setTitleBar(getString(R.string.setting), true);

        initItemViews();
        updateExitButtonVisibility();

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Because the subscription is sticky, this also receives the last such event posted before the
     * screen registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(ErrorCodes event) {
        // Only code 20002 has an effect, and it only ever shows the button.
        if (event.code == 20002) {
            btnExitAccount.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R2.id.include_account_safety, R2.id.include_msg_notification, R2.id.include_clear_cache, R2.id.btn_exit_account, R2.id.include_about})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.include_account_safety) {
            // Account security opens only when RealNameVerifier reports a logged-in user;
            // otherwise the tap does nothing here.
            RealNameVerifier verifier = RealNameVerifier.getInstance(this);
            if (verifier.hasLoginUser()) {
                ARouter.getInstance().build("/my/accountSecurity").navigation();
            }

        } else if (i == R.id.include_msg_notification) {
            // Opens MessageNotification1Activity, the server-backed screen, not
            // MessageNotificationActivity.
            Intent intent = new Intent(this, MessageNotification1Activity.class);
            startActivity(intent);
        } else if (i == R.id.include_clear_cache) {
            // clearCacheWhat is 0, which starts the clear inside the handler.
            cacheHandler.sendEmptyMessage(clearCacheWhat);
        } else if (i == R.id.include_about) {
            // The path is appended straight to currentHost, so that host must end with a slash.
            String H5_url = ServerEnvironment.currentHost + "venus-app-h5/about";
            AppRouter.getInstance().openWebView(H5_url);
        } else if (i == R.id.btn_exit_account) {
            CustomMessageDialog customMessageDialog = new CustomMessageDialog(this, getString(R.string.out_login_account), getString(R.string.btn_true), getString(R.string.btn_cancel));
            customMessageDialog.show();
            customMessageDialog.setConfirmListener(new CustomMessageDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    // The callback is set before handleLoginState runs, so it is already in place
                    // when logout completes; it hides the button and closes the screen.
                    LogoutManager.getInstance(SettingActivity.this).setCallback(new LogoutManager.LogoutCallback() {
                        @Override
                        public void onLoggedOut() {
                            btnExitAccount.setVisibility(View.GONE);
                            finish();
                        }
                    });
                    LogoutManager.getInstance(SettingActivity.this).handleLoginState(true, false);
                }

                // Cancelling closes the dialog and keeps the button visible.
                @Override
                public void onCancel() {
                    customMessageDialog.dismiss();
                    btnExitAccount.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * handleMessage reads the activity through reference and skips all work if it is null or
     * finishing.
     */
    private class ClearCacheHandler extends WeakRefHandler<SettingActivity> {
        ClearCacheHandler(SettingActivity t) {
            super(t);
        }


        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            SettingActivity t = this.reference.get();
            if (t != null && !t.isFinishing()) {
                switch (msg.what) {
                    // 0 shows the loading dialog and starts the clear; the result comes back as 1
                    // or 2 through the callback set in initData.
                    case 0:
                        loadingDialog.setMessage("正在清理缓存");
                        loadingDialog.show();
                        CacheUtils.clearCache(SettingActivity.this);
                        break;
                    // 1 re-reads the size so the label shows the size after clearing.
                    case 1:
                        loadingDialog.dismiss();
                        try {
                            String cacheSize = CacheUtils.getCacheSize(SettingActivity.this);
                            cacheSizeView.setText(cacheSize);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ToastTextUtils.showShortText("缓存清理完成");
                        break;
                    // 2 only closes the dialog and reports the failure; the size label keeps its
                    // old value.
                    case 2:
                        loadingDialog.dismiss();
                        ToastTextUtils.showShortText("缓存清理失败");
                        break;
                    default:
                }

            }
        }
    }
}
