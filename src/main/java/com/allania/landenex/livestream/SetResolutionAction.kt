/*
 * Defines a singleton no-argument function whose invocation does nothing.
 */
package com.allania.landenex.livestream

object SetResolutionAction : () -> Unit {
    override fun invoke() {
    }
}
