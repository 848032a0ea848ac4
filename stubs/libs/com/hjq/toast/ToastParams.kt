// Stands in for hjq Toaster's ToastParams (com.hjq.toast): what one toast shows. `a` is the text and
// `b` the duration (Toast.LENGTH_SHORT, Toast.LENGTH_LONG or above; -1 picks by text length), under
// the names the Java callers use; `text` is the same field for Kotlin callers.
package com.hjq.toast

import com.hjq.toast.config.IToastStyle

class ToastParams {
    @JvmField
    var a: CharSequence? = null

    @JvmField
    var b: Int = -1

    /** A style for this toast only; none means the one given to Toaster.init. */
    @JvmField
    var style: IToastStyle<*>? = null

    var text: CharSequence?
        get() = a
        set(value) {
            a = value
        }
}
