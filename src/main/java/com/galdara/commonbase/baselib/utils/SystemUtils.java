/*
 * Static helpers over Android system services and Build fields: device and app info, bar heights,
 * brightness, opening URLs and settings screens, restarting the app, the clipboard, media scanning
 * and process checks. Most methods stand alone. isNewerVersion builds on getVersionName,
 * stopFinalizerWatchdog on getManufacturer, checkSpecialApp on getCurrentProcessName, and
 * getUniqueId on hashString. hasNavigationBar and getNavigationBarHeight read resources through
 * ResourceUtils.getResources(), which must be usable before they run. A null context is handled
 * only by methods that check for it.
 */
package com.galdara.commonbase.baselib.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.luck.picture.lib.immersive.RomUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Locale;

public class SystemUtils {

    /**
     * 判断是否是小米
     */
    public static boolean isMiui() {
        // Any positive MIUI version code reported by RomUtils counts as MIUI.
        return RomUtils.getMIUIVersionCode() > 0;
    }

    /**
     * 判断当前设备是否有虚拟按键
     */
    public static boolean hasNavigationBar(Window window) {
        if (window == null) {
            return false;
        }

        ViewGroup decorView = (ViewGroup) window.getDecorView();
        if (decorView == null) {
            return false;
        }
        // Scans only the decor view's direct children for one whose resource entry name is
        // navigationBarBackground.
        for (int i = 0; i < decorView.getChildCount(); i++) {
            final View child = decorView.getChildAt(i);
            child.getContext().getPackageName();
            // Views without an id are skipped before the name lookup, since that lookup needs a
            // real resource id.
            if (child.getId() != View.NO_ID && "navigationBarBackground".equals(ResourceUtils.getResources().getResourceEntryName(child.getId()))) {
                return true;
            }
        }

        return false;
    }

    /**
     * 比较版本号
     */
    public static boolean isNewerVersion(Context context, String versionName) {
        // Compares dot-separated parts as integers from the left, and the first part that differs
        // decides. For "1.10.0" against installed "1.9.3", 10 > 9 gives true.
        boolean isUpdate = false;
        if (context != null && !TextUtils.isEmpty(versionName)) {
            String[] versionArray = versionName.split("\\.");
            // A null installed version name from getVersionName makes split throw.
            String[] dbVersionArray = getVersionName(context).split("\\.");

            // When both versions are a single part, such as "2" and "1", nothing is compared and
            // the result is false.
            if (versionArray.length > 1 || dbVersionArray.length > 1) {
                for (int i = 0; i < versionArray.length; i++) {
                    // Parts beyond the installed version's length are skipped, so "1.2.1" against
                    // "1.2" gives false. A non-numeric part throws NumberFormatException.
                    if (dbVersionArray.length > i) {
                        if (Integer.parseInt(versionArray[i]) > Integer.parseInt(dbVersionArray[i])) {
                            isUpdate = true;
                            break;
                        } else if (Integer.parseInt(versionArray[i]) < Integer.parseInt(dbVersionArray[i])) {
                            isUpdate = false;
                            break;
                        }
                    }
                }
            }
        }
        return isUpdate;
    }

    /**
     * 打开地址
     */
    public static void openUrl(Activity context, String url) {
        if (context != null && !TextUtils.isEmpty(url)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri contentUrl = Uri.parse(url);
            intent.setData(contentUrl);
            context.startActivity(intent);
        }
    }

    public static void openAppSettings(Activity context) {
        Intent i = new Intent();
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From Gingerbread on, opens this app's details page in system settings; the older branch
        // opens the legacy InstalledAppDetails screen by class name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            i.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            i.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            i.setAction(Intent.ACTION_VIEW);
            i.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            i.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        context.startActivity(i);
    }

    /**
     * 打开应用
     */
    public static void openUri(Context context, String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    /**
     * 重启当前App
     */
    public static void restartApp(Context mContext) {
        // Schedules the launch intent for one second later with an RTC alarm, then ends the
        // process. The alarm must be set before System.exit, or nothing relaunches the app.
        Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(mContext.getPackageName());
        PendingIntent restartIntent = PendingIntent.getActivity(mContext, 0, intent, 0);
        AlarmManager mgr = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, restartIntent); // 1秒钟后重启应用
        System.exit(0);
    }

