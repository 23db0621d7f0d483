/*
 * Fills one cell of a zone grid through data binding. The adapter is handed to the row layout so
 * it can reach clickEvent. A click sends the bound zone to the hosting activity's view model.
 */
package com.galdara.commonbase.function.adapter

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.galdara.commonbase.R
import com.galdara.commonbase.baselib.bean.homeBean.AllZoneInfo
import app.rx.action.ConditionalAction as BindingCommand
import app.rx.action.ValueAction
import app.databinding.ZoneItemBinding
import com.galdara.commonbase.function.activity.ZoneChooseActivity
import com.chad.library.adapter.base.BaseQuickAdapter

class ZoneAdapter(
    mActivity: ZoneChooseActivity,
    val selectedId: Int?  //被选中的id
) : BaseQuickAdapter<AllZoneInfo, BaseDataBindingHolder<ZoneItemBinding>>(R.layout.item_zone_layout) {

    /**
     * The activity's view model is read on every click, not stored. The clicked value is cast to
     * AllZoneInfo, so the layout must pass the zone item itself.
     */
    val clickEvent = BindingCommand<Any>(ValueAction {
        val zoneChooseViewModel = mActivity.viewModel
        zoneChooseViewModel.selectZone(it as AllZoneInfo)

    })


    override fun convert(holder: BaseDataBindingHolder<ZoneItemBinding>, item: AllZoneInfo) {

        holder.also {
            it.dataBinding?.apply {
                zoneInfo = item
                // Lets the row layout read this adapter's members, such as clickEvent and
                // selectedId.
                adapter = this@ZoneAdapter
                executePendingBindings()

            }
        }
    }
}
