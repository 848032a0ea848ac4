/*
 * Supplies the RtmpMainViewModel by asking Koin to resolve it in the activity's view-model store,
 * so the instance lasts as long as that store does.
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

class RtmpMainViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ViewModel {
    /**
     * Required because resolveViewModel is an internal Koin API.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModel {
        // The parameters function, if any, is passed through without being invoked here.
        return resolveViewModel<RtmpMainViewModel>(
            RtmpMainViewModel::class, activity.viewModelStore, null,
            extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras,
            qualifier, activity.getKoinScope(), parameters
        )
    }
}
