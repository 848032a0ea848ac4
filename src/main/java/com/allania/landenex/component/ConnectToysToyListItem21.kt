/*
 * Constraint block that pins an element to its parent's top-start corner.
 */
package com.allania.landenex.component

import androidx.constraintlayout.compose.ConstrainScope
import kotlin.Unit

internal object ConnectToysToyListItem21 : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // run makes the scope the receiver, so start, top and parent resolve on it.
        scope.run {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
        }
    }
}
