/*
 * Picks the view model factory, using the lazily resolved owner's default factory when it provides
 * one and otherwise the fragment's own default factory.
 */
package com.allania.landenex.ui.dialog.navmore

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the lazy value may run the owner producer on first use.
        val ownerForFactory = ownerDelegate.value
        return (ownerForFactory as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
