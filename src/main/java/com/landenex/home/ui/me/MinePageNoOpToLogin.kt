/*
 * To-login callback that does nothing; one stateless INSTANCE is shared.
 */
package com.landenex.home.ui.me

internal class MinePageNoOpToLogin : Function0<Unit> {
    override fun invoke() {
    }

    companion object {
        @JvmField
        val INSTANCE = MinePageNoOpToLogin()
    }
}
