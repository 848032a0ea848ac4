package com.allania.patterns

import android.content.ComponentName
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import backend.ToyPeripheral
import com.allania.btservice.BleManager
import com.allania.patterns.ui.activity.PatternStoreActivity
import com.allania.patterns.ui.adapter.SystemPatternAdapter
import com.allania.patterns.widget.PatternEditPanel
import com.allania.patterns.widget.VerticalSeekBar
import com.cylalia.buzzee.common.ktx.activities
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common.language.StoreUtil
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

/**
 * The pattern store lists the four system patterns, and a tapped one plays its steps on the
 * connected toy; the editor's widgets lay out and switch modes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class) // BaseApplication's boot without App's modules (README)
class PatternStoreTest {
    private fun waitFor(check: () -> Boolean) {
        repeat(60) {
            if (check()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(150) // the command queue drains one command each 100 ms of real time
        }
    }

    @Test
    fun aTappedPatternPlaysOnTheToy() {
        application = RuntimeEnvironment.getApplication() // AppInitializer's (pending) first steps
        StoreUtil.init(application)
        val toy = ToyPeripheral()
        val service = Robolectric.setupService(BleService::class.java)
        service.c = toy
        val manager = BleManager.getInstance()
        manager.serviceConnection.onServiceConnected(
            ComponentName(RuntimeEnvironment.getApplication(), BleService::class.java), service.onBind(null)
        )
        val profile = ToyProfile().apply { address = toy.address; name = "Toy" }
        manager.connect(profile)
        waitFor { profile.deviceType.isNotEmpty() }

        val screen = Robolectric.buildActivity(PatternStoreActivity::class.java)
        activities += screen.get() // what AppInitializer (pending) does on each activity's creation
        val activity = screen.setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_pattern)
        waitFor { list.adapter!!.itemCount == 4 }
        assertEquals(4, list.adapter!!.itemCount)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val pulse = (list.adapter as SystemPatternAdapter).data.indexOfFirst { it.name == "pulse" }
        toy.commands.clear()
        list.findViewHolderForAdapterPosition(pulse)!!.itemView.performClick()
        // pulse's steps are 20,0,20,0,... (assets/patterns/pattern_pulse), one each 100 ms
        waitFor { "Vibrate:20;" in toy.commands }
        assertTrue(toy.commands.toString(), "Vibrate:20;" in toy.commands)
    }

    /** The vertical bar measures upright; the edit panel switches between its edit and record rows, and takes curve moves there. */
    @Test
    fun theEditorWidgetsLayOutAndSwitchModes() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val bar = VerticalSeekBar(activity, null)
        bar.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        assertEquals(40 to 300, bar.measuredWidth to bar.measuredHeight)

        val panel = PatternEditPanel(activity, null)
        panel.setEditStatus(1)
        assertEquals(View.VISIBLE, panel.binding.recordLayout.visibility)
        assertEquals(View.GONE, panel.binding.editLayout.visibility)
        panel.onOffsetChanged() // the curve panel moved while recording
        panel.setEditStatus(0)
        assertEquals(View.VISIBLE, panel.binding.editLayout.visibility)

        // a one-finger drag upwards slides the curve vertically
        val curve = panel.curvePanelPrimary
        fun touch(action: Int, y: Float) = curve.onTouchEvent(MotionEvent.obtain(0, 0, action, 100f, y, 0))
        assertTrue(touch(MotionEvent.ACTION_DOWN, 200f))
        touch(MotionEvent.ACTION_MOVE, 120f)
        assertEquals(2, curve.movingDirection)
        touch(MotionEvent.ACTION_UP, 100f)
    }
}
