/*
 * Supplies CreationExtras in a fixed order: extras from extrasProducer first, then the owner's
 * default extras, and empty extras last.
 */
package com.allania.landenex.ui.dialog.navmore

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProvider(
    val extrasProducer: Function0<CreationExtras>?,
    val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        if (extras != null) {
            return extras
        }
        // Reading the lazy owner only here means it is resolved only when no explicit extras were
        // given.
        val owner = ownerDelegate.value
        if (owner is HasDefaultViewModelProviderFactory) {
            return owner.defaultViewModelCreationExtras
        } else {
            return CreationExtras.Empty
        }
    }
}
