// Stands in for hjq Toaster's BlackToastStyle (com.hjq.toast.style): white text on a dark rounded
// background. g() is the background and i() the padding, which subclasses may change.
package com.hjq.toast.style

import android.app.Application
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import com.hjq.toast.config.IToastStyle

open class BlackToastStyle : IToastStyle<TextView> {

    override fun createView(context: Context): TextView {
        val app = context.applicationContext as Application
        val padding = i(app)
        return TextView(context).apply {
            id = android.R.id.message
            gravity = Gravity.CENTER
            setTextColor(0xEEFFFFFF.toInt())
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setPadding(padding, padding / 2, padding, padding / 2)
            background = g(app)
        }
    }

    /** The background of the toast. */
    open fun g(application: Application): Drawable = GradientDrawable().apply {
        setColor(0xB3000000.toInt())
        cornerRadius = dp(application, 10f).toFloat()
    }

    /** The horizontal padding of the text (half of it vertically). */
    open fun i(application: Application): Int = dp(application, 24f)

    private fun dp(application: Application, value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, application.resources.displayMetrics).toInt()
}
