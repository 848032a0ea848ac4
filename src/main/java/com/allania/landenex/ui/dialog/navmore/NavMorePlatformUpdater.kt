package com.allania.landenex.ui.dialog.navmore

import com.cylalia.buzzee.common.entity.PlatformInfo
import com.cylalia.buzzee.common.ktx.setHeight

// Recomputes the platform area of the dialog from the given list and applies it to the view
class NavMorePlatformUpdater(
    val fragment: NavMoreDialogFragment,
    val platformInfos: List<PlatformInfo>,
    val mode: Int
) : Runnable {
    /**
     * Every mode value runs the same steps, so mode does not change the result.
     */
    override fun run() {
        when (mode) {
            0 -> {
                // The height is stored on the fragment before it is applied, so later reads of
                // platformHeight match the view.
                fragment.dialogHeight = NavMoreDialogFragment.calculateDialogHeight(platformInfos)
                fragment.binding.platformListContainer.setHeight(fragment.dialogHeight)
            }
            else -> {
                fragment.dialogHeight = NavMoreDialogFragment.calculateDialogHeight(platformInfos)
                fragment.binding.platformListContainer.setHeight(fragment.dialogHeight)
            }
        }
    }
}
