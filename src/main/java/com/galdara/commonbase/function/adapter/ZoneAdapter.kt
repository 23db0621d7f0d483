package com.galdara.commonbase.function.adapter

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.galdara.commonbase.R
import com.galdara.commonbase.baselib.bean.homeBean.AllZoneInfo
import com.galdara.commonbase.baselib.mvvm.binding.command.BindingCommand
import com.galdara.commonbase.databinding.ItemZoneLayoutBinding
import com.galdara.commonbase.function.activity.ZoneChooseActivity
import e.f.a.e.a.f_2

class ZoneAdapter(
    mActivity: ZoneChooseActivity,
    val selectedId: Int?  //被选中的id
) : f_2<AllZoneInfo, BaseDataBindingHolder<ItemZoneLayoutBinding>>(R.layout.item_zone_layout) {

    /**
     * The clicked item arrives as Any and is cast, so any payload other than AllZoneInfo throws
     * ClassCastException. The selection goes to the activity's view model, not this adapter.
     */
    val clickEvent = BindingCommand<Any> {
        val zoneChooseViewModel = mActivity.viewModel
        zoneChooseViewModel.selectZone(it as AllZoneInfo)

    }


    override fun I(holder: BaseDataBindingHolder<ItemZoneLayoutBinding>, item: AllZoneInfo) {

        holder.also {
            it.dataBinding?.apply {
                zoneInfo = item
                adapter = this@ZoneAdapter
                r()

            }
        }
    }
}
