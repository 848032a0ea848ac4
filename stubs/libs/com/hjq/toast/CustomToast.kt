// Stands in for hjq Toaster's CustomToast (com.hjq.toast): a toast with a custom view shown through
// android.widget.Toast, kept up for j (short) or k (long) milliseconds.
package com.hjq.toast

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.hjq.toast.config.IToast

open class CustomToast(private val context: Context, private val view: View) : IToast {

    /** Milliseconds a short toast stays. */
    @JvmField
    var j: Int = 2000

    /** Milliseconds a long toast stays. */
    @JvmField
    var k: Int = 3500

    private var duration = Toast.LENGTH_SHORT
    private var toast: Toast? = null
    private val handler = Handler(Looper.getMainLooper())
    private val hide = Runnable { cancel() }

    override fun setText(text: CharSequence?) {
        findMessageView(view)?.text = text
    }

    override fun setDuration(duration: Int) {
        this.duration = duration
    }

    /** How long this toast stays, in milliseconds. */
    fun shownMillis(): Int = if (duration == Toast.LENGTH_SHORT) j else k

    @Suppress("DEPRECATION")
    override fun show() {
        val millis = shownMillis()
        toast = Toast(context).also {
            it.view = view
            it.duration = if (millis > 2000) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
            it.show()
        }
        handler.removeCallbacks(hide)
        handler.postDelayed(hide, millis.toLong())
    }

    override fun cancel() {
        handler.removeCallbacks(hide)
        toast?.cancel()
        toast = null
    }

    private fun findMessageView(v: View): TextView? {
        v.findViewById<View>(android.R.id.message)?.let { if (it is TextView) return it }
        if (v is TextView) return v
        if (v is ViewGroup) for (index in 0 until v.childCount) findMessageView(v.getChildAt(index))?.let { return it }
        return null
    }
}
