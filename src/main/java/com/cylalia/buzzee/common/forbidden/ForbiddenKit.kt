/*
 * Runs the forbidden-use check for this app with the launching intent, and does nothing with the
 * result passed to its callback.
 */
package com.cylalia.buzzee.common.forbidden

import android.content.Intent
import com.component.dxfunctionkits.AppCodeType
import com.component.dxfunctionkits.ForbiddenUseApp
import com.component.dxhttp.NetworkUtil
import com.cylalia.base.utils.WearUtil

object ForbiddenKit {

    @JvmStatic
    fun applyForbiddenUse(intent: Intent?) {
        // The global domain is set before the check so that it is already in place when the check
        // runs.
        NetworkUtil.setGlobalDomain(WearUtil.APP_SERVER_HTTPS)
        ForbiddenUseApp.checkForbiddenUse(AppCodeType.LANDENEX, intent) { _, _ -> }
    }

}
