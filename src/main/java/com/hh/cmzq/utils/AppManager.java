package com.hh.cmzq.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Stack of the open activities, so all of them can be closed at once.
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    /**
     * Activities stay referenced until finishActivity removes them.
     */
    private final Stack<Activity> activityStack = new Stack<>();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * Removes the activity; finishes it unless it is already finishing or destroyed (it is when
     * called from onDestroy).
     */
    public void finishActivity(Activity activity) {
        if (activity == null) return;
        activityStack.remove(activity);
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.finish();
        }
    }

    public void finishAllActivity() {
        // Iterates a copy because finishActivity removes from the stack.
        for (Activity activity : new ArrayList<>(activityStack)) {
            finishActivity(activity);
        }
        activityStack.clear();
    }
}
