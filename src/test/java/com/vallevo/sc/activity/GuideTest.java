/*
 * Clears the stored IS_FIRST flag so the launch counts as a first start. It then checks that the
 * intro has three slides and that its enter control appears only on the last slide. Tapping that
 * control opens MainActivity and finishes the intro. A second launch goes straight to
 * MainActivity.
 */
package com.vallevo.sc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.galdara.commonbase.baselib.utils.MmkvStore;
import com.galdara.commonbase.launch.activity.MainActivity;
import com.vallevo.sc.AppTestCase;
import com.vallevo.sc.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.bingoogolapple.bgabanner.BGABanner;

/** Job 3: the first start shows the first-run intro's three slides, the last one entering the app by its 立即体验 control; later starts skip it. */
public class GuideTest extends AppTestCase {

    @Test
    public void theFirstStartShowsTheGuideWhoseLastSlideEntersTheApp() {
        MmkvStore.getInstance().remove("IS_FIRST");
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        launch(LaunchActivity.class, launcher);
        GuideActivity guide = followStartedActivity(GuideActivity.class);
        BGABanner banner = guide.findViewById(R.id.banner_guide_content);
        // The banner's slides are paged through the ViewPager cast from its first child, since the
        // test moves between them directly.
        ViewPager slides = (ViewPager) banner.getChildAt(0);
        View enter = guide.findViewById(R.id.tv_splash);
        assertEquals(3, slides.getAdapter().getCount());
        assertEquals(View.GONE, enter.getVisibility());

        // Paging to 1 and then 2 steps through the page changes in order. idle() lets the page
        // listeners run before the enter control's visibility is checked.
        slides.setCurrentItem(1);
        slides.setCurrentItem(2);
        idle();
        assertEquals(View.VISIBLE, enter.getVisibility());
        assertTrue(enter.getBackground() instanceof ColorDrawable);
        clickText(guide.getWindow().getDecorView(), "立即体验");

        followStartedActivity(MainActivity.class);
        assertTrue(guide.isFinishing());

        launch(LaunchActivity.class, launcher);
        // The second launch is checked through the next started intent rather than by following
        // it. Its target being MainActivity shows that the intro is skipped once it has been
        // completed.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
