package com.vallevo.sc;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.galdara.commonbase.launch.activity.MainActivity;
import com.vallevo.sc.activity.LaunchActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Job 8: the bottom tabs the server defines switch the main screen's page. */
public class BottomTabsTest extends AppTestCase {

    @Test
    public void tappingTheServerTabsSwitchesThePage() {
        launch(LaunchActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        Activity main = followStartedActivity(MainActivity.class);
        waitUntil("the privacy agreement", () -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();
        View screen = main.getWindow().getDecorView();
        waitUntil("the server's bottom tabs", () -> visibleTexts(screen).containsAll(List.of("首页", "服务", "我的")));
        ViewPager pages = main.findViewById(R.id.viewpager);

        clickText(screen, "我的");
        assertEquals(2, pages.getCurrentItem());
        clickText(screen, "服务");
        assertEquals(1, pages.getCurrentItem());
    }
}
