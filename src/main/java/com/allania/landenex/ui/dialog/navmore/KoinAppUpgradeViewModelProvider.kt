/*
 * Looks up or creates the AppUpgradeViewModel through Koin each time it is invoked, so it can
 * serve as a no-argument producer of that view model for a fragment.
 */
package com.allania.landenex.ui.dialog.navmore

import org.koin.core.annotation.KoinInternalApi
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.cylalia.buzzee.common.viewmodel.AppUpgradeViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class KoinAppUpgradeViewModelProvider(
    val fragment: Fragment,
    val qualifier: Qualifier?,
    val ownerProducer: Function0<ViewModelStoreOwner>,
    val extrasProducer: Function0<CreationExtras>?,
    val parameters: Function0<ParametersHolder>?
) : Function0<AppUpgradeViewModel> {
    override fun invoke(): AppUpgradeViewModel {
        val viewModelStore = ownerProducer.invoke().viewModelStore
        // Only a null extrasProducer selects the fragment's default extras, because invoke()
        // itself returns a non-null value, and the owner from ownerProducer is never consulted for
        // extras.
        val creationExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        return resolveViewModel(
            AppUpgradeViewModel::class,
            viewModelStore,
            null,
            creationExtras,
            qualifier,
            fragment.getKoinScope(),
            parameters
        )
    }
}
