/*
 * Resolves a MainWebViewViewModel through Koin on each invoke, keeping it in the ViewModelStore of
 * an owner from ownerProducer and using the fragment's Koin scope.
 */
package com.allania.landenex.ui.rtmp

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.allania.landenex.ui.liveweb.MainWebViewViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MainWebViewViewModelFactory(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: ParametersDefinition?
) : Function0<ViewModel> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModel {
        // The owner is fetched per call, so it is only looked up when a ViewModel is requested.
        val owner = ownerProducer()
        // Extras fall back to the fragment's defaults when extrasProducer is null or returns null.
        return resolveViewModel(
            MainWebViewViewModel::class,
            owner.viewModelStore,
            null,
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier,
            fragment.getKoinScope(),
            parameters
        )
    }
}
