// Stands in for hjq Toaster's ToastStrategy (com.hjq.toast): makes the toasts (b) and shows them.
// Display strategy 0 replaces a showing toast at once; 1 queues each toast after the one showing.
package com.hjq.toast

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.hjq.toast.config.IToast
import com.hjq.toast.config.IToastStyle

open class ToastStrategy @JvmOverloads constructor(private val displayStrategy: Int = 0) {

    internal lateinit var application: Application
    private val handler = Handler(Looper.getMainLooper())
    private var current: IToast? = null
    private var busyUntil = 0L

    /** Makes a toast drawn by [style]. */
    open fun b(style: IToastStyle<*>?): IToast {
        val view = (style ?: Toaster.style)?.createView(application)
            ?: throw IllegalStateException("No toast style")
        return CustomToast(application, view)
    }

    internal fun show(params: ToastParams) {
        val text = params.text ?: return
        val toast = b(params.style ?: Toaster.style)
        toast.setText(text)
        val duration = when {
            params.b == Toast.LENGTH_SHORT -> Toast.LENGTH_SHORT
            params.b > 0 -> Toast.LENGTH_LONG
            else -> if (text.length > 20) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
        }
        toast.setDuration(duration)
        val now = android.os.SystemClock.uptimeMillis()
        val delay = if (displayStrategy == 1) maxOf(0L, busyUntil - now) else 0L
        val shown = (toast as? CustomToast)?.shownMillis()?.toLong() ?: 2000L
        busyUntil = now + delay + shown
        handler.postAtTime({
            if (displayStrategy != 1) current?.cancel()
            current = toast
            toast.show()
        }, this, now + delay)
    }

    internal fun cancel() {
        handler.removeCallbacksAndMessages(this)
        busyUntil = 0L
        val showing = current
        current = null
        if (showing != null) handler.post { showing.cancel() }
    }
}
