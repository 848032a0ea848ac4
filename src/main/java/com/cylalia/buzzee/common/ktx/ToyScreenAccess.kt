package com.cylalia.buzzee.common.ktx

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow

/** Collects this flow while owner is at least started, as the toy screens observe their state. */
fun <T> Flow<T>.collectWhenStarted(owner: LifecycleOwner, action: suspend (value: T) -> Unit) =
    owner.collectWhenStarted(Lifecycle.State.STARTED, this) { action(it) }

/** The same click action on each of views. */
fun setClickAction(views: List<View>, action: (View) -> Unit) = views.forEach { it.setClickAction(action) }
