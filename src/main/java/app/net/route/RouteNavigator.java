/*
 * Static shortcuts that navigate with ARouter: to the login route with back-click, token-out and
 * return-home extras, and to the home main activity route.
 */
package app.net.route;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 路由导航器
 */
public class RouteNavigator {

    /**
     * 跳转到登录页面
     */
    public static void navigateToLogin() {
        ARouter.getInstance()
                .build(RoutePaths.TEST_LOGIN)
                .withString("BACK_CLICK", "backClick")
                .withString("TOKEN_OUT", "tokenOut")
                .withBoolean("isBackHome", true)
                .navigation();
    }

    /**
     * 跳转到首页
     */
    public static void navigateToHome() {
        ARouter.getInstance()
                .build(RoutePaths.HOME_MAIN_ACTIVITY)
                .navigation();
    }


}
