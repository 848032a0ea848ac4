/*
 * Both forms bind an inflated view with DataBinding and run the block on the binding; the dialog
 * form leaves the work to bindView.
 */
package com.cylalia.buzzee.common.ui.dialog

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** Binds the dialog's [view] and runs [block] on its binding (the form the dialogs call). */
fun <T : ViewDataBinding> BaseDialogFragment.onBindingView(view: View, block: T.() -> Unit) = bindView(view, block)

/** Binds this view and runs [block] on its binding. */
fun <T : ViewDataBinding> View.onBindingView(block: T.() -> Unit) {
    // The `!!` throws instead of running block when no binding comes back.
    DataBindingUtil.bind<T>(this)!!.block()
}
