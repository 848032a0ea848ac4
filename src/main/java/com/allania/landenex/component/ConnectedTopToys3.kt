/*
 * Singleton no-argument function object whose invoke body is empty.
 */
package com.allania.landenex.component

internal object ConnectedTopToys3 : () -> Unit {
    override fun invoke() {

    }
}
