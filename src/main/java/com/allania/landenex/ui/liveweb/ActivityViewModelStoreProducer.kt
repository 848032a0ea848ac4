/*
 * Returns the host activity's view model store, letting a fragment share view models with its
 * activity.
 */
package com.allania.landenex.ui.liveweb

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProducer(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
