/*
 * Short forms used by the login and home screens: debounced clicks on lists of views,
 * platform-data merging, a per-second countdown on a TextView, and starting screens by class or
 * path.
 */
package com.cylalia.buzzee.common.ktx

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.cylalia.buzzee.common.bean.RuleData
import com.cylalia.buzzee.common.entity.PlatformInfo

// The call forms the login and home screens use.

fun List<View?>.setClickListener(action: (View) -> Unit) = forEach { it?.onClick(action) }

/**
 * Passes this nullable list as the first argument of the two-argument mergePlatformData, so a null
 * receiver reaches it as null.
 */
fun List<RuleData>?.mergePlatformData(onComplete: (List<RuleData>?, List<PlatformInfo>, Boolean) -> Unit) =
    mergePlatformData(this, onComplete)

/** Counts down a minute on this view in [scope]: [onCountDown] each second with the seconds left, then [onComplete]. */
fun <T : TextView> T.startCountDownFlow(scope: CoroutineScope, onCountDown: T.(Int) -> Unit, onComplete: T.() -> Unit) =
    scope.launch {
        // Calls onCountDown with 59 right away and with 1 about 58 s later. onComplete runs about
        // 59 s after launch. Cancelling the returned Job or the scope stops the loop, and
        // onComplete is then never called.
        for (seconds in 59 downTo 1) {
            onCountDown(seconds)
            delay(1000)
        }
        onComplete()
    }

/**
 * Builds an explicit intent for clazz from this activity and copies every entry of extras into it.
 */
fun Activity.startActivity(extras: Bundle, clazz: Class<out Activity>) = startActivity(Intent(this, clazz).putExtras(extras))

/**
 * Launches from whatever currentActivity() returns at call time, with a default TransitionAnim.
 */
fun navigateTo(path: String, vararg pairs: Pair<String, Any?>) = navigateTo(currentActivity(), path, TransitionAnim(), *pairs)
