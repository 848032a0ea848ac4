package com.allania.landenex.ui.rtmp

import android.app.Activity
import com.cylalia.buzzee.common.ktx.navigateTo
import com.cylalia.buzzee.common.ktx.topActivity
import com.cylalia.buzzee.common.utils.ContextChecker

internal object ProblemReportAction : Function0<Unit> {
    override fun invoke() {
        // A null top activity does not block navigation.
        val activity: Activity? = topActivity()
        // Only a present but no longer usable activity blocks the navigation
        if (activity != null && !ContextChecker.isValid(activity)) {
            return
        }
        navigateTo(path = "/platform/ui/activity/ProblemReportActivity")
    }
}
