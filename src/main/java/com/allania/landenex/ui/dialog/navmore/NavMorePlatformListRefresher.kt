package com.allania.landenex.ui.dialog.navmore

import com.cylalia.buzzee.common.entity.PlatformInfo
import com.cylalia.buzzee.common.ktx.updateHeight

/**
 * Recalculates the platform list height; both variants do the same work.
 */
internal class NavMorePlatformListRefresher(
    private val fragment: NavMoreFragment,
    private val platformInfos: MutableList<PlatformInfo>,
    type: Int,
) : Runnable {
    /**
     * The type argument is never stored, so every instance does the same work.
     */
    override fun run() {
        fragment.platformHeight = fragment.calculateListHeight(platformInfos)
        // The height is saved on the fragment before the view is resized, so later layout code
        // reads the same value.
        fragment.binding.llPlatform.updateHeight(fragment.platformHeight)
    }
}
