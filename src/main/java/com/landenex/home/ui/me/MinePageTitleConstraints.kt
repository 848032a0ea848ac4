/*
 * Places an element between the parent's top and the top of the given text reference and links it
 * to the parent's start and end, so its vertical span ends where that text begins.
 */
package com.landenex.home.ui.me

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class MinePageTitleConstraints(
    private val `$text`: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(`$text`.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
