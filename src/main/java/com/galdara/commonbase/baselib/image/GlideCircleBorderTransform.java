/*
 * Glide bitmap transformation that center-crops the loaded image to a square and paints it as a
 * circle. When borderWidth is positive it also strokes a ring of borderColor around the circle.
 * equals, hashCode and updateDiskCacheKey all use the same ID, borderWidth and borderColor, so
 * Glide's memory and disk caches keep results for different border settings apart.
 */
package com.galdara.commonbase.baselib.image;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation: the image cropped to a circle with a ring of borderWidth px in
 * borderColor around it.
 */
public class GlideCircleBorderTransform extends BitmapTransformation {
    /**
     * A fixed identifier mixed into hashCode and the disk cache key. It must change if the drawing
     * changes, or cached results from the old drawing would be reused.
     */
    private static final String ID = "com.galdara.commonbase.baselib.image.GlideCircleBorderTransform";

    private final float borderWidth;
    private final int borderColor;

    public GlideCircleBorderTransform(float borderWidth, int borderColor) {
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The side is the shorter edge and the crop is centered. For example, a 300x200 image
        // gives size 200, x 50 and y 0.
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        int x = (toTransform.getWidth() - size) / 2;
        int y = (toTransform.getHeight() - size) / 2;
        Bitmap squared = Bitmap.createBitmap(toTransform, x, y, size, size);
        // outWidth and outHeight are not used: the result is size x size, taken from Glide's
        // bitmap pool.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float radius = size / 2f;
        // Subtracting half the border keeps the stroke inside the bitmap. With size 200 and
        // borderWidth 4, the circle radius is 98 and the centered ring covers 96 to 100.
        canvas.drawCircle(radius, radius, radius - borderWidth / 2f, paint);
        if (borderWidth > 0) {
            Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setColor(borderColor);
            canvas.drawCircle(radius, radius, radius - borderWidth / 2f, borderPaint);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GlideCircleBorderTransform)) {
            return false;
        }
        GlideCircleBorderTransform other = (GlideCircleBorderTransform) o;
        // Both fields must match, because they are the only settings that change the output.
        return other.borderWidth == borderWidth && other.borderColor == borderColor;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + Float.floatToIntBits(borderWidth) * 17 + borderColor;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
        // A buffer of 8 bytes holds exactly the 4-byte float followed by the 4-byte int.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(borderWidth).putInt(borderColor).array());
    }
}
