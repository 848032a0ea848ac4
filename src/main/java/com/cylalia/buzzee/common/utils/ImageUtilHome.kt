/*
 * Glide ties the request to the given context's lifecycle and loads into the view. The same
 * drawable serves as both placeholder and error image.
 */
package com.cylalia.buzzee.common.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads an image address into a view, showing [placeholder] while loading and on failure. */
object ImageUtil {
    fun loadImage(context: Context, url: String, imageView: ImageView, placeholder: Int) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView)
    }
}
