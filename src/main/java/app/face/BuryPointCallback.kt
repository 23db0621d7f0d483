/*
 * Observer for the bury-point upload response. It passes null for both base constructor arguments
 * and ignores success and failure alike.
 */
package app.face

import net.jalvovia.CachedObserver
import app.net.error.ApiException
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean

/**
 * 埋码上报回调
 */
class BuryPointCallback : CachedObserver<ResponseBean<Any>>(null, null) {
    override fun onSuccess(response: ResponseBean<Any>) {}
    override fun onFailure(e: ApiException) {}
}
