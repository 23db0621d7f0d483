/*
 * Glide transformation that cuts the centred square out of a bitmap, paints it as a filled circle
 * through a BitmapShader, and strokes a border ring on top. The stroke width and colour are fixed
 * at construction and feed the disk cache key, equals and hashCode, so crops with different
 * borders are cached and compared separately.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.security.MessageDigest;

/**
 * 自定义圆形图片
 * 使用BitmapShader画圆
 */
public class CircleCrop extends jp.wasabeef.glide.transformations.BitmapTransformation {

    /**
     * The key is the class name alone; the digest, equals and hashCode also take in the stroke
     * width and color.
     */
    private final String cacheKey = CircleCrop.class.getName();

    private float strokeWidth;
    private int color;
    /**
     * Built once in the constructor as an anti-aliased stroke paint, and used only for the border
     * ring.
     */
    private Paint borderPaint;

    public CircleCrop(float strokeWidth, int color) {
        this.strokeWidth = strokeWidth;
        this.color = color;
        borderPaint = new Paint();
        borderPaint.setColor(color);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeWidth(strokeWidth);
        borderPaint.setDither(true);
    }

    /**
     * For a 400x300 input, minEdge is 300, cropX is (400-300)/2 = 50 and cropY is 0, so the middle
     * 300x300 square becomes a 300x300 ARGB_8888 circle with radius 150.
     */
    private Bitmap createCircleBitmap(BitmapPool pool, Bitmap toTransform) {
        //按最短边取圆
        int minEdge = Math.min(toTransform.getWidth(), toTransform.getHeight());
        //计算原图片居中的位置
        int cropX = (toTransform.getWidth() - minEdge) / 2;
        int cropY = (toTransform.getHeight() - minEdge) / 2;

        //裁剪中心原图
        Bitmap source = Bitmap.createBitmap(toTransform, cropX, cropY, minEdge, minEdge);

        //获取图片池中的图片，若不存在，则新建一个
        Bitmap result = pool.get(minEdge, minEdge, Bitmap.Config.ARGB_8888);
        // The pool may hold no bitmap of that size and config, in which case a new one is
        // allocated.
        if (result == null) {
            result = Bitmap.createBitmap(minEdge, minEdge, Bitmap.Config.ARGB_8888);
        }

        //创建画布
        Canvas paintCanvas = new Canvas(result);
        Paint paint = new Paint();
        //创建一个图片着色器，用原图创建
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);

        //画圆
        float r = minEdge / 2f;
        // The fill uses the full radius. The border is drawn at r - strokeWidth/2 so that a stroke
        // centred on that circle ends at the bitmap edge; for example, a stroke of 4 with r 150
        // gives a ring from 146 to 150.
        paintCanvas.drawCircle(r, r, r, paint);

        //画圆边
        paintCanvas.drawCircle(r, r, r - strokeWidth / 2, borderPaint);
        return result;
    }


    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Hashes the same string that hashCode uses: the class name followed by the stroke width
        // and colour.
        messageDigest.update((cacheKey + strokeWidth + color).getBytes(Key.CHARSET));
    }

    @Override
    protected Bitmap transform(Context context, BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return createCircleBitmap(pool, toTransform);
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof CircleCrop)
                && Float.compare(((CircleCrop) obj).strokeWidth, strokeWidth) == 0
                && ((CircleCrop) obj).color == color;
    }

    @Override
    public int hashCode() {
        return (cacheKey + strokeWidth + color).hashCode();
    }

    public String key() {
        return null;
    }
}
