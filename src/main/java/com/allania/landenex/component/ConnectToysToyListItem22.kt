/*
 * Constraint block that pins an element to its parent's bottom-end corner.
 */
package com.allania.landenex.component

import androidx.constraintlayout.compose.ConstrainScope
import kotlin.Unit

internal object ConnectToysToyListItem22 : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // This mirrors ConnectToysToyListItem21, linking end and bottom to the parent's matching
        // edges.
        scope.run {
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
        }
    }
}
