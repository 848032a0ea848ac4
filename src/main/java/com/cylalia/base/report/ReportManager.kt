/*
 * Sends crash and analytics reports to Firebase, and skips both whenever WearUtil says reporting
 * is disabled. Exceptions go to Crashlytics, and named events with key-value pairs go to Analytics
 * through a single lazily created instance.
 */
@file:Suppress("DEPRECATION")

package com.cylalia.base.report

import android.text.TextUtils
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.cylalia.base.utils.WearUtil

/**
 * desc : The tool of report event.
 */
object ReportManager {

    /**
     * Created on the first logged event, using WearUtil's context.
     */
    private val firebaseAnalytics by lazy { FirebaseAnalytics.getInstance(WearUtil.context) }

    @JvmStatic
    fun reportException(e: Throwable?) {
        if (!WearUtil.isReportDisabled() && e != null)
            FirebaseCrashlytics.getInstance().recordException(e)
    }

    @JvmStatic
    fun logEvent2(eventId: String, vararg pair: Pair<String, Any?>) {
        if (WearUtil.isReportDisabled()) {
            return
        }
        // An event with an empty id is dropped without being logged.
        if (TextUtils.isEmpty(eventId)) {
            return
        }
        val bundle = bundleOf(*pair)
        firebaseAnalytics.logEvent(eventId, bundle)
    }
}
