/*
 * Global accessors over the shared activity list and the application object, plus the MMKV store
 * and a lookup from a context to its activity. The several names for the top activity and the
 * application read the same state, so they always return the same object.
 */
package com.cylalia.buzzee.common.ktx

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.tencent.mmkv.MMKV
import com.cylalia.buzzee.common.mmkv.MMKVOwner
import com.cylalia.buzzee.common.mmkv.decodeValue

fun getCurrentActivity(): Activity? = currentActivity

/** The top activity as a FragmentActivity; fails when there is none. */
fun getTopActivity(): FragmentActivity = currentActivity as FragmentActivity

fun getApplication(): Application = application

fun appContext(): Context = application

fun getAppContext(): Context = application

val app: Application
    get() = application

val applicationContext: Context
    get() = application

/** The app's key-value store. */
fun appConfig(): MMKV = MMKVOwner.mmkv

/**
 * The reified T is passed through to decodeValue, so the type is chosen at the call site, for
 * example decode<Int>("key").
 */
inline fun <reified T> MMKV.decode(key: String): T? = decodeValue<T>(key)

/** The activity this context belongs to, unwrapping context wrappers; null when none. */
fun Context.findActivity(): Activity? {
    // Walks down the chain of baseContext links. Activity is itself a ContextWrapper, so the check
    // inside the loop finds it. A ContextThemeWrapper around an Activity takes one step. A chain
    // that ends in a plain Context gives null.
    var current: Context? = this
    while (current is android.content.ContextWrapper) {
        if (current is Activity) return current
        current = current.baseContext
    }
    return null
}
