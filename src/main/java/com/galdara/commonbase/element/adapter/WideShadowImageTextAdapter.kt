/*
 * Shows ImageTextData entries as wide shadowed cards, using a separate layout when the list holds
 * exactly one entry. getItemViewType takes its result from the list size, and onCreateViewHolder
 * inflates the matching layout. onBindViewHolder sets a fixed card width for lists longer than
 * two, applies optional background and text colours from the item, and hides the image when there
 * is no image URL. Card taps are passed to the listener registered through setOnItemClickListener.
 */
package com.galdara.commonbase.element.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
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
 * 图文（阴影布局，图片，标题，内容）样式2
 */
class WideShadowImageTextAdapter(context: Context?, items: List<ImageTextData>?) : RecyclerView.Adapter<WideShadowImageTextAdapter.ViewHolder>() {

    /**
     * Compared in onCreateViewHolder to choose between the normal layout and the single-entry
     * layout.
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
        // Every row gets the same type because only the total count is checked; exactly one entry
        // gives TYPE_SINGLE, and null, zero or two or more give TYPE_NORMAL.
        val size = items?.size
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
        //当数据条数大于2时，调整宽度（宽度修复）
        val size = items!!.size
        // With three or more entries each card is set to 150dp wide; with one or two it keeps the
        // width defined in its layout.
        if (size > 2) {
            val layoutParams = holder.shadowLayout?.layoutParams
            layoutParams?.width = DensityUtils.dp2px(
                context!!.applicationContext,
                150f
            )
            holder.shadowLayout?.layoutParams = layoutParams
        }

        //当背景颜色不为空时,更改背景颜色
        val backgroundColor = item.backgroundColor
        // A null or empty backgroundColor leaves the card's background as the layout defines it.
        if (!TextUtils.isEmpty(backgroundColor)) {
            holder.shadowLayout?.setLayoutBackground(ColorUtils.parseColor(backgroundColor))
        }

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
        holder.imageView?.also {
            // An empty or null imgUrl removes the image from layout with GONE, so the text takes
            // its place; the load call below still runs.
            it.visibility = if(TextUtils.isEmpty(item.imgUrl)){
                View.GONE
            }else{
                View.VISIBLE
            }
        }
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
        //默认为多条数据的css布局
        var layout = R.layout.adapter_graphic_information_2
        // Reached only when getItemViewType saw a list of exactly one entry.
        if (viewType == TYPE_SINGLE) {
            //它为单条数据的css布局
            layout = R.layout.adapter_graphic_information_2_single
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
     * Unlike the style-1 holder, it has no spacer view, so bottom spacing comes from the layout
     * alone.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var shadowLayout: ShadowLayout? = null
        var imageView: ImageView? = null
        var titleView: TextView? = null
        var subTitleView: TextView? = null

        init {
            //阴影布局
            shadowLayout = itemView.findViewById(R.id.sl_root)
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
