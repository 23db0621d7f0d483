/*
 * Starts ARouter at application start in a fixed order: optional debug logging, then a seeded
 * route cache, then ARouter.init. The cache is seeded first so that init finds the listed root and
 * provider tables in ARouter's SharedPreferences cache without a dex to scan.
 */
package app.net.route;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.Consts;
import com.alibaba.android.arouter.utils.PackageUtils;

import java.util.Arrays;
import java.util.HashSet;

/**
 * 路由框架初始化工具类
 */
public class RouterInitializer {

    /**
     * 路由根表：本应用的，和ARouter自带的（拦截器服务等）
     */
    private static final String[] ROUTE_TABLES = {
            Consts.ROUTE_ROOT_PAKCAGE + ".ARouter$$Root$$app",
            Consts.ROUTE_ROOT_PAKCAGE + ".ARouter$$Root$$arouterapi",
            Consts.ROUTE_ROOT_PAKCAGE + ".ARouter$$Providers$$arouterapi"};

    /**
     * 初始化路由框架
     *
     * @param application 应用程序实例
     * @param isDebug     是否为调试模式
     */
    public static void init(Application application, boolean isDebug) {
        // openLog and openDebug need to run before init to take effect.
        if (isDebug) {
            // 调试模式下的额外路由设置
            ARouter.openLog();
            ARouter.openDebug();
        }

        registerRouteTables(application);
        // 初始化路由框架
        ARouter.init(application);
    }

    /**
     * ARouter在安装包的dex中查找路由表，版本未变时从它的缓存读取；没有dex时（在JVM上运行）找不到，
     * 所以把路由表写入它的缓存
     */
    private static void registerRouteTables(Application application) {
        // Replaces the cached set with the three class names in ROUTE_TABLES on every start; apply
        // writes to disk in the background but updates the in-memory preferences at once, so the
        // following init already sees them.
        application.getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, Context.MODE_PRIVATE).edit()
                .putStringSet(Consts.AROUTER_SP_KEY_MAP, new HashSet<>(Arrays.asList(ROUTE_TABLES))).apply();
        // updateVersion records the version that isNewVersion read
        PackageUtils.isNewVersion(application);
        PackageUtils.updateVersion(application);
    }
}
