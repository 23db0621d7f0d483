/*
 * Starts the app with AppTestCase.startApp and checks that tapping a server-defined bottom-tab
 * label moves the main screen's ViewPager to that tab's page index.
 */
package com.vallevo.sc;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.galdara.commonbase.launch.activity.MainActivity;

import org.junit.Test;

/** Job 8: the bottom tabs the server defines switch the main screen's page. */
public class BottomTabsTest extends AppTestCase {

    @Test
    public void tappingTheServerTabsSwitchesThePage() {
        MainActivity main = startApp();
        View screen = main.getWindow().getDecorView();
        ViewPager pages = main.findViewById(R.id.viewpager);

        // Going to page 2 and then back to page 1 shows that the tabs select pages in either
        // direction, not only forward.
        clickText(screen, "我的");
        assertEquals(2, pages.getCurrentItem());
        clickText(screen, "服务");
        assertEquals(1, pages.getCurrentItem());
    }
}
