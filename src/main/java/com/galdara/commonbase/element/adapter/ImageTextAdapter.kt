/*
 * Shows a list of ImageTextData entries in a RecyclerView, one card per entry, inside a shadowed
 * item layout. The constructor stores the context and the list, and builds an inflater from that
 * context. onCreateViewHolder inflates a row, and the ViewHolder finds its child views once;
 * onBindViewHolder then fills in the title, subtitle and image for each position. Taps on the
 * shadow root go to whichever OnItemClickListener was set most recently.
 */
package com.galdara.commonbase.element.adapter

import android.content.Context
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

/**
 * 行为：adapter的创建对象，填充视图
 * 数量：RecyclerView中有多少视图，具体根据多少条数据
 *
 * 图文（阴影布局，图片，标题，内容）样式3
 */
class ImageTextAdapter(context: Context?, items: List<ImageTextData>?) : RecyclerView.Adapter<ImageTextAdapter.ViewHolder>() {

    //上下文
    private var context: Context? = null

    //View控件
    private var inflater: LayoutInflater? = null

    //数据集合
    private var items: List<ImageTextData>? = null
    /**
     * Null until setOnItemClickListener is called; taps before then do nothing because of the safe
     * call in the click handler.
     */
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
        // A null list counts as empty, so RecyclerView never asks for a bind and the non-null
        // assertion in onBindViewHolder is not reached.
        return items?.size ?: 0
    }

    /**
     * 填充视图
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        //获取当前内容数据
        val item = items!![position]
        //图文标题
        holder.titleView?.also {
            it.text = item.title
        }
        //图文内容
        holder.subTitleView?.also {
            it.text = item.subTitle
        }
        //图片
        GlideImageLoader.loadCenter(context, item.imgUrl, holder.imageView, 0, 0, 0)
        //注册点击事件
        holder.shadowLayout?.setOnClickListener {
            // The lambda captures this position's item, so rebinding a recycled holder swaps in a
            // handler for the new item.
            listener?.onItemClick(item)
        }
    }

    /**
     * 查找布局
     *type 自定义类型
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var layout = R.layout.adapter_graphic_information_3

        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params are resolved against it.
        return ViewHolder(inflater!!.inflate(layout, parent, false))
    }

    /**
     * 设置点击事件
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.listener = onItemClickListener
    }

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
