/*
 * Casts whatever the producer returns to ViewModelStoreOwner, so a non-owner result throws
 * ClassCastException when invoked.
 */
package com.allania.landenex.ui.dialog.navmore

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerCast(
    private val ownerProducer: () -> Any
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        val owner = ownerProducer()
        return owner as ViewModelStoreOwner
    }
}
