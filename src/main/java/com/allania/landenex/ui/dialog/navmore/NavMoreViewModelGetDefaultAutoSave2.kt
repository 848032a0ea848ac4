/*
 * A callback that takes a nullable NetException; invoke ignores it and does nothing.
 */
package com.allania.landenex.ui.dialog.navmore

import com.cylalia.buzzee.common_bean.exception.NetException

object NavMoreViewModelGetDefaultAutoSave2: (NetException?) -> Unit {
    override fun invoke(p1: NetException?) {

    }
}
