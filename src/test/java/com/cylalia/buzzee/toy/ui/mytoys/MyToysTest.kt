/*
 * Checks the saved-toy list on the my-toys screen against a fake BLE peripheral. It binds the BLE
 * service to the fake toy and saves one toy. It then clicks through the row's connect and switch
 * views, reading the toy's connection flag and the commands it received. Before each switch click
 * it waits for the adapter's connectType to change, so every click acts on the state the previous
 * one produced.
 */
package com.cylalia.buzzee.toy.ui.mytoys

import android.content.ComponentName
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** My toys lists a saved toy; "connect now" connects it, and its switch turns it off and on again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class MyToysTest {
    /**
     * Each round advances the main looper by 100 ms of virtual time and sleeps 100 ms of real time
     * for work on other threads. After 60 rounds (about 6 s of each) it returns without failing,
     * and the assertion after it reports the failure.
     */
    private fun waitFor(check: () -> Boolean) {
        repeat(60) {
            if (check()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
    }

    @Test
    fun aSavedToyConnectsAndItsSwitchDisconnectsIt() {
        application = RuntimeEnvironment.getApplication()
        val toy = ToyPeripheral()
        val service = Robolectric.setupService(BleService::class.java)
        service.c = toy
        BleManager.getInstance().serviceConnection.onServiceConnected(
            ComponentName(RuntimeEnvironment.getApplication(), BleService::class.java), service.onBind(null)
        )
        DbToyManager.saveToy(ToyProfile().apply { address = toy.address; name = "Saved"; isSelected = true; connectType = 1 })

        val screen = Robolectric.buildActivity(MyToysActivity::class.java)
        activities += screen.get()
        val activity = screen.setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_toys)
        // Idles the looper and lays the list out again before each lookup, so the holder at
        // position 0 reflects updates posted since the last click; the !! fails the test if no row
        // is laid out.
        fun row(): View {
            shadowOf(Looper.getMainLooper()).idle()
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            return list.findViewHolderForAdapterPosition(0)!!.itemView
        }
        assertEquals(1, list.adapter!!.itemCount)

        row().findViewById<View>(R.id.tv_toy_connect_now).performClick()
        // Waits for both the connection and a "Battery;" command sent to the toy, not the
        // connection alone.
        waitFor { toy.connected && "Battery;" in toy.commands }
        assertTrue(toy.commands.toString(), toy.connected && "Battery;" in toy.commands)

        // The switch is clicked only after the row's connectType has changed from the saved 1 to
        // 2.
        waitFor { activity.toyAdapter.data[0].connectType == 2 }
        row().findViewById<View>(R.id.iv_toy_check).performClick()
        waitFor { !toy.connected }
        assertFalse(toy.connected)

        waitFor { activity.toyAdapter.data[0].connectType == 1 }
        row().findViewById<View>(R.id.iv_toy_check).performClick() // on again
        waitFor { toy.connected }
        assertTrue(toy.connected)
    }
}
