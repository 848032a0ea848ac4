/*
 * Performs a confirmed logout or delete of a platform row in the NavMore dialog. Both branches
 * cast item to PlatformInfo and owner to NavMoreDialogFragment, so any other types throw
 * ClassCastException on confirm. Each branch tracks an event, stores the row position in the
 * fragment's selectedPosition, and publishes a GoWebEvent carrying the platform name and info with
 * the logout or delete action.
 */
package com.allania.landenex.ui.dialog.navmore

import com.allania.landenex.event.GoWebEvent
import com.allania.landenex.event.WebEvent
import com.allania.landenex.ui.webmain.WebMainFragment
import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.entity.PlatformInfo
import com.cylalia.buzzee.common.ktx.publishEvent
import com.cylalia.buzzee.common.manager.TrackerManager
import com.cylalia.buzzee.common.widget.dialog.NewCommonDialog
import com.cylalia.buzzee.wear_data.tracker.TrackEvent

/**
 * Shared callback: type 0 logs a platform out, any other type deletes it.
 */
class NavMorePlatformConfirmAction(
    private val position: Int,
    private val item: Any,
    private val type: Int,
    private val owner: Any,
) : NewCommonDialog.ConfirmListener {
    override fun onConfirm() {
        when (type) {
            0 -> {
                val info = item as PlatformInfo
                val fragment = owner as NavMoreDialogFragment
                TrackerManager.trackEvent(TrackEvent.SETTINGS_PLATFORM_LOGOUT, info.platformName)
                // The tagged WebMainFragment is looked up only to be logged, and a missing one is
                // logged as null.
                val webMainFragment =
                    fragment.mFragmentManager.findFragmentByTag("SettingWebMainFragment") as WebMainFragment?
                LogKit.log("findFragmentByTag fragment $webMainFragment")
                // Logout always shows the loading state before the event is published.
                fragment.showLoading()
                fragment.selectedPosition = position

                val goWebEvent = GoWebEvent(
                    WebEvent.ACTION_FROM_SETTING_LOGOUT,
                    info.platformName,
                    info,
                )
                fragment.publishEvent(goWebEvent)
            }

            else -> {
                val info = item as PlatformInfo
                val fragment = owner as NavMoreDialogFragment
                // Delete shows loading only for a logged-in platform. For one that is not logged
                // in, the event is still published, but without the loading state.
                if (info.isLogin) {
                    fragment.showLoading()
                }
                TrackerManager.trackEvent(TrackEvent.SETTINGS_PLATFORM_DELETE, info.platformName)
                fragment.selectedPosition = position

                val goWebEvent = GoWebEvent(
                    WebEvent.ACTION_FROM_SETTING_DELETE,
                    info.platformName,
                    info,
                )
                fragment.publishEvent(goWebEvent)
            }
        }
    }
}
