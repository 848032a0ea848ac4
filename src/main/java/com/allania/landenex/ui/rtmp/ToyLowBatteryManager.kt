/*
 * Tracks low-battery toys once each: enqueueLowBattery records a new toy and fires its callback
 * only when that toy is the sole pending one, dequeueLowBattery pops the head and reports whether
 * another waits, and dispatchLowBatteryAlerts drains the tracked set with pauses.
 */
package com.allania.landenex.ui.rtmp

import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile
import kotlinx.coroutines.delay
import java.util.LinkedHashSet
import java.util.LinkedList

/**
 * 低电量处理
 * 循环处理
 * 重复的玩具只出现一次
 */
object ToyLowBatteryManager {
    val pendingToys = LinkedList<ToyProfile>()
    val lowBatteryToys = LinkedHashSet<ToyProfile>()

    suspend fun dispatchLowBatteryAlerts(function: (ToyProfile?) -> Unit) {
        if (lowBatteryToys.isNotEmpty()) {
            function.invoke(null)
        }
        while (lowBatteryToys.isNotEmpty()) {
            val toy = lowBatteryToys.first()
            lowBatteryToys.remove(toy)
            delay(4000)
        }
    }

    @Synchronized
    fun enqueueLowBattery(function: (ToyProfile) -> Unit, toy: ToyProfile) {
        if (!lowBatteryToys.contains(toy)) {
            lowBatteryToys.add(toy)
            pendingToys.add(toy)
            // Example: enqueue A then B fires only for A; dequeuing then gives (true, A), then
            // (false, B).
            if (pendingToys.size == 1) {
                function.invoke(toy)
            }
        }
    }

    @Synchronized
    fun dequeueLowBattery(function: (Boolean, ToyProfile) -> Unit) {
        if (pendingToys.isEmpty()) return
        val toy = pendingToys.removeFirst()
        function.invoke(pendingToys.firstOrNull() != null, toy)
    }


}
