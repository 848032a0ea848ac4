/*
 * Produces the activity's ChatBoxViewModel through Koin; because it resolves against the
 * activity's own view-model store, the chat box state is shared by anything using that store.
 */
package com.allania.landenex.ui.rtmp

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import com.allania.landenex.ui.chatbox.ChatBoxViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ChatBoxViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ViewModel {
    /**
     * Opt-in is needed because resolveViewModel is marked as internal Koin API.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModel {
        // Parameters stay lazy: the function is handed to Koin rather than invoked here.
        return resolveViewModel<ChatBoxViewModel>(
            ChatBoxViewModel::class, activity.viewModelStore, null,
            extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras,
            qualifier, activity.getKoinScope(), parameters
        )
    }
}
