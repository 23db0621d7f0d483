/*
 * Holds one shared cache, reached through instance or INSTANCE, which are the same object. All
 * fields start null. Login and profile configs change only through their update methods, while
 * agreementUrl and extraConfig are assigned directly.
 */
package app.config

import com.galdara.commonbase.baselib.bean.homeBean.AgreementUrl
import com.galdara.commonbase.baselib.bean.homeBean.LoginConfigDeployVO
import com.galdara.commonbase.baselib.bean.homeBean.UserInfoConfigVO

/**
 * 服务端下发的部署配置（getAppGlobal）：登录方式、个人资料项、协议地址、客服电话；未下发时为null
 */
class DeployConfigCache {
    var loginConfig: LoginConfigDeployVO? = null
        private set
    var userInfoConfig: UserInfoConfigVO? = null
        private set
    var agreementUrl: AgreementUrl? = null

    /** 客服电话 */
    var extraConfig: String? = null

    fun updateLoginConfig(config: LoginConfigDeployVO?) {
        loginConfig = config
    }

    fun updateUserInfoConfig(config: UserInfoConfigVO?) {
        userInfoConfig = config
    }

    companion object {
        @JvmField
        val instance = DeployConfigCache()

        @JvmField
        val INSTANCE = instance

        /**
         * Reads the shared instance's field at each access, so it reflects any later assignment.
         */
        val extraConfig: String? get() = instance.extraConfig
    }
}
