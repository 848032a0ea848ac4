/*
 * Wires the home feature into the app. On init the module registers itself so that its @Subscribe
 * handler runs on the main thread when a LoginSuccessEvent arrives. The Koin module homeModule
 * declares one shared DoctorBean and the home view models.
 */
package com.landenex.home

import com.cylalia.base.module.IModuleInit
import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.ktx.finishAllActivities
import com.cylalia.buzzee.common.ktx.navigateTo
import com.cylalia.buzzee.common.ktx.register
import com.cylalia.buzzee.common.ktx.toJson
import com.cylalia.buzzee.wear_data.app.appCacheData
import com.cylalia.buzzee.wear_data.login.LoginSuccessEvent
import com.landenex.home.ui.about.AboutViewModel
import com.landenex.home.ui.home.HomeViewModel
import com.landenex.home.ui.main.MainViewModel
import com.landenex.home.ui.me.MineViewModel
import com.landenex.home.ui.selfcheck.SelfCheckViewModel
import com.landenex.home.ui.selfcheck.bean.DoctorBean
import com.landenex.home.ui.setting.SettingPlatformViewModel
import com.landenex.home.ui.setting.SettingViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module

class HomeModule : IModuleInit {

    override fun init() {
        register(this)
    }

    override fun afterInit() {

    }

    override fun lazyInit() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccessEvent(event: LoginSuccessEvent) {
        LogKit.d("HomeModule onLoginSuccessEvent: ${event.toJson()}")
        // Any Boolean stored under the key, true or false, passes this check. A missing key or a
        // non-Boolean value skips the reset. Clearing the key first keeps a later login event from
        // repeating the finish-and-navigate step.
        if (appCacheData.get("extras_login_tips_dialog_show") as? Boolean != null) {
            appCacheData.clear("extras_login_tips_dialog_show")
            finishAllActivities()
            // From the application context: the screens just finished can no longer start one.
            navigateTo(activity = null, path = "/app/activity/AppMainActivity")
        }
    }
}

/**
 * Home模块
 */
@JvmField
val homeModule = module {
    // single gives one DoctorBean instance for the whole container. viewModelOf fills constructor
    // parameters by type, while the lambda forms pass one resolved dependency through get().
    single { DoctorBean() }
    viewModelOf(::AboutViewModel)
    viewModelOf(::MineViewModel)
    viewModel { MainViewModel(get()) }
    viewModel { SelfCheckViewModel(get()) }
    viewModel { SettingPlatformViewModel(get()) }
    viewModel { SettingViewModel(get()) }
    viewModel { HomeViewModel(get()) }
}
