/*
 * Calls the wrapped logout callback each time it is invoked.
 */
package com.landenex.home.ui.me

internal class MinePageLogoutForwarder(
    private val `$onLogout`: Function0<Unit>,
) : Function0<Unit> {
    override fun invoke() {
        `$onLogout`.invoke()
    }
}
