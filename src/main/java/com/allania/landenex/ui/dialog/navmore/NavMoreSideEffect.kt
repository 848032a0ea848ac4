/*
 * Sealed hierarchy of side effects; its only case, ShowError, carries an error string.
 */
package com.allania.landenex.ui.dialog.navmore

import com.google.errorprone.annotations.Keep

@Keep
sealed class NavMoreSideEffect {
    @Keep
    data class ShowError(val error: String) : NavMoreSideEffect()
}
