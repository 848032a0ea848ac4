// Stands in for hjq Toaster's IToastStyle (com.hjq.toast.config): makes the view a toast shows.
package com.hjq.toast.config

import android.content.Context
import android.view.View

interface IToastStyle<V : View> {
    fun createView(context: Context): V
}
