/*
 * Builds an ARouter navigation from a path, transition animations and key-value pairs, then
 * navigates from the given activity. Each pair's value goes into the extras through the setter
 * that fits its runtime type. An Activity-receiver form uses the default transition, and a HashMap
 * can be turned into pairs for either form.
 */
package com.cylalia.buzzee.common.ktx

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import com.alibaba.android.arouter.launcher.ARouter
import com.cylalia.buzzee.common.utils.ContextChecker
import java.io.Serializable
import java.util.HashMap

inline fun navigateTo(
    activity: Activity? = currentActivity(),
    path: String,
    withTransition: TransitionAnim = TransitionAnim(),
    vararg pairs: Pair<String, Any?>
) {
    // Only a non-null activity is checked, and if ContextChecker rejects it the call returns
    // without navigating.
    if (activity != null && !ContextChecker.check(activity)) return
    ARouter.getInstance().build(path)
        .withTransition(withTransition.enterAnim, withTransition.exitAnim)
        .apply {
            // Order decides the setter: Bundle comes before Parcelable, CharSequence before
            // Serializable, so a String goes in as a CharSequence. IntArray, LongArray,
            // DoubleArray and BooleanArray have no case of their own and fall through to
            // Serializable.
            pairs.forEach { (key, value) ->
                when (value) {
                    // A null value is stored as a null String extra.
                    null -> withString(key, null)
                    is Boolean -> withBoolean(key, value)
                    is Byte -> withByte(key, value)
                    is Char -> withChar(key, value)
                    is Short -> withShort(key, value)
                    is Int -> withInt(key, value)
                    is Long -> withLong(key, value)
                    is Float -> withFloat(key, value)
                    is Double -> withDouble(key, value)
                    is Bundle -> withBundle(key, value)
                    is CharSequence -> withCharSequence(key, value)
                    is Parcelable -> withParcelable(key, value)
                    is ByteArray -> withByteArray(key, value)
                    is CharArray -> withCharArray(key, value)
                    is FloatArray -> withFloatArray(key, value)
                    is ShortArray -> withShortArray(key, value)
                    is Array<*> -> when {
                        // Object arrays go by component type, tried as Parcelable, then
                        // CharSequence, then Serializable, so Array<String> becomes a CharSequence
                        // array. Any other component type throws IllegalArgumentException.
                        Parcelable::class.java.isAssignableFrom(value.javaClass.componentType) ->
                            withParcelableArray(key, value as Array<out Parcelable>)

                        CharSequence::class.java.isAssignableFrom(value.javaClass.componentType) ->
                            withCharSequenceArray(key, value as Array<CharSequence>)

                        Serializable::class.java.isAssignableFrom(value.javaClass.componentType) ->
                            withSerializable(key, value as Array<Serializable>)

                        else -> throw IllegalArgumentException("Illegal value array type ${value.javaClass.componentType.canonicalName} for key \"$key\"")
                    }

                    is Serializable -> withSerializable(key, value)
                    else -> withObject(key, value)
                }
            }
        }.navigation(activity)
}

/** Navigates from this activity with the default transition. */
fun Activity?.navigateTo(path: String, vararg pairs: Pair<String, Any?>) =
    navigateTo(this, path, TransitionAnim(), *pairs)

/**
 * Lets a map be spread into the vararg pairs; the pair order is the map's iteration order, which
 * HashMap does not fix.
 */
fun HashMap<String, Any?>.toPairArray(): Array<Pair<String, Any?>> {
    return map { it.key to it.value }.toTypedArray()
}
