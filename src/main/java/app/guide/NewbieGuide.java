/*
 * Static entry point for newbie guides: it hands out a GuideBuilder for an activity or a fragment,
 * remembers the last activity passed in, and can clear a guide's stored value in the NewbieGuide
 * preferences.
 */
package app.guide;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.galdara.commonbase.baselib.guide.core.GuideBuilder;

/**
 * 引导界面控制类
 */
public class NewbieGuide {

	public static final String PREFS_NAME        = "NewbieGuide";
	public static final int    SHOW_ONCE         = 1;
	/**
	 * 默认值
	 */
	public static final int    NO_VALUE          = -1;

	/**
	 * Set only by guideForActivity, so it stays null until that runs and then holds the most
	 * recent activity; guideForFragment leaves it as it was.
	 */
	private static Activity currentActivity;

	public static Activity getActivity() {
		return currentActivity;
	}

	/**
	 * 重置引导状态
	 *
	 * @param id 引导标识
	 */
	public static void resetGuideStatus(Context context, String id) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
		// Mode 0 opens the preferences privately, and writing 0 under the guide id overwrites
		// whatever value that id held.
		prefs.edit().putInt(id, 0).apply();
	}

	/**
	 * 初始化一个基于Activity的引导
	 *
	 * @param activity 目标activity
	 * @return builder
	 */
	public static GuideBuilder guideForActivity(Activity activity) {
		currentActivity = activity;
		return new GuideBuilder(activity);
	}

	/**
	 * 初始化一个基于Fragment的引导
	 *
	 * @param fragment 目标fragment
	 * @return builder
	 */
	public static GuideBuilder guideForFragment(Fragment fragment) {
		return new GuideBuilder(fragment);
	}

}
