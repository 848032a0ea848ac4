package com.allania.landenex.ui.dialog.searchplatform

import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.allania.landenex.R
import com.allania.landenex.event.WebEvent
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common.language.StoreUtil
import com.cylalia.buzzee.wear_data.app.appCacheData
import com.landenex.StartApp
import org.junit.Assert.assertEquals
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J36: text submitted from the keyboard is handed to the web screen as a search of that text (the
 * platform list itself comes from an asset that ships encrypted, so no keyword matches here).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class) // until App compiles out of pending/
class SearchPlatformTest {
    @Ignore("the screen reads the asset website_config.txt (shipped encrypted), which the sources don't carry: it can't open")
    @Test
    fun keyboardSearchHandsTheWebScreenTheQuery() {
        application = ApplicationProvider.getApplicationContext()
        StoreUtil.init(application)
        val activity = Robolectric.buildActivity(SearchPlatformActivity::class.java).setup().get()
        val input = activity.findViewById<TextView>(R.id.et_search)
        input.text = "my show"
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(WebEvent.ACTION_FROM_KEY, appCacheData["event_type"])
        assertEquals("https://www.google.com/search?q=my+show", appCacheData["search_content"])
    }
}
