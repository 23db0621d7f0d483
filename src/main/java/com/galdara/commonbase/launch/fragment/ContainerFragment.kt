/*
 * Shows one module's pages, fetched through a ContainerDataPresenter, either as swipeable tabs or
 * as a single embedded fragment. When lazyLoad runs, it reads the module and instance ids from the
 * arguments, asks the presenter for the module's element list and reports the module id. The
 * presenter answers through elementInfo, which hands the list to initTabNews. That method checks
 * the first component of the first element: the code "usercenter-base" puts one routed fragment
 * into fl_container, and any other value fills the ViewPager with one ElementFragment per element.
 */
package com.galdara.commonbase.launch.fragment

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galdara.commonbase.R
import com.galdara.commonbase.R2
import com.galdara.commonbase.baselib.base.BaseFragment
import com.galdara.commonbase.baselib.base.BasePresenter
import com.galdara.commonbase.baselib.bean.element.ModuleElementListBean
import com.galdara.commonbase.baselib.utils.ResourceUtils
import com.galdara.commonbase.baselib.utils.SystemUtils
import com.galdara.commonbase.baselib.view.NoTouchViewPager
import com.galdara.commonbase.element.view.IndicatorConView
import com.galdara.commonbase.launch.adapter.ContainerPagerAdapter
import com.galdara.commonbase.launch.constant.ContainerDataConstant
import com.galdara.commonbase.launch.presenter.ContainerDataPresenter
import app.face.BuryPointReporter

@Route(path = "/launch/containerFragment")
class ContainerFragment : BaseFragment<BasePresenter<*>>(), ContainerDataConstant.View {

    var mModuleId: Int? = null
    var mModuleInstanceId: Int? = null
    var mContainerPagerAdapter: ContainerPagerAdapter? = null

    @BindView(R2.id.vp_content)
    lateinit var vpContent: NoTouchViewPager

    @BindView(R2.id.indicator_title)
    lateinit var indicatorTitle: IndicatorConView

    @BindView(R2.id.fl_container)
    lateinit var flContainer: FrameLayout

    var mContainerDataPresenter: ContainerDataPresenter? = null
    /**
     * Filled together with mTitle, one entry each per element, so index i of both lists describes
     * the same page.
     */
    var mFragmentList = ArrayList<ElementFragment>()
    var mTitle = ArrayList<String>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_container
    }

    override fun initView() {
        RxNestedScrolling.reset()
    }

    override fun initListeners() {
    }

    override fun loadData() {
    }

    override fun lazyLoad() {
        super.lazyLoad()

        //接收页面传过来的模板ID和实例
        val bundle = arguments
        // getInt returns 0 for a missing key, so these ids are null only when the fragment has no
        // arguments.
        mModuleId = bundle?.getInt("moduleId")
        mModuleInstanceId = bundle?.getInt("moduleInstanceId")

        // The presenter is created and registered only once; later lazyLoad calls reuse it and
        // just request the list again.
        if (mContainerDataPresenter == null) {
            mContainerDataPresenter = ContainerDataPresenter(activity, this)
            addPresenter(mContainerDataPresenter!!)
        }

        // Requests the element list for this module and instance, passing the device's Android id;
        // the result comes back through elementInfo.
        mContainerDataPresenter?.loadModuleElements(
            mModuleId!!, mModuleInstanceId!!,
            SystemUtils.getAndroidId(context?.applicationContext))

        //上报模块数据
        if (mModuleId != null) {
            BuryPointReporter.instant
                .reportBuryPoint(3, "", mModuleId.toString())
        }
    }

    /**
     * 模块元素列表返回的数据
     *
     * @param bean
     */
    override fun elementInfo(bean: List<ModuleElementListBean>?) {
        // The content state is shown even when bean is null, and in that case nothing else
        // changes.
        stateLayout?.showContent()
        bean?.let {
            initTabNews(bean)
        }
    }

    private fun initTabNews(list: List<ModuleElementListBean>) {
        if (list.isEmpty()) {
            return
        }
        if (list[0].componentInstanceDetails == null) {
            return
        }
        // Chooses the layout from the first component of the first element: a componentCode of
        // "usercenter-base" takes the embedded branch, while an empty details list, an empty code
        // or any other code takes the tab branch.
        if (list[0].componentInstanceDetails?.size!! <= 0
            || TextUtils.isEmpty(list[0].componentInstanceDetails?.get(0)?.componentCode)
            || "usercenter-base" != list[0].componentInstanceDetails?.get(0)?.componentCode
        ) {
            vpContent.visibility = View.VISIBLE
            flContainer.visibility = View.GONE
            indicatorTitle.visibility = View.VISIBLE
            // Clearing first lets a repeated response replace the pages instead of appending to
            // them.
            mFragmentList.clear()
            mTitle.clear()
            for (element in list) {
                mFragmentList.add(
                    ElementFragment.create(element, mModuleId!!,
                        null == mModuleInstanceId || mModuleInstanceId == 0)
                )
                // TextUtils.isEmpty also treats null as empty, so a missing page name becomes an
                // empty title.
                mTitle.add(if (TextUtils.isEmpty(element.moduleInstancePageName)) "" else element.moduleInstancePageName)
            }
            // Overrides the earlier VISIBLE: with a single element, mTitle has one entry and the
            // indicator is hidden.
            indicatorTitle.visibility = if (mTitle.size > 1) View.VISIBLE else View.GONE
            mContainerPagerAdapter =
                ContainerPagerAdapter(childFragmentManager, mFragmentList, mTitle)
            vpContent.adapter = mContainerPagerAdapter
            if (mFragmentList.size == mTitle.size) {
                indicatorTitle.bindViewPager(vpContent, mTitle)
                indicatorTitle.setIndicatorBackgroundColor(
                    ResourceUtils.getColor(
                        R.color.white
                    )
                )
            }
        } else {
            // 个人中心组件直接加载到容器中，不使用ViewPager
            vpContent.visibility = View.GONE
            flContainer.visibility = View.VISIBLE
            indicatorTitle.visibility = View.GONE
            // f stays null when paramJson or id is missing, and the check below then leaves the
            // container empty.
            var f: Any? = null
            if (list[0].componentInstanceDetails?.get(0)?.paramJson != null && list[0].componentInstanceDetails?.get(0)?.id != null) {
                val paramJson = list[0].componentInstanceDetails?.get(0)?.paramJson
                val elementId = list[0].componentInstanceDetails?.get(0)?.id?.toInt()
                // ARouter builds the fragment at this route; paramJson and elementId become its
                // arguments (ARouter sets them on support-library fragments only).
                val postcard = ARouter.getInstance().build("/myHome/main")
                    .withString("paramJson",paramJson)
                    .withInt("elementId", elementId!!)
                f = postcard.navigation()
                (f as BaseFragment<*>).arguments = postcard.extras
            }
            if (f !is BaseFragment<*>) {
                return
            }
            val tr = childFragmentManager.beginTransaction()
            // The fragment is added under its class name as its tag; commit schedules the
            // transaction rather than running it at once.
            tr.add(R.id.fl_container, f, f.javaClass.name)
            tr.commit()
        }
    }
}
