/*
 * Reflects over a CommandBean's member properties to build a name-to-value map, skips values of
 * -1, and logs the map before returning it.
 */
package com.cylalia.buzzee.wear_data.controllink

import com.cylalia.base.utils.LogKit
import kotlin.reflect.KProperty1
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.isAccessible

@Suppress("UNCHECKED_CAST")
fun CommandBean.toMemberMap(): Map<String, Int> {
    val map = mutableMapOf<String, Int>()
    val clazz = this::class
    clazz.memberProperties.forEach {
        // Lets get() read properties that are not public.
        it.isAccessible = true
        val v = (it as KProperty1<CommandBean, Int>).get(this)
        // properties left at -1 are not included
        if (v != -1) {
            map[it.name] = v
        }
    }
    LogKit.forest.d("CommandBean.toMemberMap: $map")
    return map
}
