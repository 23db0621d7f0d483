/*
 * The companion holds one GlobalConfig shared by instance and INSTANCE, and its getters read
 * through that object. Every value except enabled is fixed at construction.
 */
package app.config

import com.vallevo.sc.BuildConfig

/**
 * 全局配置：应用名、租户编码、客户端授权与开发者功能开关
 */
class GlobalConfig {
    /** 应用名，同 R.string.app_name */
    val appName: String = "智慧城市"

    /** 租户编码，请求头 Tenant-Id；代码中没有给出，为空 */
    val code: String = ""

    /** 客户端授权，请求头 authorization；代码中没有密钥，为空 */
    val authorization: String = ""

    /** 开发者功能（日志、摇一摇切换环境）：调试包或设置 sc.dev=true 时打开 */
    val enabled: Boolean
        get() = BuildConfig.DEBUG || java.lang.Boolean.getBoolean(DEV_PROPERTY)

    companion object {
        // Boolean.getBoolean reads this JVM system property on every access and is true only when
        // it equals "true", ignoring case.
        const val DEV_PROPERTY = "sc.dev"

        @JvmField
        val instance = GlobalConfig()

        @JvmField
        val INSTANCE = instance

        val appName: String get() = instance.appName
        val code: String get() = instance.code
        val enabled: Boolean get() = instance.enabled
        // Returns the same value as enabled under a second name.
        val isEnabled: Boolean get() = instance.enabled
    }
}
