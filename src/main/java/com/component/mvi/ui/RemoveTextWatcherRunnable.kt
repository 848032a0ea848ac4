/*
 * Runnable that removes a TextWatcher from its EditText when run and then logs the watcher
 * together with the producer scope it belongs to.
 */
package com.component.mvi.ui

import android.text.TextWatcher
import android.widget.EditText
import kotlinx.coroutines.channels.ProducerScope
import timber.log.Timber

internal class RemoveTextWatcherRunnable(
    val editText: EditText,
    val watcher: TextWatcher,
    val producerScope: ProducerScope<*>
) : Runnable {

    override fun run() {
        editText.removeTextChangedListener(watcher)
        Timber.d("removeTextChangedListener $watcher $producerScope")
    }
}
