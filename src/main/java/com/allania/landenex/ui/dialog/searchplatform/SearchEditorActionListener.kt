/*
 * Handles the search key on the soft keyboard by turning the typed text into a web search. It
 * reads the query from the activity's search input and tries to resolve it to a known platform
 * through the view model's keyword matching. A resolved platform is opened as a list-style search;
 * otherwise the raw text is searched by key. Every handled search is tracked before the page
 * opens.
 */
package com.allania.landenex.ui.dialog.searchplatform

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.allania.landenex.event.WebEvent
import com.cylalia.buzzee.common.manager.TrackerManager
import com.cylalia.buzzee.wear_data.tracker.TrackEvent

class SearchEditorActionListener(private val activity: SearchPlatformActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Any other IME action returns false, so the system's default handling still runs.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false
        val content = activity.bindingDelegate.getBinding().searchInput.text?.toString().orEmpty()
        // A platform is chosen only if one of its keywords matches the typed text and passes the
        // equality check (case ignored); the first such platform wins.
        val existPlatform = activity.platformList
            .filter { p ->
                activity.searchPlatformViewModel.findMatchedKeyword(p.platformKeyword, content).isNotEmpty()
            }
            .firstOrNull { p ->
                content.equals(activity.searchPlatformViewModel.findMatchedKeyword(p.platformKeyword, content), true)
            }?.apply {
                // This writes the matched keyword into the shared platform object from
                // platformList, so the chosen entry keeps the keyword after this call.
                searchKeyword = activity.searchPlatformViewModel.findMatchedKeyword(
                    platformKeyword,
                    content
                )
            }
        // When no platform matches, the platform passed on is null and the action becomes
        // ACTION_FROM_KEY.
        val (platform, action) = if (existPlatform != null) {
            existPlatform to WebEvent.ACTION_FROM_LIST
        } else {
            null to WebEvent.ACTION_FROM_KEY
        }
        TrackerManager.trackEvent(TrackEvent.SETTINGS_GOOGLE_SEARCH_ENTER, content)
        activity.openWebSearch(action, platform)
        // Returning true marks the search action as consumed.
        return true
    }
}
