/*
 * An abstract Application base that stores itself as a static instance in attachBaseContext and
 * installs multidex. onCreate then runs, in order, the subclass module setup, the share platform
 * keys, analytics and MMKV, the GreenDAO session on "cache-db", the LoadSir callbacks and the
 * custom view registration. After that, further SDK setup and system tweaks run on an IO thread.
 * onTerminate disposes that background work.
 */
package com.galdara.commonbase.baselib.base;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadSir;
import com.galdara.commonbase.baselib.greendao.DaoMaster;
import com.galdara.commonbase.baselib.greendao.DaoSession;
import com.galdara.commonbase.baselib.greendao.MigratingOpenHelper;
import com.galdara.commonbase.baselib.utils.SdkInitializer;
import com.galdara.commonbase.baselib.utils.SystemUtils;
import com.galdara.commonbase.baselib.utils.loadsir.EmptyCallback;
import com.galdara.commonbase.baselib.utils.loadsir.LoadingCallback;
import com.galdara.commonbase.baselib.utils.loadsir.NetworkErrorCallback;
import com.galdara.commonbase.baselib.utils.loadsir.NetworkErrorNoRetryCallback;
import com.umeng.socialize.PlatformConfig;

import app.config.RuntimeConfig;
import app.customview.CustomViewManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 自定义Application基类
 */
public abstract class CommonApplication extends Application {
    /**
     * Set in attachBaseContext, which runs before onCreate, so getInstance already works during
     * initModules and the SDK setup.
     */
    private static CommonApplication instance;

    private DaoMaster daoMaster;
    private MigratingOpenHelper daoHelper;
    private SQLiteDatabase database;
    /**
     * Static and null until initDatabase has run inside onCreate, so getDaoSession returns null
     * before that point.
     */
    private static DaoSession daoSession;

    private Disposable subscription;

    public static CommonApplication getInstance() {
        return instance;
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
        // MultiDex is installed before onCreate, so classes in secondary dex files can be loaded
        // during initialization.
        androidx.multidex.MultiDex.install(this);
    }

    public abstract void initModules();

    private void initDatabase() {
        daoHelper = new MigratingOpenHelper(this, "cache-db", null);
        // The writable database is opened synchronously on the main thread during startup.
        database = daoHelper.getWritableDatabase();
        daoMaster = new DaoMaster(database);
        daoSession = daoMaster.newSession();
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    private void initShareConfig() {
        PlatformConfig.setWeixin(RuntimeConfig.instance.getAuthToken(), RuntimeConfig.instance.getRegion());
        PlatformConfig.setSinaWeibo(RuntimeConfig.instance.getLanguage(), RuntimeConfig.instance.getChannel(),
                "https://api.weibo.com/oauth2/default.html");
        PlatformConfig.setQQZone(RuntimeConfig.instance.getUserId(), RuntimeConfig.instance.getSessionKey());
    }

    public void initLoadSir() {
        // 添加Callback
        LoadSir.beginBuilder()
                .addCallback(new NetworkErrorCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new LoadingCallback())
                .addCallback(new NetworkErrorNoRetryCallback())
                .setDefaultCallback(SuccessCallback.class)
                .commit();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // initModules runs first, so subclass setup is done before the share config reads
        // RuntimeConfig.instance.
        initModules();
        initShareConfig();
        SdkInitializer.getInstance().initAnalytics(this);
        // getInstance() is the same object as this, because attachBaseContext has already stored
        // it.
        SdkInitializer.getInstance().initMmkv(getInstance());
        initDatabase();
        initLoadSir();
        CustomViewManager.Companion.getInstance().registerViews();
        // 在后台线程中初始化其余SDK
        subscription = Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) throws Exception {
                SdkInitializer.getInstance().initReserved(CommonApplication.getInstance());
                SystemUtils.stopFinalizerWatchdog();
                SystemUtils.checkSpecialApp(CommonApplication.getInstance());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object integer) throws Exception {
            }
        });
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (subscription != null) {
            subscription.dispose();
        }
    }
}
