/*
 * Opens a web search when a row in one of the activity's two platform lists is tapped. The kind
 * given at construction decides which adapter the tapped position indexes into. The search always
 * opens with ACTION_FROM_LIST.
 */
package com.allania.landenex.ui.dialog.searchplatform

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.allania.landenex.event.WebEvent
import com.cylalia.buzzee.common.entity.PlatformInfo
import com.cylalia.buzzee.common.manager.TrackerManager
import com.cylalia.buzzee.wear_data.tracker.TrackEvent

class SearchPlatformItemClickListener(private val activity: SearchPlatformActivity, private val kind: Int) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Kind 0 reads from keywordPlatformAdapter and any other value reads from
        // supportPlatformAdapter; the adapter argument passed to this method is not used.
        when (kind) {
            0 -> {
                val platform = activity.keywordPlatformAdapter.data[position] as PlatformInfo
                TrackerManager.trackEvent(
                    TrackEvent.SETTINGS_PLATFORM_SEARCH,
                    platform.platformName
                )
                activity.openWebSearch(WebEvent.ACTION_FROM_LIST, platform)
            }
            else -> {
                // Unlike the keyword branch, this branch sends no tracking event before opening.
                val item = activity.supportPlatformAdapter.data[position]
                activity.openWebSearch(WebEvent.ACTION_FROM_LIST, item)
            }
        }
    }
}
