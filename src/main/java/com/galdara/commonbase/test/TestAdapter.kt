/*
 * Binds each Record to a test_item row through data binding and also hands the adapter itself to
 * the layout, so the row can reach onItemClickCommand. onBindViewHolder lets the base class run
 * convert first and then sets the bottom divider by position.
 */
package com.galdara.commonbase.test

import android.content.Context
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.galdara.commonbase.R
import com.galdara.commonbase.baselib.bean.element.Record
import com.galdara.commonbase.baselib.bean.homeBean.HomeNewsItemBean
import app.rx.action.ConditionalAction as BindingCommand
import com.galdara.commonbase.baselib.utils.AppRouter
import app.databinding.TestItemBinding

class TestAdapter
/**
* 实例化这个适配器。
*/
    (   mContext: Context) : BaseQuickAdapter<Record, BaseDataBindingHolder<TestItemBinding>>(
    R.layout.test_item){

    //点击item跳转文章页
    val onItemClickCommand = BindingCommand<Any>({ realBean ->
        if (realBean is HomeNewsItemBean.DataBean) {
            // Acts only on a HomeNewsItemBean.DataBean argument and opens its link in a web view;
            // any other object passed in is ignored.
            val link = realBean.link
            AppRouter.getInstance().openWebView(link)
        }
    })


    //绑定Record
    override fun convert(holder:  BaseDataBindingHolder<TestItemBinding>, item: Record) {
        val adapterRestaadBinding = holder!!.dataBinding
        if (adapterRestaadBinding != null) {


            adapterRestaadBinding.record=item
            adapterRestaadBinding.testBean=this

            // Applies the new values at once, so a recycled row does not briefly show the previous
            // item.
            adapterRestaadBinding.executePendingBindings()
        }
    }

        override fun onBindViewHolder(holder: BaseDataBindingHolder<TestItemBinding>, position: Int) {
            super.onBindViewHolder(holder, position)
            //根据position控制底部分隔线的显示，只有第一项显示
            val adapterRestaadBinding= holder!!.dataBinding
            if (adapterRestaadBinding != null) {
                // For example, position 0 shows the divider and position 3 hides it; when
                // bottomDivider is null, nothing is changed.
                adapterRestaadBinding.bottomDivider?.visibility = if (position == 0) View.VISIBLE else View.GONE
            }
        }
}
