/*
 * Shows zones grouped by type, one row per group. Each row holds a nested three-column grid. On
 * every bind, the row builds a new ZoneAdapter over that group's list and its selected child id.
 * Clicks in the inner grid go to ZoneChooseActivity's view model through that inner adapter.
 */
package com.galdara.commonbase.function.adapter

import androidx.databinding.ObservableField
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.galdara.commonbase.R
import com.galdara.commonbase.baselib.bean.homeBean.AllZoneInfoTypeBean
import com.galdara.commonbase.baselib.utils.RecyclerDividerDecoration
import app.databinding.ItemZoneTypeListBinding
import com.galdara.commonbase.function.activity.ZoneChooseActivity
import com.chad.library.adapter.base.BaseQuickAdapter

class ZoneTypeAdapter
(mActivity: ZoneChooseActivity) :
    BaseQuickAdapter<AllZoneInfoTypeBean, BaseDataBindingHolder<ItemZoneTypeListBinding>>(R.layout.item_zone_type_list) {

    var activity: ZoneChooseActivity = mActivity
    val title = ObservableField<String>("")
    override fun convert(holder: BaseDataBindingHolder<ItemZoneTypeListBinding>, item: AllZoneInfoTypeBean) {
        holder.also {
            it.dataBinding?.apply {
                zoneInfoType = item
                adapter = this@ZoneTypeAdapter
                // A new inner adapter is made on each bind, so a recycled row never keeps the
                // previous group's zones.
                val zoneAdapter = ZoneAdapter(activity, item.childSelectedId)
                zoneAdapter.setList(item.list)
                // Lets the outer list do all the scrolling, so the inner grid does not scroll on
                // its own.
                recyclerView.isNestedScrollingEnabled = false
                // Three columns: a group of 7 zones lays out as rows of 3, 3 and 1.
                recyclerView.layoutManager = GridLayoutManager(activity, 3)
                // Decorations stay on a recycled RecyclerView, so without this check each rebind
                // would add one more divider.
                if (recyclerView.itemDecorationCount == 0) {
                    recyclerView.addItemDecoration(
                        RecyclerDividerDecoration(10)
                    )
                }
                recyclerView.adapter = zoneAdapter
                executePendingBindings()
            }
        }


    }


}
