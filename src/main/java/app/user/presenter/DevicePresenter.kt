/*
 * Queries the privacy-lock state and reports this device's status to the server, forwarding the
 * results to a DownloadCallbacks.ResultListener view. Both requests go through RetrofitClient's
 * service and compose SchedulerTransformers.ioToMain(). Each subscribes with a CachedObserver
 * built from the presenter's context and the presenter itself. Every callback checks the view for
 * null before using it.
 */
package app.user.presenter

import android.content.Context
import app.contract.DownloadCallbacks
import app.net.error.ApiException
import com.galdara.commonbase.baselib.base.BasePresenter
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean
import com.galdara.commonbase.baselib.utils.SystemUtils
import net.jalvovia.CachedObserver
import net.jalvovia.RetrofitClient
import net.jalvovia.SchedulerTransformers

class DevicePresenter(context: Context, view: DownloadCallbacks.ResultListener) :
    BasePresenter<DownloadCallbacks.ResultListener>(context, view), DownloadCallbacks.StateListener {
    /**
     * Asks whether the privacy password is locked (isLock): a successful response reports false
     * with the server message, and only error code 20036, the lock, reports true; other failures
     * never reach the view.
     */
    override fun fetchVerifyState() {
        RetrofitClient.getInstance().createService().getVerifyState()
            .compose(SchedulerTransformers.ioToMain())
            .subscribe(object : CachedObserver<ResponseBean<String>>(context, this) {
                override fun onSuccess(response: ResponseBean<String>) {
                    if (view != null) {
                        view.onVerifyStateResult(false, response.msg)
                    }
                }

                override fun onFailure(e: ApiException) {
                    if (view != null) {
                        if (e.code == 20036) {
                            view.onVerifyStateResult(true, e.message)
                        }
                    }
                }
            })
    }

    override fun updateDeviceStatus(status: Boolean) {
        // The body carries the device's Android ID, the status as 1 or 0, and a fixed type of 1;
        // for example, status=false sends status 0.
        val params: MutableMap<String?, Any?> = HashMap()
        val deviceId: String = SystemUtils.getAndroidId(context.applicationContext)
        params["deviceId"] = deviceId
        params["status"] = if (status) 1 else 0
        params["type"] = 1

        RetrofitClient.getInstance().createService().updateDeviceStatus(params)
            .compose(SchedulerTransformers.ioToMain())
            .subscribe(object : CachedObserver<ResponseBean<String>>(context, this) {
                override fun onSuccess(response: ResponseBean<String>) {
                    if (view != null) {
                        // On success the view always gets true and the requested status echoed
                        // back, not a value read from the response.
                        view.onDeviceStatusResult(true, status)
                    }
                }

                // Failures are swallowed, so the view hears nothing when the update fails.
                override fun onFailure(e: ApiException) {
                }
            })
    }
}
