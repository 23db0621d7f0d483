/*
 * Supplies the LoadSir empty-state view from layout_empty, and when an icon resource and a message
 * have both been set through the EmptyCallback method, writes them into that view as it is
 * created.
 */
package com.galdara.commonbase.baselib.utils.loadsir

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.kingja.loadsir.callback.Callback
import com.galdara.commonbase.R

class EmptyCallback : Callback() {

    private var imgRes: Int? = null
    private var text: String? = null

    fun EmptyCallback(@DrawableRes imgRes: Int, text: String) {
        this.imgRes = imgRes
        this.text = text
    }
    override fun onCreateView(): Int {
        return R.layout.layout_empty
    }

    override fun onViewCreate(context: Context?, view: View?) {
        super.onViewCreate(context, view)

        // Both values must be set; if either is still null, the layout's own icon and text stay as
        // they are.
        if (view != null && imgRes != null && text != null) {
            view.findViewById<ImageView>(R.id.iv_empty_icon)?.setImageResource(imgRes!!)
            view.findViewById<TextView>(R.id.tv_empty_msg)?.setText(text)
        }
    }

}