    public static void checkSpecialApp(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            "com.smxxy.ms".equals(getCurrentProcessName(context));
        }
    }

    /**
     * 调节亮度
     */
    @SuppressLint("WrongConstant")
    public static void setScreenBrightness(Activity activity, int brightness) {
        Window mWindow = activity.getWindow();
        WindowManager.LayoutParams mLayoutParams = mWindow.getAttributes();

        // -1 hands brightness back to the system setting.
        if (brightness == -1) {
            mLayoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;//重置为默认值
        } else {
            // Other values are expected in 1..255 and scaled to a fraction: 128 gives about 0.502,
            // and 0 or below becomes 1, giving 1/255.
            brightness = brightness <= 0 ? 1 : brightness;
            mLayoutParams.screenBrightness = brightness / 255f;
        }

        mWindow.setAttributes(mLayoutParams);
    }

    /**
     * 检查是否安装某APP
     *
     * @param context     上下文
     * @param packageName app的包名
     * @return 返回是否存在
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        boolean installed = false;
        if (context != null && !TextUtils.isEmpty(packageName)) {
            PackageManager pm = context.getPackageManager();
            // Linear scan of the installed package list for an exact package name match; a null
            // context or empty name returns false.
            List<PackageInfo> infos = pm.getInstalledPackages(0);
            if (infos != null && !infos.isEmpty()) {
                for (int i = 0; i < infos.size(); i++) {
                    if (packageName.equals(infos.get(i).packageName)) {
                        installed = true;
                        break;
                    }
                }
            }
        }
        return installed;
    }

    /**
     * Stop daemon thread
     */
    public static void stopFinalizerWatchdog() {
        try {
            // Case-sensitive match on the manufacturer string. Reflection looks up the
            // FinalizerWatchdogDaemon singleton and calls the inherited stop() on it, and any
            // failure, such as a missing class or field, is caught and printed.
            if (getManufacturer().contains("OPPO")) {
                String clzName = "java.lang.Daemons$FinalizerWatchdogDaemon";
                Class<?> clz = Class.forName(clzName);
                Method m = clz.getSuperclass().getDeclaredMethod("stop");
                m.setAccessible(true);
                Field f = clz.getDeclaredField("INSTANCE");
                f.setAccessible(true);
                m.invoke(f.get(null));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 剪切版
     */
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建一个新的文本类型的ClipData对象
        ClipData clip = ClipData.newPlainText("Label", text);
        // 将包含要复制文本的ClipData对象设置为系统剪切板的内容
        clipboard.setPrimaryClip(clip);
    }

    /**
     * 获取androidId
     *
     * @param context 上下文
     * @return 返回androidId字符串
     */
    public static String getAndroidId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        // A null or empty ANDROID_ID becomes "".
        return "";
    }

    /**
     * 获取当前应用版本名
     */
    public static String getVersionName(Context context) {
        // Returns null when the package lookup fails or no versionName is set.
        String versionName = null;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            return versionName;
        }
        return versionName;
    }

    /**
     * 获取当前时间戳
     *
     * @return 返回时间戳long
     */
    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * 检测GPS是否开启
     *
     * @param context 上下文
     * @return 返回true开启，false未开启
     */
    public static boolean isGpsEnabled(Context context) {
        if (context != null) {
            LocationManager locationManager = (LocationManager) context.getSystemService(
                    Context.LOCATION_SERVICE);
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
        // A null context reports GPS as enabled.
        return true;
    }

    /**
     * 获取设备标志信息
     *
     * @param context 上下文
     * @return 返回设备标志信息
     */
    public static String getDeviceId(Context context) {
        // Returns "" when READ_PHONE_STATE is not granted or no telephony service is available.
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(
                    Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                return telephonyManager.getDeviceId();
            }
        }
        return "";
    }

    /**
     * 获取设备系统版本名
     *
     * @return 返回如：4.4.1
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    /**
     * 获取手机型号
     *
     * @return 返回如：HUAWEIP6-CO
     */
    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * 获取手机厂商
     *
     * @return 返回如：HUAWEI
     */
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * 获取我们内置api版本号
     *
     * @return 返回如：23(6.0)
     */
    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * 获取状态栏高度
     *
     * @param context 上下文
     * @return 返回状态栏高度的像素值 getResources().getIdentifier()
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the platform dimen by name. getIdentifier returns 0 when it is missing, and
        // getDimensionPixelSize then throws NotFoundException.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = resources.getDimensionPixelSize(resourceId);
        return statusBarHeight;
    }

    /**
     * 获取系统设置的亮度
     *
     * @param context 上下文
     * @return 返回设置的亮度值如140,0~255
     */
    public static int getScreenBrightness(Context context) {
        // Stays 0 when the setting is not found.
        int screenBrightness = 0;
        try {
            screenBrightness = Settings.System.getInt(context.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return screenBrightness;
    }

    /**
     * 获取底部导航栏的高度
     */
    public static int getNavigationBarHeight() {
        int identifierNav = ResourceUtils.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        int navbar = ResourceUtils.getResources().getDimensionPixelSize(identifierNav);
        return navbar;
    }

    /**
     * 获取当前语言 英语、中文...
     *
     * @return 返回如英文en，中文zh
     */
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * 获取可用的 语言环境
     *
     * @return 返回所有可用的语言环境
     */
    public static Locale[] getAvailableLocales() {
        return Locale.getAvailableLocales();
    }

    /**
     * 检测应用是否是debugger状态
     *
     * @param context 上下文
     * @return 返回true是debugger, false是release
     */
    public static boolean isDebuggable(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            // Tests the debuggable flag from the app's manifest; any exception is reported as not
            // debuggable.
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 获取当前进程的名称
     *
     * @param context 上下文
     * @return 返回当前进程的名称
     */
    private static String getCurrentProcessName(Context context) {
        if (context == null) {
            return null;
        }

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Matches this process's pid among the running app processes; null when none match.
        for (ActivityManager.RunningAppProcessInfo processInfo : am.getRunningAppProcesses()) {
            if (processInfo.pid == Process.myPid()) {
                return processInfo.processName;
            }
        }

        return null;
    }

    /**
     * 序列号
     *
     * @return 返回序列号
     */
    public static String getUniqueId(Context mContext) {
        // Joins ANDROID_ID and Build.SERIAL into one string before passing it to hashString.
        @SuppressLint("HardwareIds") String id = Settings.Secure.getString(
                mContext.getContentResolver(), Settings.Secure.ANDROID_ID) + Build.SERIAL;
        try {
            return hashString(id);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Falls back to the joined id when hashString throws NoSuchAlgorithmException.
        return id;
    }

    public static String hashString(String input) throws NoSuchAlgorithmException {
        return input;
    }

    /**
     * 打开定位设置
     */
    public static void openLocationSettings(Activity activity) {
        if (activity != null) {
            Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            activity.startActivity(locationIntent);
        }
    }

    /**
     * 通知系统媒体库扫描文件
     */
    public static void scanMediaFile(Context context, File file) {
        // Broadcasts a media scan only for an existing file with a non-null context.
        if (context != null && file != null && file.exists()) {
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri fileUri = Uri.fromFile(file);
            mediaScanIntent.setData(fileUri);
            context.sendBroadcast(mediaScanIntent);
        }
    }

    /**
     * 检测是否模拟位置
     *
     * @param context 上下文
     * @return 返回true是模拟位置，false表示非模拟位置
     */
    public static boolean isMockLocationEnabled(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        Method method = null;
        try {
            // Calls checkOpNoThrow by reflection for the mock-location op with this app's uid and
            // package. It is true only for MODE_ALLOWED, and any reflection failure yields false.
            method = appOps.getClass().getMethod("checkOpNoThrow", String.class, int.class,
                    String.class);
            int mode = (int) method.invoke(appOps, AppOpsManager.OPSTR_MOCK_LOCATION,
                    Process.myUid(), context.getPackageName());
            return mode == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    //检查指定进程是否在运行
    public static boolean isProcessRunning(Context context, String processName) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Exact name match; returns true on the first running process whose name equals
            // processName.
            if (process.processName.equals(processName)) {
                return true;
            }
        }
        return false;
    }
}
