/*
 * Creating an instance reads the Connecting singleton in init and keeps nothing.
 */
package com.allania.landenex.ui.dialog.interrupted

class DialogInterruptedDSL {
    init {
        val connecting = DialogInterrupted.Connecting
    }
}
