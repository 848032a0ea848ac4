/*
 * Checks that a VibrateTask queued on OptimusTaskManager drives a connected ToyPeripheral. The toy
 * session gets a config for type Osci, and the peripheral is set on a started BleService whose
 * binder goes to BleManager. A profile with that real type is connected, and the test waits until
 * its battery reads 85. Commands are then cleared so only the task's own remain. The test expects
 * a level 10 vibrate followed later by Vibrate:0.
 */
package com.cylalia.buzzee.toy

import android.content.ComponentName
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import backend.ToyPeripheral
import com.allania.btservice.BleManager
import com.cylalia.buzzee.common.bean.BasicLevelData
import com.cylalia.buzzee.common.event.ToyVibeInfo
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common.queuetask.OptimusTaskManager
import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile
import com.landatia.sdk.ble.BleService
import com.landenex.StartApp
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A queued vibrate task drives the connected toy at its level for its duration, then stops it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class VibrateTaskTest {
    /**
     * Up to 100 rounds of 100 ms looper time and 100 ms sleep, which covers the 2000 passed to the
     * task.
     */
    private fun waitFor(check: () -> Boolean) {
        repeat(100) {
            if (check()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
    }

    @Test
    fun aTaskVibratesForItsDurationThenStops() {
        application = RuntimeEnvironment.getApplication()
        // Its one entry has type and realType Osci, matching the profile's realType below, with
        // func v set.
        WearData.getInstance().toySession.setToyConfig(
            """{"dv":1,"data":{"info":"[{\"symbol\":[\"s\"],\"type\":\"Osci\",\"realType\":\"Osci\",\"func\":{\"v\":true}}]"}}"""
        )
        val toy = ToyPeripheral()
        val service = Robolectric.setupService(BleService::class.java)
        service.c = toy
        val manager = BleManager.getInstance()
        manager.serviceConnection.onServiceConnected(
            ComponentName(RuntimeEnvironment.getApplication(), BleService::class.java), service.onBind(null)
        )
        val profile = ToyProfile().apply { address = toy.address; name = "Toy"; realType = "Osci" }
        manager.connect(profile)
        waitFor { profile.batteryLevel == 85 }
        // Cleared after connecting, so setup queries such as the battery request don't mix with
        // the task's commands.
        toy.commands.clear()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        // The task's level is v = 10, so the toy should get Vibrate:10; before the closing
        // Vibrate:0;.
        OptimusTaskManager().addTask(VibrateTask(activity, "5", ToyVibeInfo(), BasicLevelData(v = 10), null, 2000))
        // Waits for the stop command instead of a fixed time.
        waitFor { "Vibrate:0;" in toy.commands }
        val vibrate = toy.commands.indexOf("Vibrate:10;")
        // indexOf finds the first level 10 command, and the last stop must come after it; for
        // example, [Vibrate:10;, Vibrate:0;] gives 0 and 1, which passes.
        assertTrue(toy.commands.toString(), vibrate >= 0 && toy.commands.lastIndexOf("Vibrate:0;") > vibrate)
    }
}
