/*
 * Shows a single NewMyFragment inside fl_container on top of the base MVVM activity, binds
 * TestViewModel to the layout's viewModel variable and skips the base layout. initView creates the
 * fragment and passes it to switchFragment, which runs one fragment transaction.
 */
package com.galdara.commonbase.test

import androidx.fragment.app.Fragment

import com.galdara.commonbase.BR
import com.galdara.commonbase.R
import com.galdara.commonbase.baselib.mvvm.base.BaseMVVMActivity
import com.galdara.commonbase.my.fragment.NewMyFragment
import app.databinding.ActivityTestBinding

class TestActivity : BaseMVVMActivity<ActivityTestBinding,TestViewModel>() {
    override fun initContentView(): Int {
         return R.layout.activity_test
    }
        /**
         * Adds the fragment with its class name as the tag only when it is not attached yet, and
         * commits the transaction in both cases.
         */
        private fun switchFragment(fragment: Fragment) {
            val transaction = supportFragmentManager.beginTransaction()
            if (!fragment.isAdded){ // 如果fragment还没有被add，执行add操作
                transaction.add(
                    R.id.fl_container,
                    fragment, fragment.javaClass.name)
            }
            transaction.commit()
        }
    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initView() {
        val newMyFragment = NewMyFragment()
        switchFragment(newMyFragment)
    }

    override fun loadData() {
        super.loadData()
    }

    override fun handleBackEvent() {
        super.handleBackEvent()
    }
    private lateinit var mAdapter: TestAdapter

    override fun useBaseLayout(): Boolean {
        return false
    }

    override fun initViewObservable() {


    }
}
