/*
 * Rebuilds the stored platform list with exactly the fragment's platform flagged as selected.
 */
package com.allania.landenex.ui.rtmp

import com.allania.landenex.utils.PlatformHelper
import com.cylalia.buzzee.common.db.room.manager.PlatformManager
import com.cylalia.buzzee.common.entity.PlatformInfo

/**
 * Marks the fragment's current platform as the selected one and stores the updated platform list.
 */
internal fun savePlatformSelection(rtmpMainFragment: RtmpMainFragment) {
    val platformInfo = rtmpMainFragment.platformInfo
    // With no current platform, nothing is saved and stored selections stay unchanged.
    if (platformInfo != null) {
        val list = PlatformHelper.getPlatformList()
        val arrayList = ArrayList<PlatformInfo>(list.size)
        for (info in list) {
            // Matching is by name only. The fragment's own object replaces the matched entry, so
            // its fields are stored. If no name matches, every entry ends up unselected.
            if (info.platformName == platformInfo.platformName) {
                platformInfo.isSelected = true
                arrayList.add(platformInfo)
            } else {
                info.isSelected = false
                arrayList.add(info)
            }
        }
        PlatformManager.savePlatform(arrayList.toMutableList())
    }
}
