/*
 * Lazily created singleton holding a Stack of activities. pushActivity creates the stack on first
 * use and appends to it, finishActivity finishes one activity and removes it, and finishAll keeps
 * finishing the top until the stack is empty. Until the first push the stack is null: clear,
 * finishAll and finishActivity check for that, while getTopActivity needs a non-empty stack.
 */
package com.galdara.commonbase.baselib.utils;

import android.app.Activity;
import android.util.Log;

import java.util.Stack;

/**
 * description activity堆栈管理类
 */
public class ActivityStackManager {

    private static ActivityStackManager instance;

    private Stack<Activity> activities;

    private ActivityStackManager() {

    }

    public static ActivityStackManager getInstance() {

        // Created on the first call; the check takes no lock.
        if (instance == null) {

            instance = new ActivityStackManager();

        }

        return instance;
    }

    public void clear() {
        if (activities != null)
            activities.clear();
    }

    /**
     * description 退出全部
     */
    public void finishAll() {
        if (activities != null) {
            // Each pass removes the top through finishActivity, so the stack shrinks by one per
            // pass until it is empty.
            while (activities.size() > 0) {
                Activity top = getTopActivity();
                if (top == null) {
                    break;
                }
                finishActivity(top);
            }
        }
    }

    public Activity getTopActivity() {
        // lastElement throws NoSuchElementException on an empty stack, and the field is null
        // before the first push.
        return activities.lastElement();
    }

    /**
     * description 结束并移除
     *
     * @param activity activity
     */
    public void finishActivity(Activity activity) {
        if (activities != null && activities.size() > 0) {

            if (activity != null) {
                //结束Activity
                activity.finish();
                // Stack.remove drops the first entry that equals the given activity.
                activities.remove(activity);
            }
        }
    }

    /**
     * description 添加
     *
     * @param activity activity
     */
    public void pushActivity(Activity activity) {

        if (activities == null) {

            activities = new Stack<Activity>();
        }

        activities.add(activity);

        // Logs the new size after each push.
        Log.d("MyActivityManager ", "size = " + activities.size());

    }
}
