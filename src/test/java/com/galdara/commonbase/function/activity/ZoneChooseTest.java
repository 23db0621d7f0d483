package com.galdara.commonbase.function.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import com.galdara.commonbase.launch.activity.MainActivity;
import com.vallevo.sc.ShownAppTestCase;
import com.vallevo.sc.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job 13: the search bar's weather area opens the zone chooser with the week's weather where the device is; a picked zone reloads the tabs. */
@Config(qualifiers = "h2000dp")
public class ZoneChooseTest extends ShownAppTestCase {

    /** The location stand-in places the device in 东城区. */
    @BeforeClass
    public static void locatedInTheZone() {
        System.setProperty("sc.location", "30.27,120.15,330102,浙江省,杭州市,东城区");
    }

    @AfterClass
    public static void asBefore() {
        System.clearProperty("sc.location");
    }

    @Test
    public void pickingAZoneShowsItsWeatherAndReloadsTheTabs() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = startApp();
        View screen = main.getWindow().getDecorView();
        clickText(screen, "服务");
        waitUntil("the zone in the search bar", () -> visibleTexts(screen).contains("市本级"));

        clickText(screen, "市本级");
        ZoneChooseActivity zones = followStartedActivity(ZoneChooseActivity.class);
        View chooser = zones.getWindow().getDecorView();
        // the server answers each area's own weather
        waitUntil("the week's weather where the device is", () -> visibleTexts(chooser).contains("24/15°"));
        assertTrue(visibleTexts(chooser).contains("东城区"));

        clickText(zones.findViewById(R.id.rv_zone), "西城区");
        waitUntil("the zone's tabs", () -> visibleTexts(screen).contains("西城服务"));
    }
}
