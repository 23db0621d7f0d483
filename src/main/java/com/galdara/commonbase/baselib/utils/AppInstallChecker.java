/*
 * Checks with PackageManager whether a package is installed. A null context or a null or empty
 * name answers false without asking.
 */
package com.galdara.commonbase.baselib.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether another app is installed, by package name.
 */
public class AppInstallChecker {

    public static boolean isInstalled(Context context, String packageName) {
        if (context == null || packageName == null || packageName.isEmpty()) {
            return false;
        }
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed,
            // which becomes the false result.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        return isInstalled(context, packageName);
    }
}
