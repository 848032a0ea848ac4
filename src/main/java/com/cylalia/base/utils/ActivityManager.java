/*
 * Turns Android activity lifecycle callbacks into app-level events for registered listeners, and
 * must be registered with the Application to receive them. Live activities sit in a map, and its
 * moves from empty and back to empty fire onFirstActivityCreated and onAllActivitiesDestroyed.
 * currentActivity follows the latest created or resumed activity, and foregroundActivity the
 * resumed one until it stops; together they decide onForeground and onBackground.
 */
package com.cylalia.base.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.util.ArrayList;

public final class ActivityManager implements Application.ActivityLifecycleCallbacks {

    public static volatile ActivityManager instance;

    public final ArrayMap<String, Activity> activities = new ArrayMap<>();

    public Activity currentActivity;

    public final ArrayList<ApplicationLifecycleCallback> callbacks = new ArrayList<>();

    public Activity foregroundActivity;

    public static ActivityManager getInstance() {
        if (instance == null) {
            synchronized (ActivityManager.class) {
                if (instance == null) {
                    instance = new ActivityManager();
                }
            }
        }
        return instance;
    }

    @Override
    public final void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // The check comes before the put, so only the activity that fills an empty map triggers
        // the callback.
        if (activities.size() == 0) {
            for (ApplicationLifecycleCallback callback : callbacks) {
                callback.onFirstActivityCreated();
            }
        }
        // The key is class name plus hex hash code, e.g. a.b.MainActivity with hash 0x1f becomes
        // a.b.MainActivity1f, so two instances of one class get separate entries.
        activities.put(activity.getClass().getName() + Integer.toHexString(activity.hashCode()), activity);
        currentActivity = activity;
    }

    @Override
    public final void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public final void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public final void onActivityResumed(@NonNull Activity activity) {
        // Fires when nothing is in the foreground and the resumed activity is the current one, as
        // on first launch or on return to a stopped activity. Switching from A to B skips it,
        // since A stays foreground until it stops.
        if (currentActivity == activity && foregroundActivity == null) {
            for (ApplicationLifecycleCallback callback : callbacks) {
                callback.onForeground();
            }
        }
        currentActivity = activity;
        foregroundActivity = activity;
    }

    @Override
    public final void onActivityStopped(@NonNull Activity activity) {
        if (foregroundActivity == activity) {
            foregroundActivity = null;
        }
        // Fires whenever the foreground is empty after a stop, e.g. when the last visible activity
        // stops.
        if (foregroundActivity == null) {
            for (ApplicationLifecycleCallback callback : callbacks) {
                callback.onBackground();
            }
        }
    }

    @Override
    public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public final void onActivityDestroyed(@NonNull Activity activity) {
        // The key is rebuilt exactly as in onActivityCreated, and it must match for the entry to
        // be removed.
        activities.remove(activity.getClass().getName() + Integer.toHexString(activity.hashCode()));
        if (currentActivity == activity) {
            currentActivity = null;
        }
        if (activities.size() == 0) {
            for (ApplicationLifecycleCallback callback : callbacks) {
                callback.onAllActivitiesDestroyed();
            }
        }
    }

    public interface ApplicationLifecycleCallback {
        void onForeground();

        void onBackground();

        /**
         * 第一个activity创建时回调。
         */
        void onFirstActivityCreated();

        void onAllActivitiesDestroyed();
    }
}
