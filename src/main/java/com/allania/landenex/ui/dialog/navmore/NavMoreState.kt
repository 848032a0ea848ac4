/*
 * Immutable state holding one NavStateType, Init by default.
 */
package com.allania.landenex.ui.dialog.navmore

import com.google.errorprone.annotations.Keep

@Keep
data class NavMoreState(
    val type: NavStateType = NavStateType.Init
) {

    companion object {
        /**
         * Equivalent to calling the constructor directly.
         */
        fun fromType(type: NavStateType): NavMoreState {
            return NavMoreState(type = type)
        }
    }
}
