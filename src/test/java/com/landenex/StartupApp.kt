/*
 * Boots the real App as a fresh process would. onCreate clears static state, including
 * androidx.startup's singleton, then runs the two startup components. Next it stores the host
 * setting when a backend is running and registers the BLE binding. Finally it runs App.onCreate
 * and waits for Koin. Each step relies on the one before it.
 */
package com.landenex

import android.content.ComponentName
import backend.LocalBackend
import com.cylalia.base.utils.SP
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.cylalia.buzzee.common.ktx.AppInitializer
import com.landatia.sdk.ble.BleService
import com.landenex.app.App
import com.landenex.initializer.NetConfigInitializer
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The manifest's App, started as Android starts it in a fresh process: the androidx.startup
 * initializers that the manifest registers run before App.onCreate (Robolectric creates the
 * manifest's providers only after Application.onCreate; the provider then finds both already
 * initialized), and binding the BLE service hands over its component and binder, as the system
 * does. With a local backend started before the app (a test class's @BeforeClass), the host
 * setting is stored first, as the environment dialog leaves it for the next launch (environment 3
 * and the server config naming the backend's hosts), so App boots against it from its first line.
 * App starts Koin in the background; the test waits for it as the splash's delay would.
 */
class StartupApp : App() {
    override fun onCreate() {
        freshProcess()
        // nor components that androidx.startup initialized for an earlier test's application
        androidx.startup.AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        val startup = androidx.startup.AppInitializer.getInstance(this)
        startup.initializeComponent(NetConfigInitializer::class.java)
        // This component initialises MMKV (StartApp names that AppInitializer's first step), so
        // the host setting below can only be written after it.
        startup.initializeComponent(AppInitializer::class.java)
        // With no backend running, the stored host setting is left as it is.
        LocalBackend.running?.let {
            SP.getInstance().mmkv.encode("wear_evn", 3)
            MMKVStore.serverConfig = it.serverConfigJson()
        }
        // Any bindService call for this component receives the binder of a freshly set up
        // BleService.
        shadowOf(this).setComponentNameAndServiceForBindService(
            ComponentName(this, BleService::class.java), Robolectric.setupService(BleService::class.java).onBind(null)
        )
        super.onCreate()
        val deadline = System.currentTimeMillis() + 10_000
        // Polls every 10 ms for up to 10 s; it returns even if Koin is still absent.
        while (GlobalContext.getOrNull() == null && System.currentTimeMillis() < deadline) Thread.sleep(10)
    }
}
