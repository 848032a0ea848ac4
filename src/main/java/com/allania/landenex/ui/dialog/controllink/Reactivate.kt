/*
 * Texts for one reactivation row: the title, a subtitle that may be empty, and the button label.
 */
package com.allania.landenex.ui.dialog.controllink

import com.google.errorprone.annotations.Keep

@Keep
data class Reactivate(
    val subtitle: String,
    val title: String,
    val btnText : String
)
