/*
 * Keeps activities in a list in push order, allowing duplicates, and finishes them in that order
 * when popping all.
 */
package com.cn.lordavo.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stack of open activities. IBaseActivity.finish() calls popActivity, so the pop-all methods
 * walk a copy of the stack.
 */
public class CustomActivityManager {

    private final List<Activity> activityStack = new ArrayList<>();

    public void pushActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void popActivity(Activity activity) {
        // remove drops only the first matching entry and does nothing if the activity is absent.
        activityStack.remove(activity);
    }

    public void popAllActivity() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    public void popAllActivityExceptOne(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            // Exact class match: instances of cls are kept, while subclasses of it are finished.
            if (!activity.getClass().equals(cls)) {
                activityStack.remove(activity);
                activity.finish();
            }
        }
    }
}
