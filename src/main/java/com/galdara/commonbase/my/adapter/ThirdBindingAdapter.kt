/*
 * Renders each third-party login entry of an account's security details through data binding, then
 * styles the row by whether that entry is already bound. The binding receives both the item and
 * this adapter, so the layout can reach clickHandler, which hands the tapped item to the
 * activity's view model. Bound rows get a line-coloured stroke on a transparent background with
 * tertiary status text. Any other isBinding value gets no stroke, a tinted background and primary
 * status text.
 */
package com.galdara.commonbase.my.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.lihang.ShadowLayout
import com.galdara.commonbase.R
import com.galdara.commonbase.baselib.bean.userBean.SecurityDetailBean
import app.config.ThemeColors
import app.rx.action.ConditionalAction
import com.galdara.commonbase.baselib.utils.ColorUtils
import app.databinding.ThirdLoginAdapterBinding
import com.galdara.commonbase.my.activity.ThirdBindingActivity

class ThirdBindingAdapter(var activity: ThirdBindingActivity) : BaseQuickAdapter<SecurityDetailBean.UserThirdLoginBean, BaseDataBindingHolder<ThirdLoginAdapterBinding>>(R.layout.adapter_third_binding) {

    override fun convert(holder: BaseDataBindingHolder<ThirdLoginAdapterBinding>, item: SecurityDetailBean.UserThirdLoginBean) {
        holder.dataBinding?.let {
            it.userThirdLogin = item
            it.adapter = this@ThirdBindingAdapter
            // Applies the bound values at once rather than on the next frame, so the row shows
            // this item before it is drawn.
            it.executePendingBindings()
        }
        val shadowLayout = holder.getView<ShadowLayout>(R.id.shadow_layout)
        val tv_name = holder.getView<TextView>(R.id.tv_name)
        val tv_status = holder.getView<TextView>(R.id.tv_status)
        tv_name.setTextColor(ColorUtils.parseColor(ThemeColors.textPrimary))
        // Only the value 1 counts as bound; 0 or any other number takes the unbound styling.
        if (item.isBinding == 1) {
            shadowLayout.setStrokeColor(ContextCompat.getColor(context, R.color.color_all_line))
            shadowLayout.setLayoutBackground(ContextCompat.getColor(context, R.color.transparent))
            tv_status.setTextColor(ColorUtils.parseColor(ThemeColors.textTertiary))
        } else {
            tv_status.setTextColor(ColorUtils.parseColor(ThemeColors.primary))
            shadowLayout.setStrokeColor(ContextCompat.getColor(context, R.color.transparent))
            shadowLayout.setLayoutBackground(ContextCompat.getColor(context, R.color.color_bg_0A70FF_10))
        }
    }

    /**
     * Casts its argument unconditionally, so the layout must pass it a UserThirdLoginBean.
     */
    val clickHandler: ConditionalAction<Any> = ConditionalAction { text: Any? ->
        activity.viewModel.onItemClick(text as SecurityDetailBean.UserThirdLoginBean)
    }
}
