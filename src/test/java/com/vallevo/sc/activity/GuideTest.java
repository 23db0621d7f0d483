package com.vallevo.sc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.galdara.commonbase.baselib.utils.MmkvStore;
import com.galdara.commonbase.launch.activity.MainActivity;
import com.vallevo.sc.AppTestCase;
import com.vallevo.sc.R;

import org.junit.Test;

import cn.bingoogolapple.bgabanner.BGABanner;

/** Job 3: the first-run intro's three slides, the last one entering the app. Nothing in the app starts it. */
public class GuideTest extends AppTestCase {

    @Test
    public void theLastSlideEntersTheApp() {
        GuideActivity guide = launch(GuideActivity.class, null);
        BGABanner banner = guide.findViewById(R.id.banner_guide_content);
        ViewPager slides = (ViewPager) banner.getChildAt(0);
        View enter = guide.findViewById(R.id.tv_splash);
        assertEquals(3, slides.getAdapter().getCount());
        assertEquals(View.GONE, enter.getVisibility());

        slides.setCurrentItem(1);
        slides.setCurrentItem(2);
        idle();
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();

        followStartedActivity(MainActivity.class);
        assertTrue(guide.isFinishing());
        assertTrue(MmkvStore.getInstance(guide).getBoolean("IS_FIRST", false));
    }
}
