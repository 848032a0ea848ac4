/*
 * Checks that showConfirmDialog shows its text and that each button closes the dialog and runs
 * only its own callback. The dialog is opened twice, clicking confirm first and cancel second, and
 * the recorded clicks must come in that order.
 */
package com.cylalia.buzzee.common.ktx

import android.app.Activity
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.cylalia.buzzee.base.R
import com.cylalia.buzzee.common.language.StoreUtil
import com.landenex.StartApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The app-wide confirm dialog shows its text and hands each button to its own callback. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class) // BaseApplication's boot without App's modules (README)
class ConfirmDialogTest {
    @Test
    fun eachButtonRunsItsOwnCallback() {
        application = ApplicationProvider.getApplicationContext()
        StoreUtil.init(application) // App's language step
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val clicks = mutableListOf<String>()
        // A fresh dialog each round; getLatestDialog picks up the one just shown.
        for (button in listOf(R.id.tv_confirm, R.id.tv_cancel)) {
            showConfirmDialog(activity, "Restore the default rules?", onCancel = { clicks += "cancel" }, onConfirm = { clicks += "confirm" })
            val dialog = ShadowDialog.getLatestDialog()
            assertEquals("Restore the default rules?", dialog.findViewById<TextView>(R.id.tv_text).text.toString())
            dialog.findViewById<TextView>(button).performClick()
            // Clicking either button closes the dialog.
            assertFalse(dialog.isShowing)
        }
        // One entry per round in click order, so neither button ran the other's callback or ran
        // twice.
        assertEquals(listOf("confirm", "cancel"), clicks)
    }
}
