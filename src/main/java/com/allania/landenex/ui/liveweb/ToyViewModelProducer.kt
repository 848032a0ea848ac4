/*
 * Resolves a ToyViewModel through Koin. getKoinScope and resolveViewModel are internal Koin API,
 * which is why the whole file opts in. The view model store comes from the supplied owner, so the
 * chosen owner decides how widely the instance is shared. The qualifier and parameters are passed
 * through to Koin unchanged.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.allania.landenex.ui.liveweb

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import com.cylalia.buzzee.common.viewmodel.toy.ToyViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class ToyViewModelProducer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)? = null,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ToyViewModel> {
    /**
     * Each call resolves again, but the owner's store hands back the instance it already holds for
     * this class and qualifier. Without an extras producer, the fragment's own default creation
     * extras are used.
     */
    override fun invoke(): ToyViewModel {
        return resolveViewModel(
            ToyViewModel::class,
            ownerProducer().viewModelStore,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
