/*
 * Fills each row of a weekly weather list. It hands the row's bean and this adapter to the row's
 * data binding, forces the binding to run, and then writes the temperature range straight into the
 * degree TextView.
 */
package com.galdara.commonbase.function.adapter

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.galdara.commonbase.R
import com.galdara.commonbase.baselib.bean.homeBean.WeekWeatherBean
import app.databinding.WeatherItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import java.util.Locale

class WeatherAdapter : BaseQuickAdapter<WeekWeatherBean, BaseDataBindingHolder<WeatherItemBinding>>(R.layout.item_weather) {
    override fun convert(holder: BaseDataBindingHolder<WeatherItemBinding>, item: WeekWeatherBean) {
        holder.also {
            it.dataBinding?.apply {
                weekWeather = item
                adapter = this@WeatherAdapter
                // Runs the pending binding now instead of on the next frame, so a recycled row
                // shows the new item right away.
                executePendingBindings()
            }
        }
        val tvDegree = holder.getView<TextView>(R.id.tv_degree)
        // Written after the binding has run, so this is the last write to the view. For example,
        // maxDegree 30 and minDegree 20 give "30/20°".
        tvDegree.text = String.format(Locale.getDefault(), "%s/%s°", item.maxDegree, item.minDegree)
    }
}
