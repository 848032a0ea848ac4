/*
 * Closed set of three singleton states, so a when over them needs no else branch.
 */
package com.allania.landenex.ui.dialog.interrupted

sealed class DialogInterrupted {
    object Connecting : DialogInterrupted()
    object TryAgain : DialogInterrupted()
    object GotIt : DialogInterrupted()
}
