/*
 * Observer for the DTalk upload's String response; ignores both success and failure.
 */
package app.face

import net.jalvovia.CachedObserver
import app.net.error.ApiException

/**
 * DTalk上报回调
 */
class DTalkCallback : CachedObserver<String>(null, null) {
    override fun onSuccess(response: String) {}
    override fun onFailure(e: ApiException) {}
}
