/*
 * Shows a confirm/cancel dialog and a single OK dialog built by DialogFactory, passing Kotlin
 * lambdas in through the dialog's listener interfaces. The default button labels come from string
 * resources read through the global application.
 */
package com.cylalia.buzzee.common.ktx

import android.content.Context
import com.cylalia.buzzee.base.R
import com.cylalia.buzzee.common.widget.dialog.DialogFactory
import com.cylalia.buzzee.common.widget.dialog.NewCommonDialog

fun showConfirmDialog(
    context: Context?,
    content: String,
    confirmText: String = application.getString(R.string.common_confirm),
    cancelText: String = application.getString(R.string.common_cancel),
    onCancel: () -> Unit = {},
    onConfirm: () -> Unit = {},
) {
    // A null context still goes on to the factory; only a non-null context that fails isValid
    // stops here. If the factory returns null, nothing is shown.
    if (context != null && !context.isValid()) return

    val dialog = DialogFactory.createDialogWithListeners(
        context,
        content,
        confirmText,
        cancelText,
        object : NewCommonDialog.ConfirmListener {
            override fun onConfirm() {
                onConfirm()
            }
        },
        object : NewCommonDialog.CancelListener {
            override fun onCancel() {
                onCancel()
            }
        }
    ) ?: return

    dialog.show()
}

fun showOkDialog(
    context: Context,
    content: String,
    confirmText: String = application.getString(R.string.setting_got_it),
    onConfirm: () -> Unit = {},
) {
    // Here the context cannot be null, and an invalid one stops the call. setCancelable(true) lets
    // the back key close the dialog.
    if (!context.isValid()) return

    val dialog = DialogFactory.createDefaultOkDialog(
        context,
        content,
        confirmText,
        object : NewCommonDialog.ConfirmListener {
            override fun onConfirm() {
                onConfirm()
            }
        })
    dialog.setCancelable(true)
    dialog.show()
}
