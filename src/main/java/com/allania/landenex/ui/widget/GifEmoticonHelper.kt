/*
 * A process-wide cache of emoticon drawables keyed by string. getGif decodes the bytes only the
 * first time a key is seen; later calls return the cached drawable whatever bytes they pass.
 * setGif only invalidates the TextView so it redraws with the drawables it holds.
 */
package com.allania.landenex.ui.widget

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.TextView
import com.cylalia.buzzee.common.ktx.application

/** Keeps the emoticon drawables of chat messages by key and redraws the text that shows them. */
class GifEmoticonHelper private constructor() {
    private val gifs = HashMap<String, Drawable>()

    fun getGif(key: String, data: ByteArray): Drawable = gifs.getOrPut(key) {
        // Bounds start empty, so they are set to the bitmap's own size; without them the drawable
        // would draw nothing.
        BitmapDrawable(application.resources, BitmapFactory.decodeByteArray(data, 0, data.size)).apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
    }

    fun setGif(textView: TextView) = textView.invalidate()

    companion object {
        // lazy creates the single helper once, on the first getInstance.
        private val helper by lazy { GifEmoticonHelper() }
        fun getInstance() = helper
    }
}
