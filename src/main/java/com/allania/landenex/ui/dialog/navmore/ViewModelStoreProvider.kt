/*
 * Returns the ViewModelStore of the lazy owner; the first call resolves ownerDelegate and later
 * calls reuse that owner.
 */
package com.allania.landenex.ui.dialog.navmore

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
