package com.landenex

import com.cylalia.base.BaseApplication
import com.tencent.mmkv.MMKV

/**
 * The boot of BaseApplication (base state, ARouter's route groups and init) without the modules
 * that com.landenex.app.App registers: the tests' application until App compiles out of pending/.
 */
class StartApp : BaseApplication() {
    override fun onCreate() {
        org.koin.core.context.stopKoin() // an earlier test's App may have left its Koin started; these tests start their own
        MMKV.initialize(this) // AppInitializer's first step (it waits in pending/)
        super.onCreate()
    }

    override fun registerModules() {}
}
