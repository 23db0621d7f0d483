package app.config

/**
 * 第三方平台（微信、微博、QQ）的应用标识与密钥。代码中没有这些值，均为空。
 */
class RuntimeConfig {
    /** 微信 AppId */
    val authToken: String = ""
    /** 微信 AppSecret */
    val region: String = ""
    /** 微博 AppKey */
    val language: String = ""
    /** 微博 AppSecret */
    val channel: String = ""
    /** QQ AppId */
    val userId: String = ""
    /** QQ AppKey */
    val sessionKey: String = ""

    companion object {
        @JvmField
        val instance = RuntimeConfig()
    }
}
