// Stands in for hjq Toaster's Toaster (com.hjq.toast): app-wide toasts. Under the names the callers
// use: `a` is the application, a() cancels the toast showing, b(params) is show(params).
package com.hjq.toast

import android.app.Application
import com.hjq.toast.config.IToastStyle

object Toaster {

    /** The application toasts are made in; null until init. */
    @JvmField
    var a: Application? = null

    private var strategy: ToastStrategy = ToastStrategy()

    internal var style: IToastStyle<*>? = null

    @JvmStatic
    fun init(application: Application?, strategy: ToastStrategy?, style: IToastStyle<*>?) {
        if (application == null) return
        a = application
        this.strategy.cancel()
        this.strategy = (strategy ?: ToastStrategy()).also { it.application = application }
        this.style = style ?: com.hjq.toast.style.BlackToastStyle()
    }

    /** Cancels the toast showing and any waiting. */
    @JvmStatic
    fun a() {
        if (a != null) strategy.cancel()
    }

    /** Shows a toast of [params]. */
    @JvmStatic
    fun show(params: ToastParams) {
        if (a == null) throw IllegalStateException("Toaster has not been initialized")
        strategy.show(params)
    }

    /** Same as [show]. */
    @JvmStatic
    fun b(params: ToastParams) = show(params)
}
