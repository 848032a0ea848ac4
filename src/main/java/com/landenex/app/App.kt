/*
 * Sets up the application: it registers feature modules, routes every resource lookup through a
 * language-aware wrapper, and does heavy setup only in the main process. onCreate starts one IO
 * coroutine that does the setup steps in order. That coroutine starts Koin, then Firebase,
 * logging, toasts and the pictures folder, and only then calls initServices. initServices picks a
 * server host set, wires the socket clients to their bind listeners, loads language data and
 * configures Freshchat. It ends by launching background requests, which reach the Koin-injected
 * repository only after Koin has started. onTerminate unregisters the Freshchat receivers that
 * initServices registered.
 */
package com.landenex.app

import android.content.Context
import android.content.res.Resources
import android.os.StrictMode
import com.component.dxdlog.DXDLog
import com.component.dxdlog.DXDLogConfig
import com.component.dxhttp.NetworkUtil
import com.component.dxutilcode.lib.utils.AppUtils
import com.component.dxutilcode.lib.utils.ProcessUtils
import com.component.freshchat.FreshChatUtil
import com.freshchat.consumer.sdk.FreshchatConfig
import com.freshchat.consumer.sdk.FreshchatNotificationConfig
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.allania.landenex.StreamModule
import com.allania.landenex.login.LoginModule
import com.allania.landenex.socketio.SocketIoLiveBindListener
import com.allania.landenex.socketio.link.CLinkSocketIoClient
import com.allania.landenex.socketio.link.SocketIoClinkBindListener
import com.allania.landenex.streamModule
import com.allania.landenex.ui.web.WebJsInjectManager
import com.landenex.home.HomeModule
import com.landenex.home.homeModule
import com.cylalia.base.BaseApplication
import com.cylalia.base.module.ModuleManager
import com.cylalia.base.utils.ActivityManager
import com.cylalia.base.utils.LogKit
import com.cylalia.base.utils.ToastUtils
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.CommonModule
import com.cylalia.buzzee.common.commonModule
import com.cylalia.buzzee.common.dxacrchkit.HyttoKit
import com.cylalia.buzzee.common.firebase.FirebaseUtil
import com.cylalia.buzzee.common.ktx.isLoggedIn
import com.cylalia.buzzee.common.ktx.refreshAppConfig
import com.cylalia.buzzee.common.language.LanguageResources
import com.cylalia.buzzee.common.language.Store
import com.cylalia.buzzee.common.language.StoreUtil
import com.cylalia.buzzee.common.repository.UserRepository
import com.cylalia.buzzee.socketio.SocketIoClient
import com.cylalia.buzzee.toy.ToyModule
import com.cylalia.buzzee.toy.socketio.SocketIoToyBindListener
import com.cylalia.buzzee.toy.toyModule
import com.cylalia.buzzee.wear_data.utils.AESUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

@FlowPreview
open class App : BaseApplication() {

    /**
     * Koin's inject is lazy, so this resolves on first read. That happens inside initServices,
     * which runs after startKoin in the same coroutine.
     */
    private val userRepository by inject<UserRepository>()

    /**
     * Five classes go to ModuleManager, but the Koin list in onCreate holds four modules and has
     * none for login.
     */
    override fun registerModules() {
        ModuleManager.INSTANCE.register(ToyModule::class.java)
        ModuleManager.INSTANCE.register(CommonModule::class.java)
        ModuleManager.INSTANCE.register(LoginModule::class.java)
        ModuleManager.INSTANCE.register(StreamModule::class.java)
        ModuleManager.INSTANCE.register(HomeModule::class.java)
    }

    /**
     * Holds the wrapper after the first getResources call, so later calls reuse the same object.
     */
    private var languageResources: LanguageResources? = null

    /**
     * Wraps the base Resources once and then returns that same wrapper, so all lookups through the
     * application pass through LanguageResources.
     */
    override fun getResources(): Resources? {
        if (languageResources == null) {
            languageResources = LanguageResources(super.getResources())
        }
        return languageResources
    }

    override fun onCreate() {
        // Runs before super.onCreate and before the process check, so it runs in every process the
        // app starts.
        HyttoKit.initHytto()
        super.onCreate()
        // Only the main process, whose name equals packageName, continues. Other processes skip
        // Koin, Firebase and all services.
        if (packageName != ProcessUtils.getCurrentProcessName()) return
        // The rest runs on an IO thread, so onCreate returns before this block finishes.
        GlobalScope.launch(Dispatchers.IO) {
            startKoin {
                androidLogger(Level.INFO)
                androidContext(this@App)
                modules(
                    listOf(
                        commonModule,
                        homeModule,
                        toyModule,
                        streamModule,
                    )
                )
            }
            FirebaseUtil.initialize(applicationContext)
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

            ActivityManager.getInstance().also {
                registerActivityLifecycleCallbacks(it)
            }
            LogKit.plant(LogKit.DebugLoggerTree())
            ToastUtils.init(this@App)
            // Kept in the companion field so other code can read the path without a Context.
            picturesPath = getDir("pictures", Context.MODE_PRIVATE).toString()

            val picturesFile = File(picturesPath.orEmpty())
            if (!picturesFile.exists()) {
                picturesFile.mkdirs()
            }

            // The policy is built with no detections or penalties added.
            StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
            initServices(this@App)
        }
    }

