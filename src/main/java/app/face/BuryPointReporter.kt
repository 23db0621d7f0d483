/*
 * Sends one bury-point event per call. reportBuryPoint returns at once unless
 * FlagHolder.isFlagFive is set. Otherwise it builds a map of device id, phone model, the caller's
 * ids and type, and posts it through the shared Retrofit service on IO schedulers, with
 * BuryPointCallback taking the response.
 */
package app.face

import app.config.FlagHolder
import net.jalvovia.RetrofitClient
import net.jalvovia.SchedulerTransformers
import com.galdara.commonbase.baselib.base.BaseApplication
import com.galdara.commonbase.baselib.utils.SystemUtils

/**
 * 埋码上报
 */
class BuryPointReporter private constructor() {

    companion object {
        /**
         * One lazily created instance, built under synchronized initialization and shared by all
         * callers.
         */
        val instant: BuryPointReporter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            BuryPointReporter()
        }
    }


    fun reportBuryPoint(type: Int, serviceId: String, moduleId: String) {
        if (!FlagHolder.isFlagFive) {
            return
        }
        val params: MutableMap<String, Any> = HashMap()
        val deviceID = SystemUtils.getAndroidId(BaseApplication.getApplication())
        params["deviceId"] = deviceID
        val model = SystemUtils.getModel()
        params["phoneModel"] = model
        params["serviceId"] = serviceId
        params["moduleId"] = moduleId
        params["type"] = type
        RetrofitClient.getInstance().createService().uploadBuryPoint(params)
            .compose(SchedulerTransformers.ioToIo())
            .subscribe(BuryPointCallback())
    }

}
