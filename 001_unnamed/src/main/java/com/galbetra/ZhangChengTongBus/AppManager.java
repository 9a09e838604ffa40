package com.galbetra.ZhangChengTongBus;

import android.app.Activity;

import java.util.Stack;

/**
 * The stack of open screens: screens add themselves on create and remove themselves on destroy.
 */
public class AppManager {
    /**
     * Static, so one stack serves the whole process. The newest screen is at the end.
     */
    private static final Stack<Activity> activityStack = new Stack<>();
    private static final AppManager instance = new AppManager();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * The most recently opened screen of the given class, or null.
     */
    public static Activity getActivity(Class<?> cls) {
        // Searched from the top, so the newest match wins. Only the exact class matches, not
        // subclasses.
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            if (activityStack.get(i).getClass().equals(cls)) return activityStack.get(i);
        }
        return null;
    }

    /**
     * Finishes every open screen of the given class.
     */
    public void finishActivity(Class<?> cls) {
        // Loops over a copy, so removing from the stack mid-loop cannot break the iteration.
        for (Activity activity : activityStack.toArray(new Activity[0])) {
            if (activity.getClass().equals(cls)) {
                activityStack.remove(activity);
                activity.finish();
            }
        }
    }

    /**
     * Finishes every open screen and ends the process.
     */
    public void AppExit() {
        for (Activity activity : activityStack.toArray(new Activity[0])) {
            activity.finish();
        }
        // Cleared here because the process ends before the screens' own remove calls run.
        activityStack.clear();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
