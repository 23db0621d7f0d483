/*
 * Shows up to three consumer items in a RecyclerView and sizes each image box from the container
 * width passed in. The image height is computed once at construction and applied to every bound
 * row. Binding fills the title, subtitle and two price texts and loads the image. Clicks on a row
 * or its image go to one listener, which is read when the click happens and so can be set at any
 * time.
 */
package com.galdara.commonbase.element.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galdara.commonbase.R
import app.image.GlideImageLoader
import com.lihang.ShadowLayout
import com.galdara.commonbase.baselib.bean.element.ConsumerData
import com.galdara.commonbase.baselib.utils.DensityUtils

class ConsumerAdapter(var context: Context?, var items: List<ConsumerData>?, var width: Int, var horizontalPadding: Int, var verticalPadding: Int) :
        RecyclerView.Adapter<ConsumerAdapter.ConsumerViewHolder>() {
    var layoutInflater: LayoutInflater?
    var itemWidth: Int = 0

    /**
     * items must be non-null here or the !! throws. For example, with width 1080, paddings 30 and
     * 20 and 8dp as 24px, three items give (1080-60-40-72)/3 = 302 after integer division, times
     * 0.8 = 241px. With one or two items the width is split in two.
     */
    init {
        layoutInflater = LayoutInflater.from(context)

        // 按一行最多 3 个条目平分可用宽度，取其 0.8 作为图片区域高度
        itemWidth = if (items!!.size >= 3) {
            ((width - horizontalPadding * 2 - verticalPadding * 2 - DensityUtils.dp2px(8f) * 3) / 3 * 0.8).toInt()
        } else {
            ((width - horizontalPadding * 2 - verticalPadding * 2 - DensityUtils.dp2px(8f) * 2) / 2 * 0.8).toInt()
        }
    }

    override fun getItemCount(): Int {
        return if (items == null) {
            0
        } else {
            // Rows are capped at three, matching the three-way split used for itemWidth.
            if (items!!.size <= 3) items!!.size else 3
        }
    }

    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(data: ConsumerData)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        listener = onItemClickListener
    }

    inner class ItemClickListener(var bean: ConsumerData) : View.OnClickListener {

        override fun onClick(view: View?) {
            listener?.onItemClick(bean)
        }

    }

    override fun onBindViewHolder(holder: ConsumerViewHolder, position: Int) {

        val homeData = items!![position]

        // The leading spacer is dropped only for the first item, so gaps appear between items but
        // not before the first one.
        holder.leftSpace?.visibility = if (position == 0) View.GONE else View.VISIBLE

        val layoutParams = holder.imageLayout?.layoutParams
        layoutParams?.height = itemWidth

        holder.imageLayout?.layoutParams = layoutParams

        holder.titleView?.text = homeData.title

        holder.subtitleView?.text = homeData.subTitle

        // tv_fake_price shows price with a currency sign and strike-through, while tv_real_price
        // shows discountPrice as given.
        holder.discountPriceView?.text = "¥" + homeData.price

        holder.priceView?.text = homeData.discountPrice

        //折扣价文字过长时不显示原价
        holder.discountPriceView?.visibility = View.VISIBLE
        // Visibility is reset just before this check because a recycled holder may still be hidden
        // from an earlier row. For example, a five-character discountPrice hides the struck price.
        homeData.discountPrice?.let {
            if(it.length>4){
                holder.discountPriceView?.visibility = View.GONE
            }
        }
        // Adds strike-through to the existing paint flags.
        holder.discountPriceView!!.paint.flags = holder.discountPriceView!!.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG

        // The image loads on every bind so a recycled image view gets this row's URL.
        GlideImageLoader.loadCenter(context, homeData.imgUrl, holder.image, 0, 0, 0)

        // New click wrappers are bound each time so they carry this row's data, not the data the
        // holder was first bound with.
        holder.rootLayout?.setOnClickListener(ItemClickListener(homeData))
        holder.imageLayout?.setOnClickListener(ItemClickListener(homeData))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConsumerViewHolder {
        val costItem = R.layout.adapter_consumption_1
        return ConsumerViewHolder(layoutInflater!!.inflate(costItem, parent, false))
    }

    class ConsumerViewHolder internal constructor(view: View) : RecyclerView.ViewHolder(view) {
        var rootLayout: LinearLayout? = null
        var imageLayout: ShadowLayout? = null
        var image: ImageView? = null
        var titleView: TextView? = null
        var subtitleView: TextView? = null
        var priceView: TextView? = null
        var discountPriceView: TextView? = null
        var leftSpace: Space? = null

        init {
            rootLayout = view.findViewById(R.id.ll_root)
            imageLayout = view.findViewById(R.id.sl_img)
            image = view.findViewById(R.id.iv_img)
            titleView = view.findViewById(R.id.tv_title)
            subtitleView = view.findViewById(R.id.tv_sub_title)
            priceView = view.findViewById(R.id.tv_real_price)
            discountPriceView = view.findViewById(R.id.tv_fake_price)
            leftSpace = view.findViewById(R.id.sp_left)
        }
    }
}
