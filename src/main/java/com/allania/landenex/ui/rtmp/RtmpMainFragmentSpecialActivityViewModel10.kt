/*
 * Lazy factory for a ClinkViewModel obtained through Koin, kept in the ViewModelStore of whatever
 * owner ownerProducer returns, so the owner's store decides how long the instance lives and who
 * shares it.
 */
package com.allania.landenex.ui.rtmp

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.allania.landenex.ui.dialog.controllink.ClinkViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves the view model from Koin in the store of the owner given by ownerProducer
class RtmpMainFragmentSpecialActivityViewModel10(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModel {
        // The owner is asked for its store on each invoke, so the producer must only run once that
        // owner exists.
        val ownerViewModelStore = ownerProducer().viewModelStore
        // Caller-supplied extras take precedence, and the fragment's default creation extras are
        // used only when extrasProducer is null.
        val defaultExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // No explicit key is passed, and resolution uses the fragment's Koin scope together with
        // the qualifier and parameters.
        return resolveViewModel(ClinkViewModel::class, ownerViewModelStore, null, defaultExtras, qualifier, fragment.getKoinScope(), parameters)
    }
}
