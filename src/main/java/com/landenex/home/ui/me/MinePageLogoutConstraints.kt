/*
 * Links the logout text's bottom, start and end to the parent's; the links match those of the
 * footer constraints.
 */
package com.landenex.home.ui.me

import androidx.constraintlayout.compose.ConstrainScope

internal class MinePageLogoutConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }

    companion object {
        @JvmField
        val INSTANCE = MinePageLogoutConstraints()
    }
}
