/*
 * Keeps the app's list of live activities and builds navigation on it. The newest entry is the top
 * activity, and the finish helpers walk the list. Every start helper goes through
 * startActivityWithFlags, which uses the top activity as its launching context. When the list is
 * empty, lookups return null and starts fall back to the application context.
 */
@file:JvmName("ActivityKt")

package com.cylalia.buzzee.common.ktx

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import java.util.LinkedList

/**
 * The app's live activities, oldest first; AppInitializer keeps it up to date.
 */
val activities: MutableList<Activity> = LinkedList()

/**
 * A read-only view of the same list, not a copy, so it reflects later changes.
 */
val activityStack: List<Activity>
    get() = activities

/** The activity on top, or null when none is alive. */
val currentActivity: Activity?
    get() = activities.lastOrNull()

/**
 * Function form of currentActivity, for callers that prefer a call.
 */
fun currentActivity(): Activity? = currentActivity

fun topActivity(): Activity? = currentActivity

/** The top activity as an AppCompatActivity; fails when there is none. */
fun currentAppCompatActivity(): AppCompatActivity = currentActivity as AppCompatActivity

/** The top activity, or the application when no activity is alive. */
fun topContext(): Context = currentActivity ?: application

/**
 * Activity lifecycle callbacks that forward to the given lambdas.
 */
fun doOnActivityLifecycle(
    doOnActivityCreated: (Activity, Bundle?) -> Unit = { _, _ -> },
    doOnActivityStarted: (Activity) -> Unit = {},
    doOnActivityResumed: (Activity) -> Unit = {},
    doOnActivityPaused: (Activity) -> Unit = {},
    doOnActivityStopped: (Activity) -> Unit = {},
    doOnActivitySaveInstanceState: (Activity, Bundle) -> Unit = { _, _ -> },
    doOnActivityDestroyed: (Activity) -> Unit = {},
): Application.ActivityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
    // Each callback forwards to its lambda. Every lambda defaults to doing nothing, so a caller
    // passes only the events it needs.
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) =
        doOnActivityCreated(activity, savedInstanceState)

    override fun onActivityStarted(activity: Activity) = doOnActivityStarted(activity)
    override fun onActivityResumed(activity: Activity) = doOnActivityResumed(activity)
    override fun onActivityPaused(activity: Activity) = doOnActivityPaused(activity)
    override fun onActivityStopped(activity: Activity) = doOnActivityStopped(activity)
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) =
        doOnActivitySaveInstanceState(activity, outState)

    override fun onActivityDestroyed(activity: Activity) = doOnActivityDestroyed(activity)
}

/** Finishes every live activity of the given class. */
fun finishActivity(clazz: Class<out Activity>) {
    // Matches the exact class only, so subclasses of clazz are left running. filter iterates a
    // copy of the list.
    activities.filter { it.javaClass == clazz }.forEach { it.finish() }
}

fun finishAllActivities() {
    // Iterates a snapshot, so removals from activities while finishing cannot disturb the loop.
    activities.toList().forEach { it.finish() }
}

/** Finishes every activity above the newest one of the given class. */
fun backToActivity(clazz: Class<out Activity>) {
    // Uses the newest matching entry. With [A, B, C, B, D] and clazz B, index is 3 and only D is
    // finished. With no match, nothing is finished.
    val index = activities.indexOfLast { it.javaClass == clazz }
    if (index < 0) return
    activities.drop(index + 1).forEach { it.finish() }
}

/** Finishes all activities and ends the process. */
fun exitAPP() {
    finishAllActivities()
    android.os.Process.killProcess(android.os.Process.myPid())
}

/**
 * All plain start helpers pass 0 and differ only in name. The two flag variants below add their
 * flags here.
 */
private fun startActivityWithFlags(clazz: Class<out Activity>, flags: Int) {
    val context: Context = currentActivity ?: application
    val intent = Intent(context, clazz).addFlags(flags)
    // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, so it is
    // added only when falling back to the application.
    if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}

fun openActivity(clazz: Class<out Activity>) = startActivityWithFlags(clazz, 0)

fun startActivityOf(clazz: Class<out Activity>) = startActivityWithFlags(clazz, 0)

fun navigateToClass(clazz: Class<out Activity>) = startActivityWithFlags(clazz, 0)

/** Opens the activity, finishing the ones above it when it is already in the task. */
fun startActivityClearTop(clazz: Class<out Activity>) =
    startActivityWithFlags(clazz, Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)

/** Opens the activity as the only one of a new task. */
fun startActivityAndClear(clazz: Class<out Activity>) =
    startActivityWithFlags(clazz, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
