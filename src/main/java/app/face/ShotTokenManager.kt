/*
 * Requests a token from the network service, stores it on the locally saved user info, and reports
 * success or failure through TokenCallback. The single instance holds a loading flag. requestToken
 * sets the flag before subscribing, and TokenObserver clears it on completion or error. While a
 * request is in flight, a second request is dropped and its callback is never called.
 */
package app.face

import android.text.TextUtils
import com.galdara.commonbase.baselib.bean.homeBean.ShotTokenBean
import com.galdara.commonbase.baselib.utils.JsonUtils
import com.galdara.commonbase.baselib.utils.LogUtils
import com.galdara.commonbase.baselib.utils.UserInfoDaoHelper
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import net.jalvovia.RetrofitClient
import net.jalvovia.SchedulerTransformers
import okhttp3.ResponseBody

/**
 * 获取萤石token (单例模式)
 */
class ShotTokenManager private constructor() {


    /**
     * 当前萤石Token是否正在加载
     */
    private var loading = false

    companion object {
        /**
         * Created lazily on first access under synchronization, so every caller shares the same
         * loading flag.
         */
        val instant: ShotTokenManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { ShotTokenManager() }
    }

    fun isLoading(): Boolean {
        return loading
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    /** 请求萤石token */
    fun requestToken(callback: TokenCallback?) {
        // Returns without invoking the callback, so a caller that arrives during a request gets no
        // result.
        if (loading) {
            return
        }

        loading = true
        RetrofitClient.getInstance().createService().shotToken
            .compose(SchedulerTransformers.ioToMain())
            .subscribe(TokenObserver(callback, this))
    }

    class TokenObserver(private val callback: TokenCallback?, val manager: ShotTokenManager) :
        Observer<ResponseBody> {
        override fun onSubscribe(d: Disposable) {}
        override fun onNext(t: ResponseBody) {
            // The body is read once here. A null parse result or an empty access_token both report
            // false without touching the stored user info.
            val result = JsonUtils.fromJson(t.string(), ShotTokenBean::class.java)
            if (result != null) {
                if (!TextUtils.isEmpty(result.access_token)) {
                    LogUtils.info("video-token  received")
                    val userInfo = UserInfoDaoHelper.queryUserInfo()
                    // The token is written to the queried user info and saved back before the
                    // callback runs, so the callback can read it from storage.
                    userInfo.shotToken = result.access_token
                    UserInfoDaoHelper.updateUserInfo(userInfo)
                    if (callback != null)
                        callback.onResult(true)
                } else {
                    if (callback != null)
                        callback.onResult(false)
                }
            } else {
                if (callback != null)
                    callback.onResult(false)
            }
        }

        override fun onError(e: Throwable) {
            if (callback != null)
                callback.onResult(false)
            // Clearing the flag here is what lets the next requestToken call proceed after a
            // failure.
            manager.setLoading(false)
        }

        override fun onComplete() {
            // onComplete follows onNext, so the callback in onNext runs while loading is still
            // true, and a requestToken call made from inside it is ignored.
            manager.setLoading(false)
        }

    }


    /** 萤石token获取结果 */
    interface TokenCallback {
        /**
         * 结果回调
         *
         * @param result 是否成功获取萤石token
         */
        abstract fun onResult(result: Boolean)
    }
}
