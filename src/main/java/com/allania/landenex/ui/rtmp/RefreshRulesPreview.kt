/*
 * Every 50 ms until its coroutine is cancelled, takes a snapshot of the rule panel for the current
 * orientation and stores it in fragment.previewBitmap. It then overlays that bitmap on the GL
 * stream. The overlay is set only while streaming with at least one connected toy, and filters are
 * cleared otherwise.
 */
package com.allania.landenex.ui.rtmp

import android.content.res.Configuration
import android.graphics.Bitmap
import androidx.core.view.drawToBitmap
import com.allania.landenex.databinding.FragmentRtmpMainBinding
import com.pedro.encoder.input.gl.render.filters.`object`.ImageObjectFilterRender
import com.cylalia.buzzee.common.ktx.Toy
import com.cylalia.buzzee.common.ktx.getCbPlatform
import kotlinx.coroutines.delay

suspend fun refreshRulesPreview(fragment: RtmpMainFragment) {
    // The count is effectively endless; cancellation takes effect at the delay.
    repeat(Int.MAX_VALUE) {
        delay(50)

        fragment.previewBitmap = (fragment.binding as FragmentRtmpMainBinding).run {
            // A panel is drawn only once it is laid out, because drawToBitmap throws on a view
            // that has not been laid out.
            if (fragment.activity != null && fragment.activity!!.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT && rulePanelPortraitView != null && rulePanelPortraitView!!.isLaidOut) {
                rulePanelPortraitView?.drawToBitmap()
            } else if (fragment.activity != null && fragment.activity!!.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && rulePanelLandView != null && rulePanelLandView!!.isLaidOut) {
                rulePanelLandView!!.drawToBitmap()
            } else {
                // With no activity or no laid-out panel, the bitmap is null and the overlay step
                // is skipped, leaving the previous filter in place.
                null
            }
        }

        val site = fragment.platformInfo?.platformName ?: ""
        val isPortrait =
            fragment.activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT

        // 更新GL中显示的bitmap
        fragment.previewBitmap?.let { bitmap: Bitmap ->
            if (!bitmap.isRecycled) {
                fragment.liveStreamViewModel.run {
                    val glInterface = genericStream.getGlInterface()
                    if (genericStream.isStreaming && Toy.getConnectedToyMap()
                            .isNotEmpty()
                    ) {
                        val resolution = glInterface.encoderSize
                        val render = ImageObjectFilterRender()
                        // A fresh render replaces the filter on each tick.
                        glInterface.setFilter(render)
                        render.setImage(bitmap)
                        render.apply {
                            if (isPortrait) {
                                // For example, with an encoder size of 720x1280, the getCbPlatform
                                // site gets 720x4096 and any other site gets 1296x2304.
                                setDefaultScale(
                                    if (site == getCbPlatform()) (resolution.x * 1.0).toInt() else (resolution.x * 1.8).toInt(),
                                    if (site == getCbPlatform()) (resolution.y * 3.2).toInt() else (resolution.y * 1.8).toInt()
                                )

                                // right-aligned, near the top
                                position.apply {
                                    // This reads the scale that setDefaultScale just set, so it
                                    // must come after that call.
                                    x = 100f - scale.x
                                    y = 15f
                                }.let { setPosition(it.x, it.y) }
                            } else {
                                setDefaultScale(
                                    (resolution.x * 1.8).toInt(),
                                    (resolution.y * 1.8).toInt()
                                )

                                position.apply {
                                    x = 2f
                                    y = 10f
                                }.let { setPosition(it.x, it.y) }
                            }
                        }

                        // The gesture controller gets the newest render, so gestures act on the
                        // overlay that is currently shown.
                        spriteGestureController.setBaseObjectFilterRender(render)
                    } else {
                        // This branch is reached when not streaming or when no toy is connected.
                        glInterface.clearFilters()
                    }
                }
            }
        }
    }

}
