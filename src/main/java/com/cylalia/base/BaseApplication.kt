package com.cylalia.base

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.cylalia.base.utils.WearUtil

/**
 * The application base: binds the base layer's state to this application, then has the app
 * register its modules (each module starts as ModuleManager registers it).
 */
abstract class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        WearUtil.init(this)
        Utils.init(this)
        registerModules()
    }

    /** Registers the app's modules with ModuleManager. */
    abstract fun registerModules()
}
