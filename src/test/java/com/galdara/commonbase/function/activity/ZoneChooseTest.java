package com.galdara.commonbase.function.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;

import com.galdara.commonbase.element.view.SearchView;
import com.galdara.commonbase.launch.activity.MainActivity;
import com.vallevo.sc.ShownAppTestCase;
import com.vallevo.sc.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 13: the search bar shows the weather where the device is; its weather area opens the zone chooser with the
 * week's weather, and a picked zone, or the switch to the located one, reloads the tabs.
 */
@Config(qualifiers = "h2000dp")
public class ZoneChooseTest extends ShownAppTestCase {

    /** The location stand-in places the device in the district. */
    private static void locatedIn(String district, String areaCode) {
        System.setProperty("sc.location", "30.27,120.15," + areaCode + ",浙江省,杭州市," + district);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void asBefore() {
        System.clearProperty("sc.location");
    }

    @Test
    public void pickingAZoneShowsItsWeatherAndReloadsTheTabs() {
        locatedIn("东城区", "330102");
        MainActivity main = startApp();
        View screen = main.getWindow().getDecorView();
        clickText(screen, "服务");
        waitUntil("the zone and the weather where the device is in the search bar",
                () -> !searchBarsShowing(screen, "23° 小雨").isEmpty());

        clickText(searchBarsShowing(screen, "23° 小雨").get(0), "市本级");
        ZoneChooseActivity zones = followStartedActivity(ZoneChooseActivity.class);
        View chooser = zones.getWindow().getDecorView();
        // the server answers each area's own weather
        waitUntil("the week's weather where the device is", () -> visibleTexts(chooser).contains("24/15°"));
        assertTrue(visibleTexts(chooser).contains("东城区"));

        clickText(zones.findViewById(R.id.rv_zone), "西城区");
        waitUntil("the zone's tabs", () -> visibleTexts(screen).contains("西城服务"));
    }

    @Test
    public void theSearchBarSwitchesToTheLocatedZone() {
        locatedIn("西城区", "330103");
        View screen = startApp().getWindow().getDecorView();
        clickText(screen, "服务");
        // Both tabs' pages are built and located before the switch reloads them.
        waitUntil("the weather where the device is", () -> searchBarsShowing(screen, "22° 多云").size() == 2);

        clickText(searchBarsShowing(screen, "22° 多云").get(1), "切换到定位地区");
        waitUntil("the located zone's tabs", () -> visibleTexts(screen).contains("西城服务"));
    }

    /** The search bars showing this text, the home tab's first: a page stacks two, the located one on top. */
    private static List<View> searchBarsShowing(View view, String text) {
        List<View> bars = new ArrayList<>();
        if (view instanceof SearchView && visibleTexts(view).contains(text)) {
            bars.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                bars.addAll(searchBarsShowing(((ViewGroup) view).getChildAt(i), text));
            }
        }
        return bars;
    }
}
