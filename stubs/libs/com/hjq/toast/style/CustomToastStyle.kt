// Stands in for hjq Toaster's CustomToastStyle (com.hjq.toast.style): a toast drawn from a layout; the
// text goes into its android:id/message TextView (or its first TextView).
package com.hjq.toast.style

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.hjq.toast.config.IToastStyle

open class CustomToastStyle(private val layoutId: Int) : IToastStyle<View> {
    override fun createView(context: Context): View = LayoutInflater.from(context).inflate(layoutId, null)
}
