/*
 * An AppCompatImageView that carries a GifDecoder reference for the code that binds the chat
 * message; the view itself never reads it.
 */
package com.allania.landenex.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** The image view of a chat message's gif emoticon (layouts adapter_msg, item_msg, item_small_msg). */
class GifView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    var gifDecoder: GifDecoder? = null
}