    companion object {
        @JvmField
        var picturesPath: String? = null

        /**
         * Takes the App so the child requests below can use its injected userRepository.
         */
        fun initServices(app: App) {
            AESUtil.initAesLocalKey()
            // In debug builds, APP_CONFIG picks the hosts: 0 gives default, 1 fallback and 3
            // server config, and any other value, such as 2, gives backup. Release builds always
            // use backup.
            HostConfigProvide().also {
                when {
                    AppUtils.isAppDebug() -> {
                        when (WearUtil.APP_CONFIG) {
                            0 -> it.applyDefaultHosts()
                            1 -> it.applyFallbackHosts()
                            3 -> it.loadServerConfig()
                            else -> it.applyBackupHosts()
                        }
                    }

                    else -> it.applyBackupHosts()
                }
            }
            // Reads APP_SERVER_HTTPS after the host choice above has run.
            NetworkUtil.setGlobalDomain(WearUtil.APP_SERVER_HTTPS)
            DXDLog.e("1004", DXDLogConfig())
            // The debug flag is set on the companion inside apply, and then the live listener is
            // added. The next line adds the toy listener to the same instance.
            SocketIoClient.getInstance().apply {
                //TODO:: App底层自行做debug控制
                SocketIoClient.isDebug = AppUtils.isAppDebug()
            }.addBindListener(SocketIoLiveBindListener.getInstance())
            SocketIoClient.getInstance().addBindListener(SocketIoToyBindListener.getInstance())
            CLinkSocketIoClient.getInstance().apply {
                CLinkSocketIoClient.isDebug = AppUtils.isAppDebug()
            }
            CLinkSocketIoClient.getInstance().addBindListener(SocketIoClinkBindListener.getInstance())
            // Init must come before applyChange and the language file download, which both use the
            // stored state.
            StoreUtil.init(app)
            Store.applyChange()
            StoreUtil.downloadLangFile()
            val freshchatConfig = FreshchatConfig("FRESHCHAT_APP_ID", "FRESHCHAT_APP_KEY").apply {
                setDomain("msdk.freshchat.com")
                setCameraCaptureEnabled(true)
                setGallerySelectionEnabled(true)
                setResponseExpectationEnabled(true)
            }
            // Both the init and the notification config below go through the shared FreshChatUtil
            // instance.
            FreshChatUtil.getFreshChat() //初始化freshchat实例
                .init(freshchatConfig)


            FreshChatUtil.getFreshChat().setNotificationConfig(
                FreshchatNotificationConfig()
                    .setNotificationSoundEnabled(true)
                    .setImportance(5)
            );

            // These receivers are the ones unregistered in onTerminate.
            FreshChatUtil.registerReceiver()

            // The five requests run as independent child coroutines, so a slow or failing one does
            // not hold up the others' start.
            GlobalScope.launch(Dispatchers.IO) {
                launch {
                    refreshAppConfig()
                }
                launch {
                    WebJsInjectManager.checkWebJsUpdate()
                }
                launch {
                    app.userRepository.getPolicyList()
                }

                launch {
                    // The two protocol calls run one after the other in this single child, and
                    // only when logged in.
                    if (isLoggedIn()) {
                        app.userRepository.protocolHasAccept()
                        app.userRepository.getCRNSettingDefault()
                    }
                }
                launch {
                    app.userRepository.getProtocolPath()
                }
            }.apply {
                // apply runs on the calling thread as soon as launch returns, not after the
                // requests end. It repeats the domain and log setup done above.
                NetworkUtil.setGlobalDomain(WearUtil.APP_SERVER_HTTPS)
                DXDLog.e("1004", DXDLogConfig())
            }
        }
    }

    /**
     * Removes the two Freshchat receivers through the same lazy LocalBroadcastManager they were
     * registered with.
     */
    override fun onTerminate() {
        super.onTerminate()
        //注销所有监听
        FreshChatUtil.localBroadcastManagerLazy.value.unregisterReceiver(FreshChatUtil.unreadCountChangeReceiver)
        FreshChatUtil.localBroadcastManagerLazy.value.unregisterReceiver(FreshChatUtil.restoreIdReceiver)
    }
}
