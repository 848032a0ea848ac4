/*
 * Resolves a PlatformBridgeViewModel with Koin against the given activity's view-model store and
 * Koin scope; invoke does all the work on each call.
 */
package com.allania.landenex.ui.rtmp

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.annotation.KoinInternalApi
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PlatformBridgeViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ViewModel {
    /**
     * The opt-in covers resolveViewModel, which Koin marks as internal API.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModel {
        // A null extrasProducer falls back to the activity's default creation extras.
        return resolveViewModel<PlatformBridgeViewModel>(
            PlatformBridgeViewModel::class, activity.viewModelStore, null,
            extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras,
            qualifier, activity.getKoinScope(), parameters
        )
    }
}
