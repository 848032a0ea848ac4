/*
 * Logout callback that does nothing; one stateless INSTANCE is shared.
 */
package com.landenex.home.ui.me

internal class MinePageNoOpLogout : Function0<Unit> {
    override fun invoke() {
    }

    companion object {
        @JvmField
        val INSTANCE = MinePageNoOpLogout()
    }
}
