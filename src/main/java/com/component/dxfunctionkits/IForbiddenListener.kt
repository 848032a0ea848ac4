/*
 * A fun interface, so checkForbidden can wrap its plain callback in a lambda.
 */
package com.component.dxfunctionkits

/** Told the outcome of a forbidden-use check; the reason is null when use is allowed. */
fun interface IForbiddenListener {
    fun onResult(isForbidden: Boolean, reason: ForbiddenReason?)
}
