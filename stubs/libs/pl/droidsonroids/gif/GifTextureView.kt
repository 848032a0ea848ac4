// Stands in for android-gif-drawable's GifTextureView: the library decodes in a native Android library
// that can't load on the JVM host, and the app only lays the view out (the chat message item): a
// plain TextureView that shows nothing until something is drawn to it.
package pl.droidsonroids.gif

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView

/**
 * Draws nothing, unlike the library's GifTextureView, which decodes and plays a GIF.
 */
open class GifTextureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : TextureView(context, attrs, defStyleAttr)
