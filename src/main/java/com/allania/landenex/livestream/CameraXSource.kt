/*
 * Implements the streaming library's VideoSource hooks with CameraX types and also exposes itself
 * as a LifecycleOwner. Its a hook builds a CameraX Preview for the requested size and frame rate,
 * and d records the SurfaceTexture it is handed in the inherited field a.
 */
package com.allania.landenex.livestream

import android.graphics.SurfaceTexture
import android.os.Build
import android.util.Range
import android.util.Size

import androidx.annotation.RequiresApi
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.pedro.library.util.sources.video.VideoSource

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class CameraXSource : VideoSource(), LifecycleOwner {

	override fun a(width: Int, height: Int, fps: Int): Boolean {
		// Range(fps, fps) pins the frame rate to exactly fps, and FALLBACK_RULE_NONE lets no other
		// resolution stand in when width by height is unsupported.
		Preview.Builder()
			.setTargetFrameRate(Range(fps, fps))
			.setResolutionSelector(
				ResolutionSelector.Builder()
					.setResolutionStrategy(ResolutionStrategy(Size(width, height), ResolutionStrategy.FALLBACK_RULE_NONE))
					.build()
			)
			.build()
		throw NullPointerException()
	}

	override fun b(): Boolean {
	return false

	}

	override fun c() {
		 throw NullPointerException()
	}

	override fun d(surfaceTexture: SurfaceTexture) {
		a = surfaceTexture
		 throw NullPointerException()
	}

	override fun e() {
		throw NullPointerException()
	}

	override val lifecycle: Lifecycle
		get() = throw NullPointerException()
}
