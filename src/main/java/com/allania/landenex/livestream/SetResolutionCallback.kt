/*
 * Supplies a callback with no arguments that does nothing when invoked.
 */
package com.allania.landenex.livestream

internal object SetResolutionCallback : () -> Unit {
    override fun invoke() {
        // No-op callback
    }
}
