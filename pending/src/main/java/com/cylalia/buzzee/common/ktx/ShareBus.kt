package com.cylalia.buzzee.common.ktx

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import com.cylalia.base.utils.LogKit
import com.cylalia.base.utils.SharedFlowBus
import kotlinx.coroutines.launch

inline fun <reified T : Any> LifecycleOwner.publishEvent(t: T) {
    // Emission runs in lifecycleScope, so it is cancelled if the owner is destroyed before emit
    // completes.
    lifecycleScope.launch {
        // The bus key is the reified class of T, so a subtype published as its supertype reaches
        // only supertype observers.
        SharedFlowBus.getEventFlow(T::class.java).emit(t)
    }
}

inline fun <reified T : Any> LifecycleOwner.publishStickyEvent(t: T) {
    lifecycleScope.launch {
        SharedFlowBus.getStickyEventFlow(T::class.java).emit(t)
    }
}

// Logs each received event as JSON before handing it on.
inline fun <reified T : Any> LifecycleOwner.observeOn(noinline onEvent: (T) -> Unit) {
    // Delivery goes through LiveData observed with this owner, so events arrive only while the
    // owner is at least STARTED and stop when it is destroyed.
    SharedFlowBus.getEventFlow(T::class.java).asLiveData().observe(this) {
        LogKit.d("observeOn ${T::class.simpleName}: ${it.toJson()}")
        onEvent(it)
    }
}

inline fun <reified T : Any> LifecycleOwner.observeOnSticky(noinline onEvent: (T) -> Unit) {
    SharedFlowBus.getStickyEventFlow(T::class.java).asLiveData().observe(this) {
        LogKit.d("observeOnSticky ${T::class.simpleName}: ${it.toJson()}")
        onEvent(it)
    }
}
