/*
 * Shows ImageTextData entries as shadowed cards, and the layout depends on how many entries there
 * are. getItemViewType picks a separate single-card layout when the list holds exactly one entry.
 * onBindViewHolder then adjusts each card from the list size and the item's fields: a fixed card
 * width for long lists, a bottom spacer height, an optional background colour and optional text
 * colours. Taps on the card are forwarded to the registered OnItemClickListener with the bound
 * item.
 */
package com.galdara.commonbase.element.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galdara.commonbase.R
import app.image.GlideImageLoader
import com.lihang.ShadowLayout
import com.galdara.commonbase.baselib.bean.element.ImageTextData
import com.galdara.commonbase.baselib.utils.ColorUtils
import com.galdara.commonbase.baselib.utils.DensityUtils

/**
 * 行为：adapter的创建对象，填充视图
 * 数量：RecyclerView中有多少视图，具体根据多少条数据
 *
 * 图文（阴影布局，图片，标题，内容）样式1
 */
class ShadowImageTextAdapter(context: Context?, items: List<ImageTextData>?) : RecyclerView.Adapter<ShadowImageTextAdapter.ViewHolder>() {

    /**
     * View types returned by getItemViewType and checked in onCreateViewHolder to choose the
     * normal or the single-card layout.
     */
    companion object {
        const val TYPE_NORMAL = 0 //正常模式
        const val TYPE_SINGLE = 1 //内容只有一条
    }

    //上下文
    var context: Context? = null

    //View控件
    var inflater: LayoutInflater? = null

    //数据集合
    var items: List<ImageTextData>? = null
    private var listener: OnItemClickListener? = null

    init {
        this.context = context
        this.items = items
        this.inflater = LayoutInflater.from(
            context
        )
    }

    /**
     * 总共加载item数量
     */
    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * 根据条数切换css样式
     */
    override fun getItemViewType(position: Int): Int {
        // The choice depends on the total count, not the position, so every row in a list gets the
        // same type.
        val size = items?.size
        // Only a count of exactly 1 gives TYPE_SINGLE; a null list, an empty list or two or more
        // entries all use TYPE_NORMAL.
        if (size == null || size != 1) {
            return TYPE_NORMAL
        } else {
            return TYPE_SINGLE
        }
    }

    /**
     * 填充视图
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        //获取当前内容数据
        val item = items!![position]
        //当数据条数大于3时（width修复）
        val sizeNum = items!!.size
        // With four or more entries each card is forced to 100dp wide (converted to pixels); with
        // three or fewer the layout's own width is kept.
        if (sizeNum > 3) {
            val layoutParams = holder.shadowLayout?.layoutParams
            layoutParams?.width = DensityUtils.dp2px(
                context!!.applicationContext,
                100f
            )
            holder.shadowLayout?.layoutParams = layoutParams
        }
        //当背景颜色不为空时,更改背景颜色
        val backgroundColor = item.backgroundColor
        // An empty or null backgroundColor leaves the background from the layout unchanged.
        if (!TextUtils.isEmpty(backgroundColor)) {
            holder.shadowLayout?.setLayoutBackground(ColorUtils.parseColor(backgroundColor))
        }
        //默认底部间距
        var defaultMargin = 16f
        // The spacer below each card is 16dp by default and 8dp only when the list has exactly two
        // entries; with three entries, for example, it stays 16dp.
        if (items!!.size == 2) {
            defaultMargin = 8f
        }
        //布局间距
        val layoutParams = holder.spaceView?.layoutParams
        layoutParams?.height = DensityUtils.dp2px(context, defaultMargin)
        holder.spaceView?.layoutParams = layoutParams
        //图文标题
        holder.titleView?.also {
            it.text = item.title
            //文字颜色
            if (!TextUtils.isEmpty(item.wordColor)){
                it.setTextColor(ColorUtils.parseColor(item.wordColor!!))
            }
        }
        //图文内容
        holder.subTitleView?.also {
            it.text = item.subTitle
            if (!TextUtils.isEmpty(item.wordColor)){
                it.setTextColor(ColorUtils.parseColorWithAlpha(item.wordColor!!, "66"))
            }
        }
        //图片
        GlideImageLoader.loadCenter(context, item.imgUrl, holder.imageView, 0, 0, 0)
        //注册点击事件
        holder.shadowLayout?.setOnClickListener {
            listener?.onItemClick(item)
        }
    }

    /**
     * 查找布局
     *type 自定义类型
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var layout = R.layout.adapter_graphic_information_1
        // TYPE_SINGLE arrives only when the list has one entry, so the single layout is never
        // mixed with the normal one in the same list.
        if (viewType == TYPE_SINGLE) {
            layout = R.layout.adapter_graphic_information_1_single
        }
        return ViewHolder(inflater!!.inflate(layout, parent, false))
    }

    /**
     * 设置点击事件
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.listener = onItemClickListener
    }

    /**
     * Holds the card root, its bottom spacer, image and two text views, each looked up by id once
     * per inflated row.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var shadowLayout: ShadowLayout? = null
        var spaceView: Space? = null
        var imageView: ImageView? = null
        var titleView: TextView? = null
        var subTitleView: TextView? = null

        init {
            //阴影布局
            shadowLayout = itemView.findViewById(R.id.sl_root)
            //底部间距
            spaceView = itemView.findViewById(R.id.sp_bottom)
            //图片
            imageView = itemView.findViewById(R.id.iv_img)
            //标题
            titleView = itemView.findViewById(R.id.tv_title)
            //内容
            subTitleView = itemView.findViewById(R.id.tv_sub_title)
        }
    }

    /**
     * 点击事件接口
     */
    interface OnItemClickListener {
        fun onItemClick(item: ImageTextData)
    }
}
