/*
 * Yields the activity's default view model factory, so creation matches activity-scoped view
 * models.
 */
package com.allania.landenex.ui.liveweb

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelsFactorySecondary(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Read on each invoke and fails if the fragment is not attached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
