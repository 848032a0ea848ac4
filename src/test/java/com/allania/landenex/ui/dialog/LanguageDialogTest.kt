/*
 * Shows LanguageDialog on a plain FragmentActivity and simulates a tap on the Spanish row through
 * the adapter's click listener. Both the HTTP layer's language and the language stored locally
 * must then be "es".
 */
package com.allania.landenex.ui.dialog

import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common.language.Store
import com.landenex.StartApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The More popup's language item opens the picker; picking a language saves and applies it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class LanguageDialogTest {
    @Test
    fun pickingALanguageSavesIt() {
        application = ApplicationProvider.getApplicationContext()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        LanguageDialog.show(activity)
        ShadowLooper.idleMainLooper()
        val dialog = activity.supportFragmentManager.findFragmentByTag("LanguageDialog") as LanguageDialog
        // The row position is the index of the key whose value is "es" in Store.languages, so the
        // test relies on that map's order matching the list's.
        val position = Store.languages.keys.indexOfFirst { Store.languages[it] == "es" }
        val view = android.view.View(activity)
        // The listener is invoked directly with a new View and the computed position, without
        // laying out the list.
        dialog.mAdapter.getOnItemClickListener()!!.onItemClick(dialog.mAdapter, view, position)
        ShadowLooper.idleMainLooper()
        assertEquals("es", AppHttpUtil.getLanguage())
        assertEquals("es", Store.getLanguageLocal(application))
    }
}
