// Stands in for hjq Toaster's IToast (com.hjq.toast.config): one toast that can be shown and cancelled.
package com.hjq.toast.config

interface IToast {
    fun setText(text: CharSequence?)
    fun setDuration(duration: Int)
    fun show()
    fun cancel()
}
