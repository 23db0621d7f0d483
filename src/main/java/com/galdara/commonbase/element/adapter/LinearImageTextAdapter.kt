/*
 * Shows ImageTextData entries in a RecyclerView as plain rows with a LinearLayout root and no
 * shadow. The constructor keeps the context and the list, and builds an inflater from the context.
 * Each holder caches its child views when it is created, and onBindViewHolder copies title,
 * subtitle and image from the item at the bound position. A tap on the row root is reported to the
 * listener given to setOnItemClickListener, if one is set.
 */
package com.galdara.commonbase.element.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galdara.commonbase.R
import app.image.GlideImageLoader
import com.galdara.commonbase.baselib.bean.element.ImageTextData

/**
 * 行为：adapter的创建对象，填充视图
 * 数量：RecyclerView中有多少视图，具体根据多少条数据
 *
 * 图文（纯布局，图片，标题，内容）样式4
 */
class LinearImageTextAdapter(context: Context?, items: List<ImageTextData>?) : RecyclerView.Adapter<LinearImageTextAdapter.ViewHolder>() {

    //上下文
    var context: Context? = null

    //View控件
    var inflater: LayoutInflater? = null

    //数据集合
    var items: List<ImageTextData>? = null
    /**
     * Optional; when it is null, row taps are ignored.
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
        // Returns 0 for a null list, so binding, which asserts the list is non-null, only happens
        // when data exists.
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
        holder.linearLayout?.setOnClickListener {
            // The handler is set again on every bind and closes over the item at that moment, so a
            // recycled row never reports its previous entry.
            listener?.onItemClick(item)
        }
    }

    /**
     * 查找布局
     *type 自定义类型
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
       // Only one view type is used, so every row inflates the same layout; passing false leaves
       // attaching to RecyclerView.
       return ViewHolder(inflater!!.inflate(R.layout.adapter_graphic_information_4, parent, false))
    }

    /**
     * 设置点击事件
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.listener = onItemClickListener
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var linearLayout: LinearLayout? = null
        var imageView: ImageView? = null
        var titleView: TextView? = null
        var subTitleView: TextView? = null

        init {
            //根布局
            linearLayout = itemView.findViewById(R.id.sl_root)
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
