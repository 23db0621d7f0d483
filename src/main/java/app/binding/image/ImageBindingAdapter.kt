/*
 * Data binding adapters that put images onto an ImageView from layout attributes: local resource
 * IDs, an ObservableInt source, a remote URL routed to one of several loader extensions by a
 * numeric type, and a pair of resources chosen by a like-status string. Each adapter is static and
 * keeps no state. With requireAll = false, any attribute the layout omits arrives as null.
 */
package app.binding.image

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableInt
import app.view.loadCircleImage
import app.view.loadCircleImageWithBorder
import app.view.loadImage
import app.view.loadRoundedImage
import app.view.loadThumbnailRounded

/**
 * 描述　:图片加载的自定义属性
 */
object ImageBindingAdapter {


    /**
     * 加载本地图片
     * @param imgRes Int  图片的Res
     * @param imgBgRes Drawable 背景
     */
    @JvmStatic
    @BindingAdapter(value = ["imgRes", "imgBgRes"], requireAll = false)
    fun setImageRes(imageView: ImageView, imgRes: Int?, imgBgRes: Drawable?) {
        // Each argument is applied only when non-null, so a layout can set just the image, just
        // the background, or both.
        imgRes?.let { imageView.setImageResource(it) }
        imgBgRes?.let { imageView.background = it }
    }

    /**
     *  资源id不为0时显示图片, 否则隐藏
     * @param imageView ImageView
     * @param oi ObservableInt?
     */
    @JvmStatic
    @BindingAdapter(value = ["src"], requireAll = false)
    fun setImageSrc(imageView: ImageView, oi: ObservableInt?) {
            // A null ObservableInt leaves the view untouched. Otherwise a resource ID of 0 means
            // there is no image to show.
            if(oi != null) {
                if (oi.get() != 0) {
                    imageView.visibility = View.VISIBLE
                    imageView.setImageResource(oi.get())
                } else {
                    // INVISIBLE rather than GONE keeps the view's space in the layout, and the
                    // previously set drawable stays on the view.
                    imageView.visibility = View.INVISIBLE
                }
            }
    }

    /**
     * Glide 加载网络图
     * @param imageView ImageView  需要绑定的ImageView
     * @param url String   图片地址
     * @param placeholderRes Drawable? 占位图
     * @param errorRes Drawable? 错误图
     * @param imageType Int 图片的显示格式，默认为 1
     *               switch(type) {
     *                  case 1：//正常显示
     *                  case 2：//圆角图片
     *                  case 3：//圆边框图片
     *                  case 4：//圆形图片
     *                  case 5：//默认只有圆角
     *               }
     * @param borderColor:@ColorInt Int 圆形图片边框的颜色
     */
    @JvmStatic
    @BindingAdapter(
        value = ["url", "placeholderRes", "errorRes", "imageType", "imageRadius","borderWidth","borderColor"],
        requireAll = false
    )
    fun setImageUrl(
        imageView: ImageView,
        url: String?,
        placeholderRes: Drawable?,
        errorRes: Drawable? = null,
        imageType: Int? = 1,
        imageRadius: Int?,
        borderWidth: Float?,
        borderColor: Int?
    ) {
        // A null or empty URL loads nothing, so the view keeps what it showed before. This check
        // is also what makes the url!! calls below non-null.
        if (!TextUtils.isEmpty(url)) {
            imageType?.let {
                // Type 1 and any unknown value use the plain loader. Types 2 and 5 both pass
                // imageRadius, but only 2 also passes the placeholder and error drawables. Type 3
                // adds border width and color, and type 4 is a circle without a border.
                when (imageType) {
                    1 -> {
                        imageView.loadImage(url!!, placeholderRes, errorRes)
                    }
                    2 -> {
                        imageView.loadThumbnailRounded(url!!, imageRadius,placeholderRes,errorRes)
                    }
                    3 -> {
                        imageView.loadCircleImageWithBorder(url!!,placeholderRes,errorRes,borderWidth,borderColor)
                    }
                    4 -> {
                        imageView.loadCircleImage(url!!,placeholderRes,errorRes)
                    }
                    5 -> {
                        imageView.loadRoundedImage(url!!, imageRadius)
                    }
                    else->{
                        imageView.loadImage(url!!, placeholderRes, errorRes)
                    }
                }
            } ?: imageView.loadImage(url!!, placeholderRes, errorRes)
        }
    }

    /**
     * 根据点赞状态,显示不用的图片
     */
    @JvmStatic
    @BindingAdapter(value = ["likeRes", "unLikeRes", "thumbsStatus"], requireAll = false)
    fun setThumbsImage(
        imageView: ImageView,
        likeRes: Int,
        unLikeRes: Int,
        thumbsStatus: String?
    ) {
        // Only the exact string "0" selects likeRes; null, "1" or any other value shows unLikeRes.
        if (thumbsStatus == "0") {
            imageView.setImageResource(likeRes)
        } else {
            imageView.setImageResource(unLikeRes)
        }
    }
}
