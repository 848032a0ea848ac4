/*
 * Drives the toy-link dialog end to end on Robolectric. It brings up Koin, storage and a BLE
 * service bound to a fake toy peripheral, and saves two toys. It then posts the link event and
 * reads the dialog's list through the activity's fragment manager. Order matters: the service
 * connection and the saved toys must exist before the module and the screen start, and the dialog
 * exists only after the main looper has handled the event.
 */
package com.cylalia.buzzee.toy.ui.dialogfragment

import android.Manifest
import android.content.ComponentName
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import backend.ToyPeripheral
import com.allania.btservice.BleManager
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.commonModule
import com.cylalia.buzzee.common.db.room.manager.DbToyManager
import com.cylalia.buzzee.common.ktx.activities
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common.language.StoreUtil
import com.cylalia.buzzee.toy.R
import com.cylalia.buzzee.toy.ToyModule
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile
import com.cylalia.buzzee.wear_data.toy.event.ToyEvent
import com.landatia.sdk.ble.BleService
import com.landenex.StartApp
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The toy-link event opens the BLE devices dialog over the top screen, listing the saved toys; a row's switch searches for toys. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class BleDevicesDialogTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun theLinkEventShowsTheSavedToys() {
        application = RuntimeEnvironment.getApplication()
        startKoin { androidContext(application); modules(commonModule) }
        StoreUtil.init(application) // App's start
        val toy = ToyPeripheral()
        val service = Robolectric.setupService(BleService::class.java)
        service.c = toy
        // Robolectric does not connect the manager to the service by itself, so the connection
        // callback is called directly with the component and the binder from onBind, as the system
        // would call it.
        BleManager.getInstance().serviceConnection.onServiceConnected(
            ComponentName(application, BleService::class.java), service.onBind(null)
        )
        DbToyManager.saveToy(ToyProfile().apply { address = toy.address; name = "Saved"; isSelected = true })
        // Both toys are selected, and the assertion below expects them in save order: "Saved"
        // first, "Other" second.
        DbToyManager.saveToy(ToyProfile().apply { address = "C4:4F:33:00:00:02"; name = "Other"; isSelected = true })
        ToyModule().init() // App registers the module at start
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The screen joins the shared activity list before setup, so it is already the top screen
        // when the link event arrives.
        activities += screen.get()
        val activity = screen.setup().get()

        WearUtil.postEvent(ToyEvent.ShowToyLinkDialogEvent())
        // The event is handled through the main looper; idling 500 ms of virtual time lets the
        // dialog's fragment transaction run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val dialog = activity.supportFragmentManager.findFragmentByTag("BleDevicesDialogFragment") as BleDevicesDialogFragment
        val list = dialog.requireDialog().findViewById<RecyclerView>(R.id.rv_toys)
        // Without a measure and layout pass the RecyclerView creates no child rows, so childCount
        // would be zero.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals(listOf("Saved", "Other"), (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_toy_name).text.toString() })

        // The permissions are granted before the click so the search flow that the switch starts
        // finds them granted.
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE)
        list.getChildAt(1).findViewById<View>(R.id.iv_toy_check).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // The row's switch closes this dialog and opens the search dialog in its place.
        assertFalse(dialog.isAdded)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("ToysSearchDialogFragment") is ToysSearchDialogFragment)
    }
}
