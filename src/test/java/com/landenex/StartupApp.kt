package com.landenex

import android.content.ComponentName
import com.landatia.sdk.ble.BleService
import com.cylalia.buzzee.common.ktx.AppInitializer
import com.landenex.app.App
import com.landenex.initializer.NetConfigInitializer
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The manifest's App, started as Android starts it in a fresh process: the androidx.startup
 * initializers that the manifest registers run before App.onCreate (Robolectric creates the
 * manifest's providers only after Application.onCreate; the provider then finds both already
 * initialized), no Koin of an earlier test's App is left in this JVM, and binding the BLE service
 * hands over its component and binder, as the system does.
 */
class StartupApp : App() {
    override fun onCreate() {
        stopKoin()
        // Android's handler ends the process on a crash; here it is printed and the JVM goes on.
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.print("Crash in ${thread.name}: "); e.printStackTrace() }
        // A fresh process has no initialized components and no activities (Robolectric keeps an earlier test's statics).
        androidx.startup.AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        com.cylalia.buzzee.common.ktx.activities.clear()
        val startup = androidx.startup.AppInitializer.getInstance(this)
        startup.initializeComponent(NetConfigInitializer::class.java)
        startup.initializeComponent(AppInitializer::class.java)
        shadowOf(this).setComponentNameAndServiceForBindService(
            ComponentName(this, BleService::class.java), Robolectric.setupService(BleService::class.java).onBind(null)
        )
        super.onCreate()
    }
}
