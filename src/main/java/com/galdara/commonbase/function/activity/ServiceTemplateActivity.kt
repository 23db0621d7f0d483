/*
 * Shows a service's page: the activity reads a service id and name from the launching intent and
 * sets the name as the view model's bar title. It then gets a container fragment through ARouter
 * and adds it to fl_container, passing the id as moduleInstanceId. initView runs the base setup
 * first, then initPager.
 */
package com.galdara.commonbase.function.activity

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galdara.commonbase.BR
import com.galdara.commonbase.R
import com.galdara.commonbase.baselib.base.BaseFragment
import com.galdara.commonbase.baselib.mvvm.base.BaseMVVMActivity
import app.databinding.ActivityServiceTemplateBinding
import com.galdara.commonbase.function.viewmodel.ServiceTemplateViewModel

@Route(path = "/service/searchTemplate")
class ServiceTemplateActivity :
    BaseMVVMActivity<ActivityServiceTemplateBinding, ServiceTemplateViewModel>() {
    override fun initContentView(): Int = R.layout.activity_service_template


    override fun initVariableId(): Int = BR.viewModel


    override fun initView() {
        super.initView()
        initPager()
    }

    private fun initPager() {
        // A missing "serviceId" extra becomes 0, and that 0 is still passed on to the fragment.
        val serviceId = intent.getIntExtra("serviceId", 0)
        val name = intent.getStringExtra("serviceName")
        viewModel.barTitle.set(name)
        // The title is set before this check, so it is restored on recreation too; a fragment
        // already in the container is kept rather than stacked with a duplicate.
        if (supportFragmentManager.findFragmentById(R.id.fl_container) != null) return
        //加载容器fragment
        val baseFragmentfragment: BaseFragment<*> =
            (ARouter.getInstance().build("/launch/containerFragment")
                .withInt("moduleInstanceId", serviceId).navigation() as BaseFragment<*>)
        // ARouter hands the extras only to framework and support-library fragments
        baseFragmentfragment.arguments = Bundle().apply { putInt("moduleInstanceId", serviceId) }
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        // Tagging with the class name lets the fragment be found later with findFragmentByTag.
        transaction.add(
            R.id.fl_container, baseFragmentfragment,
            baseFragmentfragment.javaClass.name
        )
        // commit schedules the add to run later, so the fragment is not attached yet when this
        // method returns.
        transaction.commit()
    }

}
