/*
 * Creates or fetches a MainWebViewViewModel for one activity via Koin, resolving dependencies from
 * the activity's Koin scope and keeping the instance in its view-model store.
 */
package com.allania.landenex.ui.rtmp

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import com.allania.landenex.ui.liveweb.MainWebViewViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Qualifier, extras producer and parameters are all optional and are forwarded unchanged, except
 * the extras, which get a default.
 */
class MainWebViewViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ViewModel {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModel {
        // Extras default to the activity's own when no producer is given.
        return resolveViewModel<MainWebViewViewModel>(
            MainWebViewViewModel::class, activity.viewModelStore, null,
            extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras,
            qualifier, activity.getKoinScope(), parameters
        )
    }
}
