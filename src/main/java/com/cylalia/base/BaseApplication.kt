/*
 * Starts the base layer in a fixed order. WearUtil and utilcode get the application, ARouter's
 * route groups are added, ARouter is initialised, and the provider indexes are registered. Only
 * then does the subclass register its modules, so a starting module can already route and look up
 * providers.
 */
package com.cylalia.base

import android.app.Application
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.cylalia.base.utils.WearUtil

/**
 * The application base: binds the base layer's state to this application, then has the app
 * register its modules (each module starts as ModuleManager registers it).
 */
abstract class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // WearUtil is bound first, so anything later in onCreate can read its application and
        // context.
        WearUtil.init(this)
        Utils.init(this)
        // On the JVM ARouter finds no route table by itself (it scans dex files): each group is
        // added by its generated class name first, arouter-api's own group before the app's.
        for (group in listOf("arouter", "DXABTest", "app", "common", "home", "login", "pattern", "platform", "toy")) {
            // For a group with no class on the classpath, runCatching gives null and the group is
            // skipped, so startup goes on.
            val table = runCatching { Class.forName("com.alibaba.android.arouter.routes.ARouter\$\$Group\$\$$group") }.getOrNull()
            table?.let { LogisticsCenter.addRouteGroupDynamic(group, it.getConstructor().newInstance() as IRouteGroup) }
        }
        ARouter.init(this)
        // Likewise the provider indexes, which a lookup by type reads (navigation(Class), @Autowired
        // providers): each is registered as the route plugin's generated call registers it.
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java).apply { isAccessible = true }
        for (module in listOf("arouterapi", "dxFunctionKits", "liveplatform")) register.invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$$module")
        registerModules()
    }

    /** Registers the app's modules with ModuleManager. */
    abstract fun registerModules()
}
