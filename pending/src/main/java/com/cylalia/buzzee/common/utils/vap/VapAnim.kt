package com.cylalia.buzzee.common.utils.vap

import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.inter.IAnimListener

/**
 * Each call installs a new listener through setAnimListener, so only the last one is kept:
 * chaining doOnFailed then doOnVideoComplete leaves only the completion handler. Combine callbacks
 * in one call.
 */
inline fun AnimView.addAnimListener(
    crossinline onVideoConfigReady: (config: AnimConfig) -> Boolean = { true },
    crossinline onFailed: (code: Int, message: String?) -> Unit = { _, _ -> },
    crossinline onVideoRender: (frameIndex: Int, config: AnimConfig?) -> Unit = { _, _ -> },
    crossinline onVideoComplete: () -> Unit = {},
    crossinline onVideoDestroy: () -> Unit = {},
    crossinline onVideoStart: () -> Unit = {}
): IAnimListener {
    // Each single-letter override forwards to one lambda; keep that mapping unchanged when
    // editing.
    val animListener = object : IAnimListener {
        override fun a() {
            onVideoComplete()
        }

        override fun b() {
            onVideoDestroy()
        }

        override fun c(code: Int, message: String?) {
            onFailed(code, message)
        }

        override fun d() {
            onVideoStart()
        }

        override fun e(frameIndex: Int, config: AnimConfig?) {
            onVideoRender(frameIndex, config)
        }

        // The returned Boolean is passed back to the player as is; the default answers true.
        override fun f(config: AnimConfig): Boolean {
            return onVideoConfigReady(config)
        }
    }
    setAnimListener(animListener)
    return animListener
}

/**
 * Shorthand wrappers; each one replaces any listener set before.
 */
inline fun AnimView.doOnFailed(crossinline action: (code: Int, message: String?) -> Unit): IAnimListener =
    addAnimListener(onFailed = action)

inline fun AnimView.doOnVideoComplete(crossinline action: () -> Unit): IAnimListener =
    addAnimListener(onVideoComplete = action)

inline fun AnimView.doOnVideoRender(crossinline action: (frameIndex: Int, config: AnimConfig?) -> Unit): IAnimListener =
    addAnimListener(onVideoRender = action)

inline fun AnimView.onVideoDestroy(crossinline action: () -> Unit): IAnimListener =
    addAnimListener(onVideoDestroy = action)

inline fun AnimView.onVideoStart(crossinline action: () -> Unit): IAnimListener =
    addAnimListener(onVideoStart = action)
