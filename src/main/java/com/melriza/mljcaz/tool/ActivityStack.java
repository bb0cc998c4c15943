package com.melriza.mljcaz.tool;

import android.app.Activity;

import java.util.Stack;

/**
 * The activities that are alive, in the order they were created; My_Application keeps it.
 */
public class ActivityStack {
    public static Stack<Activity> activityStack = new Stack<>();

    public static void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }
}
