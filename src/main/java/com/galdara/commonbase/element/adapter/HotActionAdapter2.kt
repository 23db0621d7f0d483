/*
 * Feeds a RecyclerView from a list of HotActionBean, inflating one row layout per item and binding
 * each bean's main title to a text view and its image URL to an image view through
 * GlideImageLoader. The item count follows the list, so a null list shows no rows.
 */
package com.galdara.commonbase.element.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lihang.ShadowLayout
import com.galdara.commonbase.R
import com.galdara.commonbase.baselib.bean.homeBean.HotActionBean
import app.image.GlideImageLoader

class HotActionAdapter2(    var context: Context?, var actions: List<HotActionBean>?) : RecyclerView.Adapter<HotActionAdapter2.HotActionViewHolder>() {

    /**
     * Built once from the constructor context and reused by every onCreateViewHolder call.
     */
    var inflater: LayoutInflater? = LayoutInflater.from(context)




    /**
     * Views are looked up once per holder, so binding a recycled row only sets its content.
     */
    class HotActionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var shadowLayout: ShadowLayout? = itemView.findViewById(R.id.sl_root)
        var imageView: ImageView? = itemView.findViewById(R.id.iv_img)
        var titleView: TextView? = itemView.findViewById(R.id.tv_title)
    }


    override fun getItemCount(): Int {
        // A null list reports zero items, so no row is created or bound.
        return actions?.size ?: 0
    }

    override fun onBindViewHolder(holder: HotActionViewHolder, position: Int) {
        val hotActionBean = actions!![position]
        holder.titleView?.text = hotActionBean.mainTitle
        GlideImageLoader.loadCenter(context, hotActionBean.imgUrl, holder.imageView, 0, 0, 0)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotActionViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        val view = inflater!!.inflate(
            R.layout.adapter_graphic_information_5,
            parent, false
        )
        return HotActionViewHolder(view)
    }

}
