/*
 * A no-argument callback object whose invoke does nothing when called.
 */
package com.allania.landenex.ui.dialog.navmore

object  NavMoreViewModelGetDefaultAutoSave1: () -> Unit {
    override fun invoke() {

    }
}
