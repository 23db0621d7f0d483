/*
 * Image view that scales its drawable to cover the whole view while keeping its aspect ratio,
 * keeping the top edge and centering horizontally, so overflow is cut from the bottom or from both
 * sides. The matrix is recomputed each time the frame is set.
 */
package com.galdara.commonbase.baselib.utils;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class TopCropImageView extends AppCompatImageView {
    public TopCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Scale type MATRIX is needed for setImageMatrix to take effect; each constructor sets it.
        setScaleType(ScaleType.MATRIX);
    }

    /**
     * 上面头部截取
     */
    @Override
    protected boolean setFrame(int left, int top, int right, int bottom) {
        if (getDrawable() == null) {
            return super.setFrame(left, top, right, bottom);
        }
        float imgScale;
        float scale;
        Matrix matrix = getImageMatrix();
        //图片宽度的缩放值
        scale = (float) (right - left) / (float) getDrawable().getIntrinsicWidth();
        float scale2 = (float) (bottom - top) / (float) getDrawable().getIntrinsicHeight();
        //设置缩放系数
        if (scale > scale2) {
            imgScale = scale;
        } else {
            imgScale = scale2;
        }
        matrix.setScale(imgScale, imgScale, 0, 0);
        //imageView的宽度相对于drawable的宽度进行偏移
        if (imgScale == scale2){
            // For a 200x100 drawable in 300x300, scale2 3 wins, width becomes 600, and shifting
            // left by (600 - 300) / 2 = 150 centers it; equal factors shift by 0.
            matrix.postTranslate(-((imgScale * getDrawable().getIntrinsicWidth() - (right - left)) / 2), 0);
        }
        setImageMatrix(matrix);
        return super.setFrame(left, top, right, bottom);
    }

    public TopCropImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    public TopCropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.MATRIX);
    }
}
