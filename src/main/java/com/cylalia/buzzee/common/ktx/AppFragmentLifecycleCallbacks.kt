/*
 * Logs fragment lifecycle events under the tag "Lifecycle", and each line names the fragment's
 * simple class name and its tag. An instance reports nothing until it is registered on a
 * FragmentManager with registerFragmentLifecycleCallbacks. Every override here is final, so
 * subclasses can only add handling for callbacks this class leaves alone, such as
 * onFragmentCreated or onFragmentAttached.
 */
package com.cylalia.buzzee.common.ktx

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

open class AppFragmentLifecycleCallbacks: FragmentManager.FragmentLifecycleCallbacks() {
    /**
     * onFragmentActivityCreated is deprecated in the AndroidX fragment library, and the annotation
     * repeats that on the override.
     */
    @Deprecated("Deprecated in Java")
    final override fun onFragmentActivityCreated(
        fm: FragmentManager,
        f: Fragment,
        savedInstanceState: Bundle?
    ) {
        val className = f.javaClass.simpleName
        // f.tag is null for a fragment added without a tag, and the log then shows 【null】.
        val tag = f.tag
        Log.i("Lifecycle", "onFragmentActivityCreated: $className tag【$tag】")
    }

    final override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        val className = f.javaClass.simpleName
        val tag = f.tag
        Log.i("Lifecycle", "onFragmentDestroyed: $className tag【$tag】")
    }

    final override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
        val className = f.javaClass.simpleName
        val tag = f.tag
        Log.i("Lifecycle", "onFragmentDetached: $className tag【$tag】")
    }

    final override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
        val className = f.javaClass.simpleName
        val tag = f.tag
        Log.i("Lifecycle", "onFragmentPaused: $className tag【$tag】")
    }

    /**
     * Runs before the fragment is attached to its context, so it is the earliest event this class
     * logs for a fragment.
     */
    final override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
        val className = f.javaClass.simpleName
        val tag = f.tag
        Log.i("Lifecycle", "onFragmentPreAttached: $className tag【$tag】")
    }

    final override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        val className = f.javaClass.simpleName
        val tag = f.tag
        Log.i("Lifecycle", "onFragmentResumed: $className tag【$tag】")
    }

    final override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
        val className = f.javaClass.simpleName
        val tag = f.tag
        Log.i("Lifecycle", "onFragmentStarted: $className tag【$tag】")
    }

    final override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
        val className = f.javaClass.simpleName
        val tag = f.tag
        Log.i("Lifecycle", "onFragmentStopped: $className tag【$tag】")
    }

    final override fun onFragmentViewCreated(
        fm: FragmentManager,
        f: Fragment,
        v: View,
        savedInstanceState: Bundle?
    ) {
        // The created view v is passed in but not logged, and only the class name and tag are
        // written.
        val className = f.javaClass.simpleName
        val tag = f.tag
        Log.i("Lifecycle", "onFragmentViewCreated: $className tag【$tag】")
    }

    /**
     * The view can be torn down while the fragment itself lives on, for example on the back stack,
     * and onFragmentDestroyed follows only when the fragment itself goes.
     */
    final override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
        val className = f.javaClass.simpleName
        val tag = f.tag
        Log.i("Lifecycle", "onFragmentViewDestroyed: $className tag【$tag】")
    }

}
