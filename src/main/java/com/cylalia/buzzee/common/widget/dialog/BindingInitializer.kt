/*
 * Lazy initializer that inflates the dialog's common layout binding with the dialog's own layout
 * inflater.
 */
package com.cylalia.buzzee.common.widget.dialog

import com.cylalia.buzzee.base.databinding.DialogCommonBinding

internal class BindingInitializer(private val confirmDialog: ConfirmDialog) : () -> DialogCommonBinding {
    override fun invoke(): DialogCommonBinding {
        return DialogCommonBinding.inflate(confirmDialog.layoutInflater)
    }

}
