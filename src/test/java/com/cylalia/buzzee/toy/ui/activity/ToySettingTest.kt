/*
 * Walks the rename path for a connected toy. A ToyPeripheral is set on a started BleService, and
 * BleManager receives the service's binder. A selected profile is saved to the toy table and
 * connected, and the test waits until its battery reads 85. The settings activity is built with
 * the profile as an extra, and its toy name row is clicked; the started intent must target
 * ToyRenameActivity. That activity is built from the intent, given a new name and confirmed
 * through the header's right text. The saved name must end with the new text, and the rename
 * screen must finish.
 */
package com.cylalia.buzzee.toy.ui.activity

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import backend.ToyPeripheral
import com.allania.btservice.BleManager
import com.cylalia.buzzee.common.db.room.manager.DbToyManager
import com.cylalia.buzzee.common.ktx.activities
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.toy.R
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile
import com.landatia.sdk.ble.BleService
import com.landenex.StartApp
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A connected toy's settings open the rename screen, and the new name is saved with the toy. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class ToySettingTest {
    /**
     * Up to 60 rounds of 100 ms looper time and 100 ms sleep; on timeout the following steps
     * report the failure.
     */
    private fun waitFor(check: () -> Boolean) {
        repeat(60) {
            if (check()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
    }

    @Test
    fun renameFromTheSettingsSavesTheName() {
        application = RuntimeEnvironment.getApplication()
        val toy = ToyPeripheral()
        val service = Robolectric.setupService(BleService::class.java)
        service.c = toy
        val manager = BleManager.getInstance()
        manager.serviceConnection.onServiceConnected(
            ComponentName(RuntimeEnvironment.getApplication(), BleService::class.java), service.onBind(null)
        )
        val profile = ToyProfile().apply { address = toy.address; name = "Toy"; isSelected = true }
        // Saved before connecting, so findToy at the end has a row to read back.
        DbToyManager.saveToy(profile)
        manager.connect(profile)
        waitFor { profile.batteryLevel == 85 }

        val settings = Robolectric.buildActivity(
            ToySettingActivity::class.java,
            Intent(application, ToySettingActivity::class.java).putExtra("toy_profile", profile)
        )
        // Added before setup, so the shared list holds this screen while it is created.
        activities += settings.get()
        settings.setup().get().findViewById<View>(R.id.ll_toy_name).performClick()
        // nextStartedActivity returns the intent the click started; Robolectric does not launch
        // it, so the next screen is built from it by hand.
        val next = shadowOf(settings.get()).nextStartedActivity
        assertEquals(ToyRenameActivity::class.java.name, next.component?.className)

        val rename = Robolectric.buildActivity(ToyRenameActivity::class.java, next)
        activities += rename.get()
        val screen = rename.setup().get()
        screen.findViewById<EditText>(R.id.et_rename).setText("Mine")
        // The confirm control is the header's right text, whose id comes from the base module's R,
        // not this module's.
        screen.findViewById<View>(R.id.header).findViewById<View>(com.cylalia.buzzee.base.R.id.tv_right_txt).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val saved = DbToyManager.findToy(toy.address)!!.name
        // Only the ending is asserted, so whatever precedes •Mine in the saved name can vary; the
        // name is also the failure message.
        assertTrue(saved, saved.endsWith("•Mine"))
        assertTrue(screen.isFinishing)
    }
}
