/*
 * Decodes the first frame of GIF data with BitmapFactory after checking the signature. read sets
 * both frame and error, so hasError reflects only the last read and is true before any read.
 */
package com.allania.landenex.ui.widget

import android.graphics.Bitmap
import android.graphics.BitmapFactory

/** Reads a gif's bytes; [frame] is its first frame, [hasError] is true for bytes that are no gif. */
class GifDecoder {
    var frame: Bitmap? = null
        private set
    private var error = true

    fun read(data: ByteArray) {
        // The data must have more than six bytes and start with the ASCII "GIF8". Shorter or
        // different data skips decoding and sets frame to null.
        val isGif = data.size > 6 && String(data, 0, 4, Charsets.US_ASCII) == "GIF8"
        frame = if (isGif) BitmapFactory.decodeByteArray(data, 0, data.size) else null
        error = frame == null
    }

    fun hasError() = error
}
