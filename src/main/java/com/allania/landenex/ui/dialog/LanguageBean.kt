/*
 * One picker row: stored language value, shown label and selection flag.
 */
package com.allania.landenex.ui.dialog

data class LanguageBean(
    val key : String = "",
    val text: String = "",
    var selected: Boolean = false
)
