/*
 * The getLocation answer follows the position set in the AMapLocationClient.SETTING system
 * property as a "lat,lon" pair, and has both fields empty when it is unset. The routing test also
 * installs the AMap package, so the dialog that pushMapApp opens offers 高德地图. Clicking that entry
 * starts an amapuri route intent carrying the destination.
 */
package com.galdara.commonbase.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.amap.api.location.AMapLocationClient;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 26: the hall page reads the user's position (empty when there is none), then routes there in AMap. */
public class MapNavigationTest extends BridgePageTestCase {

    /**
     * The property is global to the JVM, so clearing it after each test keeps the no-position test
     * from seeing another test's position.
     */
    @After
    public void forgetPosition() {
        System.clearProperty(AMapLocationClient.SETTING);
    }

    @Test
    public void thePageGetsThePositionAndRoutesInAMap() {
        // Given 30.2500,120.1600, the page receives 30.25 and 120.16: the answer drops the
        // trailing zeros.
        System.setProperty(AMapLocationClient.SETTING, "30.2500,120.1600");
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        CommonWebActivity web = openBridgePage("hall");

        JsonObject position = answer(web, callBridge(web, "getLocation", "")).getAsJsonObject("data");
        assertEquals("30.25", position.get("latitude").getAsString());
        assertEquals("120.16", position.get("longitude").getAsString());

        String route = callBridge(web, "pushMapApp", "{\"latitude\":\"30.2741\",\"longitude\":\"120.1551\",\"addressname\":\"市民中心\"}");
        assertEquals(200, answer(web, route).get("code").getAsInt());
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "高德地图");
        Intent map = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(map.getDataString(), map.getDataString().startsWith("amapuri://route/plan/"));
        assertTrue(map.getDataString(), map.getDataString().contains("&dlat=30.2741&dlon=120.1551&dname=市民中心"));
    }

    @Test
    public void withoutAPositionThePageGetsEmptyCoordinates() {
        CommonWebActivity web = openBridgePage("hall");

        JsonObject position = answer(web, callBridge(web, "getLocation", "")).getAsJsonObject("data");
        assertEquals("", position.get("latitude").getAsString());
        assertEquals("", position.get("longitude").getAsString());
    }
}
