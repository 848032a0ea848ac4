/*
 * Obtains a ToyViewModel from Koin for the activity, reading the activity's view-model store and
 * Koin scope at call time rather than at construction.
 */
package com.allania.landenex.ui.rtmp

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import com.cylalia.buzzee.common.viewmodel.toy.ToyViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ToyViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ViewModel {
    /**
     * Calling resolveViewModel needs this opt-in since Koin flags it as internal.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModel {
        // Extras are produced on each call: the caller's producer wins, otherwise the activity's
        // defaults are used.
        return resolveViewModel<ToyViewModel>(
            ToyViewModel::class, activity.viewModelStore, null,
            extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras,
            qualifier, activity.getKoinScope(), parameters
        )
    }
}
