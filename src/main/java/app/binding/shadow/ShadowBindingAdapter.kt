/*
 * Binding adapters that set ShadowLayout corner radii from layout attributes, either as a
 * top/bottom pair or per corner. A null layout is ignored.
 */
package app.binding.shadow

import androidx.databinding.BindingAdapter
import com.lihang.ShadowLayout

object ShadowBindingAdapter {
    /**
     *  更新SL布局圆角 顶部或底部
     */
    @JvmStatic
    @BindingAdapter(value = ["corner_radius_top", "corner_radius_bottom"], requireAll = false)
    fun setCornerRadiusTopBottom(shadowlayoutR: ShadowLayout?, cRTop: Int, cRBottom: Int) {
        if(shadowlayoutR != null){
            // The top radius goes to both top corners and the bottom radius to both bottom
            // corners; an omitted attribute arrives as 0.
            shadowlayoutR.setSpecialCorner(cRTop,cRTop,cRBottom,cRBottom)
        }
    }

    /**
     *  更新SL布局每个角的圆角
     */
    @JvmStatic
    @BindingAdapter(value = ["corner_radius_left_top","corner_radius_left_bottom","corner_radius_right_top","corner_radius_right_bottom"], requireAll = false)
    fun setCornerRadius(shadowlayoutR: ShadowLayout?, leftTop:Int,leftBottom:Int,rightTop:Int,rightBottom:Int) {
        if(shadowlayoutR != null){
            // Arguments are passed in the order left-top, right-top, left-bottom, right-bottom,
            // which differs from the parameter order.
            shadowlayoutR.setSpecialCorner(leftTop,rightTop,leftBottom,rightBottom)
        }
    }
}
