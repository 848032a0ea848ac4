/*
 * Extension helpers on ForbiddenKit: initWebSdk sets the NetworkUtil domain that requests use, and
 * initServerConfig starts ForbiddenUseApp's check for the given app code.
 */
package com.cylalia.buzzee.common.forbidden

import android.content.Context
import com.component.dxfunctionkits.AppCodeType
import com.component.dxfunctionkits.ForbiddenUseApp
import com.component.dxhttp.NetworkUtil

/** Points the forbidden-use kit's requests at the given server (see applyForbiddenUse). */
fun ForbiddenKit.initWebSdk(host: String) {
    NetworkUtil.setGlobalDomain(host)
}

/** Runs the forbidden-use check for the app code once the device is known. */
fun ForbiddenKit.initServerConfig(context: Context, appCode: AppCodeType) {
    ForbiddenUseApp.checkForbidden(appCode, null) { }
}
