/*
 * Draws views in grayscale by giving each one a hardware layer whose Paint carries a
 * zero-saturation color filter. A single lazily created instance holds that Paint, which is built
 * once and shared by every view it is applied to.
 */
package com.galdara.commonbase.baselib.utils;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

public class GrayscaleHelper {

    private static GrayscaleHelper instance;
    private Paint paint;
    private ColorMatrix colorMatrix;

    public static GrayscaleHelper getInstance() {
        if (instance == null) {
            synchronized (GrayscaleHelper.class) {
                if (instance == null) {
                    instance = new GrayscaleHelper();
                }
            }
        }
        return instance;
    }

    public void initGrayMatrix() {
        colorMatrix = new ColorMatrix();
        paint = new Paint();
        // Saturation 0 maps each pixel to its luminance, which removes all color.
        colorMatrix.setSaturation(0.0f);
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
    }

    public void applyGray(View view) {
        if (colorMatrix == null || paint == null) {
            // Builds the paint on first use, so calling initGrayMatrix beforehand is optional.
            initGrayMatrix();
        }
        view.setLayerType(View.LAYER_TYPE_HARDWARE,paint);
    }
}
