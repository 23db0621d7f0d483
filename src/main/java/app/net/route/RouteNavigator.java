package app.net.route;

import e.a.a.a.e.a_2;

/**
 * 路由导航器
 */
public class RouteNavigator {

    /**
     * 跳转到登录页面
     */
    public static void navigateToLogin() {
        a_2.i()
                .c(RoutePaths.TEST_LOGIN)
                .withString("BACK_CLICK", "backClick")
                .withString("TOKEN_OUT", "tokenOut")
                .withBoolean("isBackHome", true)
                .navigation();
    }

    /**
     * 跳转到首页
     */
    public static void navigateToHome() {
        a_2.i()
                .c(RoutePaths.HOME_MAIN_ACTIVITY)
                .navigation();
    }


}
