package app.guide.listener;

import com.galdara.commonbase.baselib.guide.core.GuideController;

/**
 * 引导层显示和移除时的监听器
 */
public interface OnGuideLayerListener {
	/**
	 * 引导层显示时触发。
	 *
	 * @param controller 引导控制器
	 */
	void onLayerShown(GuideController controller);
	/**
	 * 引导层移除时触发。
	 *
	 * @param controller 引导控制器
	 */
	void onLayerRemoved(GuideController controller);
}
