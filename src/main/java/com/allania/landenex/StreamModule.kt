/*
 * Ties the live-stream feature into app startup and dependency injection. StreamModule implements
 * the IModuleInit hooks, and init hands itself to register so that its @Subscribe handler can take
 * login events. The streamModule Koin definition declares two singletons and the feature's view
 * models. Each view model is built from repositories that are resolved by type from the container.
 */
package com.allania.landenex

import com.allania.landenex.livestream.LiveStreamViewModel
import com.allania.landenex.livestream.LiveStreamViewModelNew
import com.allania.landenex.model.TwitchRepository
import com.allania.landenex.ui.chatbox.ChatBoxViewModel
import com.allania.landenex.ui.dialog.controllink.ClinkViewModel
import com.allania.landenex.ui.liveweb.MainWebViewViewModel
import com.allania.landenex.ui.liveweb.StreamInfo
import com.allania.landenex.ui.preview.PreviewStreamViewModel
import com.allania.landenex.ui.rtmp.PlatformBridgeViewModel
import com.allania.landenex.ui.rtmp.RtmpMainViewModel
import com.allania.landenex.ui.webmain.WebMainViewModel
import com.cylalia.base.module.IModuleInit
import com.cylalia.buzzee.common.achievement.AchievementViewModel
import com.cylalia.buzzee.common.ktx.register
import com.cylalia.buzzee.common.repository.ClinkRepository
import com.cylalia.buzzee.common.repository.CommonRepository
import com.cylalia.buzzee.common.repository.RulesRepository
import com.cylalia.buzzee.common.repository.UserRepository
import com.cylalia.buzzee.wear_data.login.LoginSuccessEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module

class StreamModule : IModuleInit {

    override fun init() {
        register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccessEvent(event: LoginSuccessEvent) {
    }

    override fun afterInit() {

    }

    override fun lazyInit() {
    }
}

@JvmField
val streamModule = module {
    // TwitchRepository is given without a constructor call, so every get<TwitchRepository>()
    // returns that same object, including the one in WebMainViewModel.
    single { TwitchRepository }
    // There is one StreamInfo per Koin container, so every MainWebViewViewModel created below
    // shares this instance.
    single { StreamInfo() }
    // Each get<T>() must match a definition in a loaded module, or Koin fails when the view model
    // is first requested.
    viewModel {
        PlatformBridgeViewModel(get<AchievementViewModel>())
    }
    viewModel {
        RtmpMainViewModel(get<CommonRepository>(), get<UserRepository>())
    }
    viewModel {
        WebMainViewModel(get<TwitchRepository>(), get<RulesRepository>())
    }
    // viewModelOf resolves every constructor parameter through get(), so those parameter types
    // need definitions as well.
    viewModelOf(::LiveStreamViewModel)
    viewModelOf(::LiveStreamViewModelNew)
    viewModelOf(::ChatBoxViewModel)

    viewModel {
        MainWebViewViewModel(get<StreamInfo>())
    }
    viewModel {
        PreviewStreamViewModel(get<UserRepository>())
    }
    viewModel {
        ClinkViewModel(get<ClinkRepository>())
    }
}
