package app.net.route;

import android.app.Application;

import e.a.a.a.e.a_2;

/**
 * 路由框架初始化工具类
 */
public class RouterInitializer {

    /**
     * 初始化路由框架
     *
     * @param application 应用程序实例
     * @param isDebug     是否为调试模式
     */
    public static void init(Application application, boolean isDebug) {
        if (isDebug) {
            // 调试模式下的额外路由设置
            a_2.q();
            a_2.p();
        }

        // 初始化路由框架
        a_2.j(application);
    }
}
