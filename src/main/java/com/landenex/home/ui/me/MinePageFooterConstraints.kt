/*
 * Pins an element to the parent's bottom, start and end edges; the single stateless INSTANCE can
 * be shared by all callers.
 */
package com.landenex.home.ui.me

import androidx.constraintlayout.compose.ConstrainScope

internal class MinePageFooterConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }

    companion object {
        @JvmField
        val INSTANCE = MinePageFooterConstraints()
    }
}
