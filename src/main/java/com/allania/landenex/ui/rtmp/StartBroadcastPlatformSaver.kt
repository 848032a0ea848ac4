/*
 * Saves the platform list with only the activity's chosen platform marked selected. It does
 * nothing when no platform is chosen.
 */
package com.allania.landenex.ui.rtmp

import com.allania.landenex.utils.PlatformHelper
import com.cylalia.buzzee.common.db.room.manager.PlatformManager

internal class StartBroadcastPlatformSaver(private val activity: RtmpMainActivity) {
    fun save() {
        val platformInfo = activity.platformInfo ?: return
        PlatformManager.savePlatform(
            PlatformHelper.getPlatformList().map {
                if (it.platformName == platformInfo.platformName) {
                    // The activity's own object replaces the list entry with the same name.
                    platformInfo.apply { isSelected = true }
                } else {
                    it.apply { isSelected = false }
                }
            }.toMutableList()
        )
    }
}
