/*
 * Holds one shared Firebase config bean and a debug flag that is read from AppUtils once, on first
 * access.
 */
package com.component.dxfunctionkits.firebase.manager

import com.component.dxutilcode.lib.utils.AppUtils
import com.component.firebase.bean.DXFirebaseConfigBean

object DXFirebaseManager {

    private val firebaseConfigBean = DXFirebaseConfigBean()

    val isDebug by lazy { AppUtils.isAppDebug() }
}
