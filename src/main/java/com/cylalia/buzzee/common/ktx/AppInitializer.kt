/*
 * Runs at app startup through androidx.startup: saves the Application in a global, initializes
 * MMKV with a fallback setup, then registers lifecycle callbacks. These callbacks keep the list of
 * live activities and count started activities to detect when the app goes to the foreground or
 * background. The global must be set first, because MMKV setup reads it.
 */
package com.cylalia.buzzee.common.ktx

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.allania.landenex.login.adpter.DispatchListener
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel

class AppInitializer : Initializer<Unit> {
    /**
     * 监听应用生命周期
     */
    private var activityCount = 0

    override fun create(context: Context) {
        application = context as Application
        try {
            MMKV.initialize(application)
        } catch (e: Exception) {
            e.printStackTrace()

            // If the default MMKV setup throws, this retries with a root under filesDir/mmkv and a
            // DispatchListener as the library loader. A second failure is only printed, and the
            // callbacks are still registered.
            try {
                val rootDir = application.filesDir.absolutePath + "/mmkv"
                val libLoader = DispatchListener(application, 14)
                MMKV.initialize(
                    application, rootDir, libLoader, MMKVLogLevel.LevelInfo
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        application.registerActivityLifecycleCallbacks(
            doOnActivityLifecycle(doOnActivityCreated = { activity, _ ->
                activities.add(activity)
            }, doOnActivityStarted = { activity ->
                ++activityCount
                if (activityCount == 1) {
                    // This fires only when the count goes from 0 to 1; stopping at 0 works the
                    // same way in reverse. For example, with A started, then B started, then A
                    // stopped, the count stays at 1 and neither hook runs.
                    onAppForeground()
                }
            }, doOnActivityStopped = { activity ->
                --activityCount
                if (activityCount == 0) {
                    onAppBackground()
                }
            }, doOnActivityDestroyed = { activity ->
                activities.remove(activity)
            })
        )
    }

    /**
     * No other initializers must run before this one.
     */
    override fun dependencies(): List<Class<Initializer<*>>> {
        return emptyList()
    }

    companion object {
        // Called when the first activity is started; nothing to do yet.
        private fun onAppForeground() {}

        // Called when the last started activity is stopped; nothing to do yet.
        private fun onAppBackground() {}
    }
}
