package com.component.mvi.ui

import android.view.View
import kotlinx.coroutines.channels.ProducerScope

/**
 * [View.OnClickListener] implementation that dispatches all click events
 * into provided [producerScope].
 */
class ViewClickEmitter(val producerScope: ProducerScope<View>) : View.OnClickListener {

    override fun onClick(view: View) {
        // Called on every click, so each click is handed to producerScope with the clicked view.
        producerScope.trySend(view)
    }
}
