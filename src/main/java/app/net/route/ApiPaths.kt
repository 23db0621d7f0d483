/*
 * Holds relative request paths as compile-time constants, inlined where they are used, so each
 * route string is defined in one place.
 */
package app.net.route

/**
 * API路由路径定义类
 * 统一管理所有网络请求的URL路径
 */
object ApiPaths {
    
    // ==================== 首页相关接口 ====================
    
    /** 获取首页搜索内容 */
    const val SEARCH_PATH = "/home/search"

    /** 全量服务接口 */
    const val ALL_SERVICE_PATH = "/home/allService"

    const val SEARCH_TEMPLATE_PATH = "/service/searchTemplate"

    // ==================== 用户相关接口 ====================
    
    /** 微信登录 */
    const val WX_LOGIN_PATH = "/user/WxLogin"

}
