package app.guide.listener;

import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * 自定义绘制接口
 */
public interface OnGuideDrawListener {
	/**
	 * Draw self
	 *
	 * @param canvas PaintCanvas {@link Canvas}
	 * @param rect   The {@link RectF} corresponding to the view
	 */
	void onDraw(Canvas canvas, RectF rect);

}
