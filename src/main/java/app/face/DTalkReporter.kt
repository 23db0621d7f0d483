/*
 * Posts a DTalkBean unchanged through the shared Retrofit service, composed with the IO-to-IO
 * transformer, and DTalkCallback takes the response. One lazily created synchronized instance
 * serves every caller.
 */
package app.face

import net.jalvovia.RetrofitClient
import net.jalvovia.SchedulerTransformers
import com.galdara.commonbase.baselib.bean.DTalkBean

/**
 * DTalk上报
 */
class DTalkReporter private constructor() {
    companion object {
        val instant: DTalkReporter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            DTalkReporter()
        }
    }


    fun reportDTalk(bean: DTalkBean) {

        RetrofitClient.getInstance().createService().uploadDTalk(bean)
            .compose(SchedulerTransformers.ioToIo())
            .subscribe(DTalkCallback())
    }

}
