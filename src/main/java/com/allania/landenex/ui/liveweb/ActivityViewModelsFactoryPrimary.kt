/*
 * Supplies the host activity's default view model factory, looked up again on every call.
 */
package com.allania.landenex.ui.liveweb

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelsFactoryPrimary(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws an IllegalStateException when no activity is attached yet.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
