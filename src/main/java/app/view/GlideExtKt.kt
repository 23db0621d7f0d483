/*
 * Extension functions on ImageView that each build Glide request options (placeholder, error
 * image, crop or rounding transform, disk cache policy) and load the url straight into the
 * receiver view.
 */
package app.view

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.galdara.commonbase.baselib.image.GlideCircleBorderTransform

import com.bumptech.glide.load.resource.bitmap.CenterCrop

/**
 * 加载圆形图片
 */
fun ImageView.loadCircleImage(url: String?, placeHolderImg: Drawable?, errorImg: Drawable?) {
    // RESOURCE keeps only the decoded, transformed image on disk, so the circle-cropped result is
    // reused rather than cropped again.
    val options = RequestOptions.circleCropTransform()
        .placeholder(placeHolderImg)
        .error(errorImg)
        .dontAnimate()
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
    Glide.with(context).load(url).apply(options).into(this)
}

/**
 * 加载头像 url ,加载中显示 placeHolderImg，如果加载失败就显示 errorImg
 *
 * @param [url] 图片地址
 * @param [placeHolderImg] 加载中显示的占位头像
 * @param [errorImg] 加载失败默认的占位头像
 * @param [borderWidth] 边框大小默认 10
 * @param [borderColor] 边框颜色 默认填 Color.parseColor("#ffffff")
 */
fun ImageView.loadCircleImageWithBorder(
    url: String?,
    placeHolderImg: Drawable?,
    errorImg: Drawable?,
    borderWidth: Float?,
    borderColor: Int?
) {
    // A null width falls back to 10F and a null color to opaque white.
    val options = RequestOptions.circleCropTransform()
        .placeholder(placeHolderImg)
        .error(errorImg)
        .transform(GlideCircleBorderTransform(borderWidth ?: 10F, borderColor ?: Color.parseColor("#ffffff")))
        .dontAnimate()
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
    Glide.with(context).load(url).apply(options).into(this)
}

/**
 * 加载图片
 */
fun ImageView.loadImage(url: String?, placeHolderImg: Drawable?, errorImg: Drawable?) {
    val options = RequestOptions()
        .error(errorImg)
        .placeholder(placeHolderImg)
        .dontAnimate()
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
    // Passing the view rather than its context lets Glide tie the request to the hosting fragment
    // or activity lifecycle.
    Glide.with(this).load(url).apply(options).into(this)
}

/**
 * 加载圆角图片
 */
fun ImageView.loadRoundedImage(url: String?, radius: Int?) {
    val transformation = CenterCrop()
    // CenterCrop is listed before RoundedCorners so the corners are cut on the already cropped
    // bitmap; a null radius gives 4 pixels.
    val roundedCorners = RoundedCorners(radius?:4)
    Glide.with(context).load(url).apply(RequestOptions().transform(transformation, roundedCorners)).into(this)
}

/**
 * 加载圆角图片（带占位图和错误图）
 */
fun ImageView.loadThumbnailRounded(url: String?, radius: Int?, placeHolderImg: Drawable?, errorImg: Drawable?) {
    val roundedCorners = RoundedCorners(radius?:4)
    val options = RequestOptions()
        .placeholder(placeHolderImg)
        .error(errorImg)
        .transform(roundedCorners)
        .dontAnimate()
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
    // thumbnail(0.5F) also loads the same url at half the target size and shows it until the full
    // image arrives.
    Glide.with(context).load(url).apply(options).thumbnail(0.5F).into(this)
}
