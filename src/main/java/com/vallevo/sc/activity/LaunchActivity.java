/*
 * Entry activity that decides where a launch goes: to the guide until IS_FIRST is stored, to
 * SplashActivity when a cached splash ad has an image, and otherwise to MainActivity. Routing
 * state is split between two flags. The static isFirstRun stays true until the first onResume in
 * the process. launchPending stops onNewIntent from routing while that first launch waits for
 * onResume. startNextScreen always finishes this activity after starting the next one.
 */
package com.vallevo.sc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.vallevo.sc.R;
import com.galdara.commonbase.baselib.base.BaseActivity;
import com.galdara.commonbase.baselib.bean.homeBean.AdBigBean;
import com.galdara.commonbase.baselib.bean.jPushBean.ThirdPushBean;
import com.galdara.commonbase.baselib.utils.ActivityCollector;
import com.galdara.commonbase.baselib.utils.JsonUtils;
import com.galdara.commonbase.baselib.utils.LogUtils;
import com.galdara.commonbase.baselib.utils.MmkvStore;
import com.galdara.commonbase.launch.activity.MainActivity;
import com.galdara.commonbase.launch.activity.SplashActivity;

@Route(path = "/app/LaunchActivity")
public class LaunchActivity extends BaseActivity {
    private static final String TAG = "LaunchActivity";
    /**
     * The field is static, so it outlives this instance: a later LaunchActivity in the same
     * process routes straight from initLocation.
     */
    private static boolean isFirstRun = true;
    private boolean launchPending = false;
    private AdBigBean splashAd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_launch;
    }

    @Override
    public void finish() {
        super.finish();
        // Zero resources turn off the exit animation, so the hand-off to the next screen shows no
        // transition.
        overridePendingTransition(0, 0);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 状态恢复时丢弃原 Intent
        if (savedInstanceState != null) {
            // An empty Intent is still non-null, so routeOnLaunch goes ahead but forwards no push
            // data.
            setIntent(new Intent());
        }
    }

    private void startNextScreen(Intent sourceIntent) {
        // Until GuideActivity has stored IS_FIRST as true, the first-run guide comes first.
        // The splash screen is used only when a cached ad has a non-empty image URL, and the
        // incoming data and extras are forwarded to it. Otherwise MainActivity receives the
        // original intent.
        if (!MmkvStore.getInstance(LaunchActivity.this).getBoolean("IS_FIRST", false)) {
            startActivity(new Intent(LaunchActivity.this, GuideActivity.class));
        } else if (splashAd != null && !TextUtils.isEmpty(splashAd.getImgUrl())) {
            Intent splashIntent = new Intent(LaunchActivity.this, SplashActivity.class);

            // Both the data URI and the extras are copied, so a push payload still reaches
            // SplashActivity.
            if (sourceIntent != null) {
                splashIntent.setData(sourceIntent.getData());
                splashIntent.putExtras(sourceIntent);
            }
            startActivity(splashIntent);
        } else {
            MainActivity.startWithIntent(LaunchActivity.this, sourceIntent);
        }

        // This runs on every branch, so this activity is removed once it has routed.
        finish();
    }

    /**
     * 判断是否通过第三方推送
     *
     * @return true 第三方推送  false  通过桌面点击进入
     */
    private boolean hasThirdPushIntent() {

        Intent intent = getIntent();
        if (intent == null) {
            return false;
        }

        String thirdPushString = intent.getDataString();
        Bundle bundle = intent.getExtras();

        // The data string takes priority, and JMessageExtra is read only when the data string is
        // empty. A payload that parses but has an empty msg_id counts as a normal launch.
        if (TextUtils.isEmpty(thirdPushString) && bundle != null) {
            thirdPushString = bundle.getString("JMessageExtra");
        }

        Log.d(TAG, "thirdPushString=" + thirdPushString);

        if (!TextUtils.isEmpty(thirdPushString)) {
            ThirdPushBean thirdPushBean = JsonUtils.fromJson(thirdPushString, ThirdPushBean.class);
            if (thirdPushBean != null && !TextUtils.isEmpty(thirdPushBean.getMsg_id())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 根据应用状态返回，判别下一步分站到哪儿
     */
    private void routeOnLaunch() {
        Intent intent = getIntent();
        // A later instance that has no intent just closes without starting anything.
        if (!isFirstRun && intent == null) {
            finish();
        } else {
            boolean isMainExists = ActivityCollector.hasActivity(MainActivity.class);

            boolean isFromThirdPush = hasThirdPushIntent();

            Log.d(TAG, "isMainExists = " + isMainExists + ",isFromThirdPush=" + isFromThirdPush);

            // Example: MainActivity is already open and the intent carries JSON with a non-empty
            // msg_id. splashAd is then dropped, and once IS_FIRST is set, MainActivity receives
            // the intent directly.
            if (isMainExists && isFromThirdPush) {//当应用已经启动并且是通过第三方推送启动的应用,不显示闪屏
                splashAd = null;
            }

            startNextScreen(intent);

        }
    }

    /**
     * 标记为等待状态，此时 onNewIntent 不再触发 routeOnLaunch()
     */
    private void deferLaunch() {
        launchPending = true;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.error(TAG + " : " + "onDestroy");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // While the first launch is deferred, new intents are only stored; the later route from
        // onResume reads the latest one.
        if (!launchPending) {
            routeOnLaunch();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.error(TAG + " : " + "onPause");
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isFirstRun) {
            // Both flags are cleared before routing, so later onNewIntent calls route immediately.
            isFirstRun = false;
            launchPending = false;
            routeOnLaunch();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing the bundle after super.onSaveInstanceState discards all saved state, including
        // the view hierarchy state.
        outState.clear();
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtils.error(TAG + " : " + "onStart");
    }

    @Override
    protected void initLocation() {
        MmkvStore mmkvStore = MmkvStore.getInstance(getApplicationContext());
        splashAd = (AdBigBean) mmkvStore.getObject("splashInfo");

        if (!isFirstRun) {
            routeOnLaunch();
        } else {
            // On the first run, routing waits for onResume, which clears launchPending.
            deferLaunch();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtils.error(TAG + " : " + "onStop");
    }
}
