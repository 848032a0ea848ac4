/*
 * Shows MoreSettingDialog through its static show, which takes no activity, so the test adds its
 * activity to activities and removes it in finally. The sheet must list eight items, and clicking
 * position 5, Test tip, must run the onTestTip callback once and remove the sheet.
 */
package com.allania.landenex.ui.dialog

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.allania.landenex.R
import com.cylalia.buzzee.common.ktx.activities
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common.language.StoreUtil
import com.landenex.StartApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The show's More settings offer their eight items; tapping Test tip closes the sheet and runs its action. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class) // BaseApplication's boot without App's modules (README)
class MoreSettingTest {
    @Test
    fun anItemClosesTheSheetAndRunsItsAction() {
        application = ApplicationProvider.getApplicationContext()
        StoreUtil.init(application)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activities += activity // as AppInitializer lists it
        try {
            var testTips = 0
            MoreSettingDialog.show(false, onTestTip = { testTips++ })
            shadowOf(Looper.getMainLooper()).idle()
            val sheet = activity.supportFragmentManager.findFragmentByTag("MoreSettingDialog") as MoreSettingDialog
            val items = sheet.requireDialog().findViewById<RecyclerView>(R.id.rv_more)
            assertEquals(8, items.adapter!!.itemCount)
            // measure(0, 0) uses UNSPECIFIED specs; with a fixed layout the RecyclerView binds
            // rows, so a holder exists at position 5.
            items.measure(0, 0); items.layout(0, 0, 1080, 1920)
            items.findViewHolderForAdapterPosition(5)!!.itemView.performClick() // Test tip
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(1, testTips)
            // isAdded being false shows the sheet removed itself on the click.
            assertFalse(sheet.isAdded)
        } finally {
            activities -= activity
        }
    }
}
