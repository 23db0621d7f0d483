/*
 * Lets the user choose Amap or Baidu Map from a bottom sheet, then opens the chosen app on a
 * marker or a route through a URI intent. It is a singleton whose static activity is replaced on
 * every getInstance call; that activity starts the intents and the install checks. Each show
 * method refills the two-entry menuItems list and returns when the target coordinates are empty.
 * Otherwise it maps the selected sheet index, 0 for Amap and 1 for Baidu, to launchNavigation or
 * navigateRoute. Baidu coordinates pass through convertCoordinate into bd09ll, while Amap gets
 * them as given.
 */
package com.galdara.commonbase.baselib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.galdara.commonbase.baselib.dialog.BottomSheetDialog;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class MapNavigator {
    /**
     * Static and overwritten by every getInstance call, so each intent is started from the
     * activity passed most recently.
     */
    private static Activity activity;
    private static final String BAIDU_PACKAGE_NAME = "com.baidu.BaiduMap";
    private static final String AMAP_PACKAGE_NAME = "com.autonavi.minimap";
    private BottomSheetDialog sheetDialog;
    private List<String> menuItems = new ArrayList<>();
    /**
     * Holds Baidu's mode word for the last route request; navigateRoute writes it before every
     * Baidu launch.
     */
    private String lastMode = "";
    private static MapNavigator instance;
    private CoordinateConverter locationClient;
    private CoordinateConverter backupLocationClient;
    /**
     * Holds the last destination converted by showRouteChooserFromCurrent, which is then handed to
     * navigateRoute as strings.
     */
    private LatLng currentLatLng;

    /**
     * Returns true when the package is installed; otherwise shows a short "not installed" toast
     * with the app name and returns false.
     */
    private static boolean isAppInstalledOrToast(Context context, String pkg, String appName) {
        if (AppInstallChecker.isInstalled(context, pkg)) {
            return true;
        }
        ToastTextUtils.showShortText("未安装" + appName);
        return false;
    }

    /**
     * appType is the sheet index, 0 for Amap and 1 for Baidu; any other value opens nothing.
     */
    private void launchNavigation(int appType, String lat, String lon, String title) {
        switch (appType) {
            case 0:
                if (isAmapInstalled()) {
                    // lat, lon and title are concatenated into the URI exactly as passed, with no
                    // conversion for Amap.
                    String actionUri = "amapuri://viewMap?sourceApplication=appname&poiname="
                            + title + "&lat=" + lat + "&lon=" + lon + "&dev=0";
                    // setPackage limits the VIEW intent to the Amap app.
                    Intent riskAction = new Intent("android.intent.action.VIEW");
                    riskAction.setPackage(AMAP_PACKAGE_NAME);
                    riskAction.setData(Uri.parse(actionUri));
                    activity.startActivity(riskAction);
                }
                break;
            case 1:
                if (isBaiduInstalled()) {
                    // Double.valueOf throws NumberFormatException on non-numeric text, because the
                    // caller only checks that lat and lon are non-empty.
                    double[] bdPos = convertCoordinate(Double.valueOf(lat), Double.valueOf(lon));
                    String bdAction = "baidumap://map/marker?location="
                            + bdPos[0] + "," + bdPos[1] + "&title="
                            + title + "&content=" + title + "&traffic=on&src=andr.baidu.openAPIdemo";
                    // No package is set here, so the intent is resolved by its baidumap URI scheme
                    // alone.
                    Intent bdIntent = new Intent();
                    bdIntent.setData(Uri.parse(bdAction));
                    activity.startActivity(bdIntent);
                }
                break;
        }
    }

    // 转换为百度地图使用的 bd09ll 坐标
    private static double[] convertCoordinate(double lat, double lon) {
        // Element 0 comes mainly from the first argument and element 1 from the second. For (30.0,
        // 120.0) the result is about (30.006, 120.0065), each shifted by under 0.0005 more by the
        // sine and cosine terms.
        double magnitude = Math.sqrt(lat * lat + lon * lon)
                + 0.00002 * Math.sin(lat * (Math.PI * 3000.0 / 180.0));
        // The angle is nudged by a small cosine term in the same way as the magnitude above,
        // before the point is rebuilt from polar form.
        double theta = Math.atan2(lat, lon)
                + 0.000003 * Math.cos(lon * (Math.PI * 3000.0 / 180.0));
        double convertedLon = magnitude * Math.cos(theta) + 0.0065;
        double convertedLat = magnitude * Math.sin(theta) + 0.006;
        // Returned latitude first, matching the "lat,lon" order the Baidu URIs build from index 0
        // then index 1.
        return new double[]{convertedLat, convertedLon};
    }

    /**
     * A single instance is created lazily; the activity is replaced even when the instance already
     * exists.
     */
    public static MapNavigator getInstance(Activity act) {
        activity = act;
        if (instance == null) {
            instance = new MapNavigator();
        }
        return instance;
    }

    private boolean isBaiduInstalled() {
        return isAppInstalledOrToast(activity, BAIDU_PACKAGE_NAME, "百度地图");
    }

    private boolean isAmapInstalled() {
        return isAppInstalledOrToast(activity, AMAP_PACKAGE_NAME, "高德地图");
    }

    /**
     * mapType is the sheet index; the label check against menuItems relies on a show method having
     * just filled the list.
     */
    private void navigateRoute(int mapType, String originLat, String originLon, String originName,
                               String destLat, String destLon, String destName, String travelMode) {
        switch (mapType) {
            case 0:
                if (menuItems.get(0).equals("高德地图")) {
                    if (AppInstallChecker.isInstalled(activity, AMAP_PACKAGE_NAME)) {
                        // Amap receives travelMode as the raw code, e.g. "2" becomes t=2, while
                        // Baidu gets it as the word "walking".
                        openAmapRoute(originLat, originLon, originName, destLat, destLon, destName, travelMode);
                    } else {
                        ToastTextUtils.showShortText("未安装高德地图");
                    }
                }
                break;
            case 1:
                if (menuItems.get(1).equals("百度地图")) {
                    // The assignment sets lastMode to the raw mode first, so "0" to "3" become
                    // driving, transit, walking and riding, and any other value such as "4" passes
                    // through unchanged; a null mode throws NullPointerException at the string
                    // switch.
                    switch (lastMode = travelMode) {
                        case "0":
                            lastMode = "driving";
                            break;
                        case "1":
                            lastMode = "transit";
                            break;
                        case "2":
                            lastMode = "walking";
                            break;
                        case "3":
                            lastMode = "riding";
                            break;
                    }
                    if (AppInstallChecker.isInstalled(activity, BAIDU_PACKAGE_NAME)) {
                        openBaiduRoute(originLat, originLon, originName, destLat, destLon, destName, lastMode);
                    } else {
                        ToastTextUtils.showShortText("未安装百度地图");
                    }
                }
                break;
        }
    }

    private void openBaiduRoute(String originLat, String originLon, String originName,
                                String destLat, String destLon, String destName, String travelMode) {
        // The destination is always converted to bd09ll, and the URI declares coord_type=bd09ll to
        // match.
        double[] bdDest = convertCoordinate(Double.valueOf(destLat), Double.valueOf(destLon));
        Intent bdIntent = new Intent();
        // A named origin is used only when its latitude, longitude and name are all non-empty;
        // otherwise the route starts from the fixed current-location text.
        if (!TextUtils.isEmpty(originLat) && !TextUtils.isEmpty(originLon) && !TextUtils.isEmpty(originName)) {
            double[] bdOrigin = convertCoordinate(Double.valueOf(originLat), Double.valueOf(originLon));
            bdIntent.setData(Uri.parse("baidumap://map/direction?origin=name:" + originName
                    + "|latlng:" + bdOrigin[0] + "," + bdOrigin[1]
                    + "&destination=name:" + destName + "|latlng:" + bdDest[0] + "," + bdDest[1]
                    + "&coord_type=bd09ll&mode=" + travelMode + "&src=andr.baidu.openAPIdemo"));
        } else {
            bdIntent.setData(Uri.parse("baidumap://map/direction?origin=我的位置"
                    + "&destination=name:" + destName + "|latlng:" + bdDest[0] + "," + bdDest[1]
                    + "&coord_type=bd09ll&mode=" + travelMode + "&src=andr.baidu.openAPIdemo"));
        }
        activity.startActivity(bdIntent);
    }

    private void openAmapRoute(String originLat, String originLon, String originName,
                               String destLat, String destLon, String destName, String travelMode) {
        // Intent.getIntent parses the URI string; a URISyntaxException is caught and printed, and
        // then no activity is started.
        try {
            Intent amapIntent;
            // The same all-three-present rule as the Baidu route decides between an explicit start
            // and the current-location start.
            if (!TextUtils.isEmpty(originLat) && !TextUtils.isEmpty(originLon) && !TextUtils.isEmpty(originName)) {
                String amapUri = "amapuri://route/plan/?sid=BGVIS1&slat=" + originLat
                        + "&slon=" + originLon + "&sname=" + originName
                        + "&did=BGVIS2&dlat=" + destLat + "&dlon=" + destLon
                        + "&dname=" + destName + "&dev=0&t=" + travelMode;
                amapIntent = Intent.getIntent(amapUri);
                activity.startActivity(amapIntent);
            } else {
                String amapUri = "amapuri://route/plan/?sid=BGVIS1&sname=我的位置&did=BGVIS2"
                        + "&dlat=" + destLat + "&dlon=" + destLon + "&dname=" + destName
                        + "&dev=0&t=" + travelMode;
                amapIntent = Intent.getIntent(amapUri);
                activity.startActivity(amapIntent);
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    public void showNavigationChooser(String lat, String lon, String title) {
        // The list is refilled before the empty check, so menuItems is reset even when the method
        // returns early.
        menuItems.clear();
        menuItems.add("高德地图");
        menuItems.add("百度地图");
        // Only the coordinates are checked; an empty title still opens the sheet.
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lon)) return;
        sheetDialog = new BottomSheetDialog(activity);
        sheetDialog.show();
        sheetDialog.showItems(menuItems);
        sheetDialog.setListener(new BottomSheetDialog.OnBottomSheetItemListener() {
            @Override
            public void onItemSelected(int index) {
                launchNavigation(index, lat, lon, title);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    public void showRouteChooser(String oLat, String oLon, String oName,
                                 String dLat, String dLon, String dName, String mode) {
        menuItems.clear();
        menuItems.add("高德地图");
        menuItems.add("百度地图");
        // Only the destination is required; an empty origin makes the chosen app start from the
        // current location.
        if (TextUtils.isEmpty(dLat) || TextUtils.isEmpty(dLon)) return;
        sheetDialog = new BottomSheetDialog(activity);
        sheetDialog.show();
        sheetDialog.showItems(menuItems);
        sheetDialog.setListener(new BottomSheetDialog.OnBottomSheetItemListener() {
            @Override
            public void onItemSelected(int index) {
                navigateRoute(index, oLat, oLon, oName, dLat, dLon, dName, mode);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    public void showRouteChooserFromCurrent(String oLat, String oLon, String oName,
                                            String destLat, String destLon, String destName, String mode) {
        menuItems.clear();
        menuItems.add("高德地图");
        menuItems.add("百度地图");
        // The destination is checked here, but conversion waits until an item is picked.
        if (TextUtils.isEmpty(destLat) || TextUtils.isEmpty(destLon)) return;
        sheetDialog = new BottomSheetDialog(activity);
        sheetDialog.show();
        sheetDialog.showItems(menuItems);
        sheetDialog.setListener(new BottomSheetDialog.OnBottomSheetItemListener() {
            @Override
            public void onItemSelected(int index) {
                // Parsing happens on each selection, so non-numeric destination text throws
                // NumberFormatException at that point.
                LatLng destPos = new LatLng(Double.valueOf(destLat), Double.valueOf(destLon));
                // The converter is created on first use and reused for later selections, with its
                // source type reset to GPS each time.
                if (locationClient == null) locationClient = new CoordinateConverter(activity);
                locationClient.from(CoordinateConverter.CoordType.GPS);
                locationClient.coord(destPos);
                currentLatLng = locationClient.convert();
                // The converted point's latitude and longitude fill the destination slots,
                // and the original destLat and destLon are not used.
                navigateRoute(index, oLat, oLon, oName,
                        String.valueOf(currentLatLng.latitude), String.valueOf(currentLatLng.longitude),
                        destName, mode);
            }

            @Override
            public void onCancel() {
            }
        });
    }
}
