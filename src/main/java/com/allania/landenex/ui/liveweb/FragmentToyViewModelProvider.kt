/*
 * Resolves a ToyViewModel through Koin for a fragment. The owner producer picks the store that
 * keeps the instance, and the extras come from the caller's producer or from the fragment's
 * defaults. The fragment's Koin scope, the optional qualifier and the parameters then choose the
 * definition. Because every invoke repeats the lookup, the same store hands back the same
 * instance.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.allania.landenex.ui.liveweb

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.cylalia.buzzee.common.viewmodel.toy.ToyViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class FragmentToyViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ToyViewModel {
    override fun invoke(): ToyViewModel {
        val store: ViewModelStore = ownerProducer().viewModelStore
        val extras: CreationExtras =
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // getKoinScope is an internal Koin API, which the opt-in above allows.
        val scope: Scope = fragment.getKoinScope()

        return resolveViewModel(
            ToyViewModel::class,
            store,
            null,
            extras,
            qualifier,
            scope,
            parameters
        )
    }
}
