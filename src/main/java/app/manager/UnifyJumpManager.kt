/*
 * Opens a city service page from a category and classify id pair. jumpTo asks a
 * ServiceInfoPresenter for the service info, and the presenter's reply in showServiceInfo hands
 * the bean to CityServiceController with the Activity that jumpTo saved. It is one shared
 * instance, so a newer jumpTo replaces the Activity used for a pending reply.
 */
package app.manager

import android.app.Activity
import app.cityservice.ui.CityServiceController
import app.face.BuryPointReporter
import app.home.presenter.ServiceInfoPresenter
import app.service.contract.ServiceInfoContract
import com.galdara.commonbase.baselib.bean.cityServiceBean.ServiceInfoBean

class UnifyJumpManager private constructor() : ServiceInfoContract.View2 {

    private var presenter: ServiceInfoPresenter? = null
    private var activity: Activity? = null

    companion object {
        val instance: UnifyJumpManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            UnifyJumpManager()
        }
    }

    override fun showServiceInfo(bean: ServiceInfoBean?) {
        if (bean != null) {
            CityServiceController.getInstance(activity).checkAndOpen(
                bean
            )
        }
    }

    /**
     * 跳转到指定位置
     */
    fun jumpTo(activity: Activity, categoryId: Int?, classifyId: Int?) {
        if (categoryId != null && classifyId != null) {
            this.activity = activity
            if (presenter == null) {
                presenter = ServiceInfoPresenter(null, this)
            }

            presenter?.loadServiceInfo(categoryId, classifyId)
        }

        // 上报访问统计页面
        if (classifyId == 2) {
            // This report runs whether or not the lookup above started, so a classifyId of 2 with
            // a null categoryId is still reported.
            BuryPointReporter.instant.reportBuryPoint(
                2,
                categoryId.toString(), ""
            )
        }
    }
}
