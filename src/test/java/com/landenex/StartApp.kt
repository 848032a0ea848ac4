/*
 * Application for module-level tests. It clears the static state earlier tests left, initialises
 * MMKV, then runs BaseApplication's boot with no modules registered.
 */
package com.landenex

import com.alibaba.android.arouter.launcher.ARouter
import com.cylalia.base.BaseApplication
import com.cylalia.base.module.ModuleManager
import com.cylalia.buzzee.common.ktx.activities
import com.tencent.mmkv.MMKV
import org.koin.core.context.stopKoin

/**
 * The boot of BaseApplication (base state, ARouter's route groups and init) without the modules
 * that com.landenex.app.App registers, for tests of parts that need no more of the app.
 */
class StartApp : BaseApplication() {
    override fun onCreate() {
        freshProcess()
        // MMKV is initialised before super.onCreate so that BaseApplication's boot finds it ready.
        MMKV.initialize(this) // AppInitializer's first step
        super.onCreate()
    }

    /**
     * Registers nothing, so ModuleManager stays as empty as freshProcess left it.
     */
    override fun registerModules() {}
}

/**
 * Each test's application starts as in a new process: the JVM keeps what an earlier test's
 * application left in static state (Koin, ARouter's context, the activity list, the modules already
 * initialised), so it is dropped.
 * A crash on another thread is printed (Android's handler would end the process).
 */
internal fun freshProcess() {
    stopKoin()
    // ARouter keeps hasInit in a private static field; setting it to false through reflection lets
    // ARouter.init run again for this application.
    ARouter::class.java.getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
    activities.clear()
    ModuleManager.INSTANCE.modules.clear()
    Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.print("Crash in ${thread.name}: "); e.printStackTrace() }
}
