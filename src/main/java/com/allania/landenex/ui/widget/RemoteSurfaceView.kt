/*
 * Shows whatever bitmap was last passed to setBitmap on its own surface. The view registers itself
 * as holder callback, so surfaceCreated starts a thread that locks the canvas, draws the bitmap
 * unscaled at the top-left corner, and posts it; surfaceDestroyed clears the flag that ends that
 * loop.
 */
package com.allania.landenex.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import kotlin.concurrent.thread

class RemoteSurfaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SurfaceView(context, attrs, 0), SurfaceHolder.Callback {
    private val holder = this.getHolder()
    private var bitmap: Bitmap? = null
    /**
     * Set by surfaceCreated and cleared by surfaceDestroyed; the drawing thread checks it before
     * each pass.
     */
    private var running = false
    fun setBitmap(bitmap: Bitmap) {
        // Only swaps the reference; the drawing thread uses it on its next pass.
        this.bitmap = bitmap
    }

    init {
        holder.addCallback(this)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        running = true
        // Keep drawing the latest bitmap until the surface is destroyed
        thread {
            while (running) {
                var canvas: Canvas? = null
                try {
                    // lockCanvas can return null when the surface is not ready, and that pass then
                    // draws and posts nothing.
                    canvas = this.holder.lockCanvas()
                    canvas?.let { c -> bitmap?.let { c.drawBitmap(it, 0f, 0f, null) } }
                } finally {
                    canvas?.let { this.holder.unlockCanvasAndPost(canvas) }
                }
            }
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        running = false
    }
}
