/*
 * Keeps two static lists of live activities, a main list and a temporary one, which activities add
 * themselves to and remove themselves from. Callers can then finish every activity in either list
 * at once, finish the first one of a given class, get the most recently added one, or test whether
 * a class is present. restartApp builds on finishAll before asking the system to restart the
 * package and ending the process. Both lists are plain LinkedLists reached through static fields
 * with no locking.
 */
package com.galdara.commonbase.baselib.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.LinkedList;
import java.util.List;

/**
 * description activity集合管理类
 */
public class ActivityCollector {

    /**
     * Kept in the order activities were added, so the last element is the most recent one;
     * getTopActivity relies on this.
     */
    public static List<Activity> activities = new LinkedList<>();
    /**
     * A separate group that only finishTempActivities finishes; finishAll does not touch it.
     */
    public static List<Activity> tempActivities = new LinkedList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void addTempActivity(Activity activity) {
        tempActivities.add(activity);
    }

    public static void restartApp(Context context) {
        // Any exception from any step, including a null context, is swallowed, so a failure after
        // finishAll leaves the activities finished but the process running.
        try {
            finishAll();
            ActivityManager activityManager = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            activityManager.restartPackage(context.getPackageName());
            // Ends the process with status 0, so nothing after this call in the caller runs.
            System.exit(0);
        } catch (Exception ignored) {

        }

    }

    /**
     * description 退出全部
     */
    public static void finishAll() {
        for (Activity activity : activities) {
            if (activity != null) {
                activity.finish();
            }
        }
        // A new list is assigned rather than clearing the old one, so anything still holding the
        // old list object keeps seeing the finished activities.
        activities = new LinkedList<>();
    }

    /**
     * description 退出全部
     */
    public static void finishTempActivities() {
        for (Activity activity : tempActivities) {
            if (activity != null) {
                activity.finish();
            }
        }
        tempActivities = new LinkedList<>();
    }

    /**
     * description 移除指定的界面
     *
     * @param activityClazz 需要从栈中移除的activity
     */
    public static void finishActivity(Class activityClazz) {

        for (Activity activity : activities) {
            // Matches the exact runtime class, not subclasses; only the first match is finished,
            // and this method does not remove it from the list.
            if (activity.getClass().equals(activityClazz)) {
                activity.finish();
                return;
            }
        }
    }

    /**
     * description 获取当前顶部的activity
     *
     * @return activity
     */
    public static Activity getTopActivity() {
        if (activities.isEmpty()) {
            return null;
        } else {
            // The last added entry: after adding A then B this returns B.
            return activities.get(activities.size() - 1);
        }
    }

    /**
     * description 判断是否存在当前的activity
     *
     * @param targetClazz target clazz
     * @return true or false
     */
    public static boolean hasActivity(Class targetClazz) {
        for (Activity activity : activities) {

            // Compares Class objects by identity, so it uses the same exact-class rule as
            // finishActivity.
            if (activity.getClass() == targetClazz) {

                return true;
            }
        }
        return false;
    }

    public static void removeActivity(Activity curActivity) {
        if (activities != null && activities.size() > 0) {

            for (Activity activity : activities) {

                if (activity.equals(curActivity)) {
                    // Leaving the loop right after the removal stops the for-each from going on
                    // over the changed list; only the first equal entry is removed.
                    activities.remove(activity);
                    break;
                }
            }
        }
    }

    public static void removeTempActivity(Activity curActivity) {
        for (Activity activity : tempActivities) {
            if (activity.equals(curActivity)) {
                tempActivities.remove(activity);
                break;
            }
        }
    }
}
