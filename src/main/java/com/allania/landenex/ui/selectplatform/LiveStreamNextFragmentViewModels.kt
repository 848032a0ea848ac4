/*
 * Resolves Koin-provided view models for a fragment, one function per type, all with the same
 * steps: pick the ViewModelStore owner, choose creation extras, then call resolveViewModel with
 * the fragment's Koin scope. The web view and live stream view models default to the host
 * activity's store, so fragments in that activity share one instance. The toy view model defaults
 * to the fragment's own store and lives only as long as the fragment. The file-wide opt-in permits
 * the Koin calls here that are marked as internal API.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.allania.landenex.ui.selectplatform

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.allania.landenex.livestream.LiveStreamViewModelNew
import com.allania.landenex.ui.liveweb.MainWebViewViewModel
import com.cylalia.buzzee.common.viewmodel.toy.ToyViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Identity helper that makes the fragment itself the default owner for the toy view model.
 */
private fun fragmentOf(fragment: Fragment): Fragment = fragment

internal fun mainWebViewViewModelOf(
    fragment: Fragment,
    qualifier: Qualifier? = null,
    ownerProducer: () -> ViewModelStoreOwner = { activityOf(fragment) },
    extrasProducer: (() -> CreationExtras)? = null,
    parameters: (() -> ParametersHolder)? = null
): MainWebViewViewModel {
    val viewModelStore: ViewModelStore = ownerProducer().viewModelStore
    // Caller-supplied extras take priority; otherwise the fragment's default extras are used, even
    // when the store belongs to the activity.
    val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
    // The null key lets Koin derive the key from the class, so the same store and qualifier return
    // the already stored instance.
    return resolveViewModel(MainWebViewViewModel::class, viewModelStore, null, extras, qualifier, fragment.getKoinScope(), parameters)
}


internal fun liveStreamViewModelNewOf(
    fragment: Fragment,
    qualifier: Qualifier? = null,
    ownerProducer: () -> ViewModelStoreOwner = { activityOf(fragment) },
    extrasProducer: (() -> CreationExtras)? = null,
    parameters: (() -> ParametersHolder)? = null
): LiveStreamViewModelNew {
    val viewModelStore: ViewModelStore = ownerProducer().viewModelStore
    val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
    return resolveViewModel(LiveStreamViewModelNew::class, viewModelStore, null, extras, qualifier, fragment.getKoinScope(), parameters)
}

internal fun toyViewModelOf(
    fragment: Fragment,
    qualifier: Qualifier? = null,
    ownerProducer: () -> ViewModelStoreOwner = { fragmentOf(fragment) },
    extrasProducer: (() -> CreationExtras)? = null,
    parameters: (() -> ParametersHolder)? = null
): ToyViewModel {
    val viewModelStore: ViewModelStore = ownerProducer().viewModelStore
    val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
    return resolveViewModel(ToyViewModel::class, viewModelStore, null, extras, qualifier, fragment.getKoinScope(), parameters)
}
