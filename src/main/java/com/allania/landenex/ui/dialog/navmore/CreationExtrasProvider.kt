/*
 * Supplies the CreationExtras for creating a view model, trying the given producer's result first,
 * then the owner's default extras, and otherwise an empty set.
 */
package com.allania.landenex.ui.dialog.navmore

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val producer = extrasProducer
        if (producer != null) {
            val extras = producer()
            if (extras != null) return extras
        }

        // The lazy owner is resolved only when there is no producer or it yields null.
        val ownerValue = ownerDelegate.value
        val hasDefault = ownerValue as? HasDefaultViewModelProviderFactory
        // Owners that do not implement HasDefaultViewModelProviderFactory get
        // CreationExtras.Empty.
        return hasDefault?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
