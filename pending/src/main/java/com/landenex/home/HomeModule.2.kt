package com.landenex.home

import com.landenex.home.ui.about.AboutViewModel
import com.landenex.home.ui.home.HomeViewModel
import com.landenex.home.ui.main.MainViewModel
import com.landenex.home.ui.me.MineViewModel
import com.landenex.home.ui.selfcheck.SelfCheckViewModel
import com.landenex.home.ui.selfcheck.bean.DoctorBean
import com.landenex.home.ui.setting.SettingPlatformViewModel
import com.landenex.home.ui.setting.SettingViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module

/**
 * Home模块
 */
@JvmField
val homeModule = module {
    // One DoctorBean instance, starting from 0, is shared by every class that asks Koin for it, so
    // state written by one view model is seen by the others.
    single { DoctorBean() }
    viewModelOf(::AboutViewModel)
    viewModelOf(::MineViewModel)
    // Each get() is resolved by type when the view model is created.
    viewModel { MainViewModel(get()) }
    viewModel { SelfCheckViewModel(get()) }
    viewModel { SettingPlatformViewModel(get()) }
    viewModel { SettingViewModel(get()) }
    viewModel { HomeViewModel(get()) }
}
