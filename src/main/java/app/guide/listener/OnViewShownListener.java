package app.guide.listener;

import android.view.View;

import com.galdara.commonbase.baselib.guide.core.GuideController;

/**
 * 引导视图回调，可使用{@link GuideController}控制引导。
 */
public interface OnViewShownListener {
	/**
	 * @param view       关联视图
	 * @param controller 引导控制器
	 */
	void onViewClicked(View view, GuideController controller);
}
