/*
 * Keeps copying the on-screen rules panel into the live stream as an image. Every 50 ms it
 * snapshots the panel for the current orientation into activity.screenshotBitmap. Once a bitmap
 * and a camera exist, it either builds a new ImageObjectFilterRender holding that bitmap and sets
 * it on camera.b(), or it calls camera.b().c() when camera.f is false or no toy is connected.
 */
package com.allania.landenex.ui.rtmp

import android.content.res.Configuration
import android.util.Log
import androidx.core.view.drawToBitmap
import com.pedro.encoder.input.gl.render.filters.`object`.ImageObjectFilterRender
import com.pedro.encoder.utils.gl.ImageStreamObject
import com.cylalia.buzzee.common.ktx.Toy
import com.cylalia.buzzee.common.ktx.currentActivity
import kotlinx.coroutines.delay

internal suspend fun refreshRulesImage(activity: RtmpMainActivity) {
    // Int.MAX_VALUE rounds at 50 ms each take years to finish, so in practice the loop ends only
    // when its coroutine is cancelled at delay.
    repeat(Int.MAX_VALUE) {
        delay(50)
        if (activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // drawToBitmap throws unless the view has been laid out; a missing or not yet laid out
            // panel leaves the previous screenshotBitmap in place, and that bitmap is reused
            // below.
            if (activity.binding.rulePortraitPanel?.isLaidOut == true) {
                activity.screenshotBitmap = activity.binding.rulePortraitPanel?.drawToBitmap()
            }
        } else {
            if (activity.binding.ruleLandPanel?.isLaidOut == true) {
                activity.screenshotBitmap = activity.binding.ruleLandPanel?.drawToBitmap()
            }
        }
        val liveStreamViewModel = activity.liveStreamViewModel
        activity.screenshotBitmap?.let { bitmap ->
            val camera = liveStreamViewModel.camera
            if (camera != null) {
                if (camera.f && Toy.connectedToyMap.isNotEmpty()) {
                    val imageObjectFilterRender = ImageObjectFilterRender()
                    camera.b().setFilter(imageObjectFilterRender)
                    (imageObjectFilterRender.z as ImageStreamObject).a = bitmap
                    Log.i("ImageStreamObject", "finish load image")
                    imageObjectFilterRender.C = true
                    val filterContent = imageObjectFilterRender.A
                    // Orientation here comes from currentActivity() rather than from activity; if
                    // that returns null, the comparison is false and the landscape branch runs.
                    if (currentActivity()?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT) {
                        // Portrait keeps camera.c.w as is and scales camera.c.x by 3.2, truncated
                        // by toInt: 720 and 100 give 720 and 320.
                        imageObjectFilterRender.g(
                            (camera.c.w * 1.0).toInt(), (camera.c.x * 3.2).toInt()
                        )
                        // With filterContent.b.x at 30, x becomes 70, while y is fixed at 15.
                        filterContent.c.x = 100.0f - filterContent.b.x
                        filterContent.c.y = 15.0f
                        imageObjectFilterRender.h(filterContent.c.x, filterContent.c.y)
                    } else {
                        imageObjectFilterRender.g(
                            (camera.c.w * 1.8).toInt(), (camera.c.x * 1.8).toInt()
                        )
                        filterContent.c.x = 2f
                        filterContent.c.y = 10f
                        imageObjectFilterRender.h(filterContent.c.x, filterContent.c.y)
                    }
                    // Makes sure the lazily created gesture controller exists
                    liveStreamViewModel.gestureController.value
                    liveStreamViewModel.gestureController.value
                } else {
                    camera.b().c()
                }
            }
        }
    }
}
