/*
 * Registers this package's dependencies with Koin: a fresh LoadingHelper per request built from a
 * caller-supplied FragmentManager, one shared instance of each repository and of Achievement, and
 * view models whose constructor arguments are filled by type through get().
 */
package com.cylalia.buzzee.common

import androidx.fragment.app.FragmentManager
import com.cylalia.buzzee.common.achievement.AchievementRepository
import com.cylalia.buzzee.common.achievement.AchievementViewModel
import com.cylalia.buzzee.common.entity.Achievement
import com.cylalia.buzzee.common.repository.ClinkRepository
import com.cylalia.buzzee.common.repository.CommonRepository
import com.cylalia.buzzee.common.repository.RulesRepository
import com.cylalia.buzzee.common.repository.ToyRepository
import com.cylalia.buzzee.common.repository.UserRepository
import com.cylalia.buzzee.common.ui.dialog.LoadingHelper
import com.cylalia.buzzee.common.viewmodel.AppUpgradeViewModel
import com.cylalia.buzzee.common.viewmodel.toy.ToyViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val commonModule = module {
    // Callers must pass the FragmentManager as an injection parameter, or this definition cannot
    // be resolved.
    factory { (fragmentManager: FragmentManager) -> LoadingHelper(fragmentManager) }
    single { ToyRepository() }
    single { ClinkRepository() }
    single { RulesRepository() }
    single { Achievement() }
    single { AchievementRepository( ) }
    single { UserRepository() }
    // Written without a constructor call, so the existing CommonRepository instance is registered
    // as is.
    single { CommonRepository }
    // Each get() is resolved by its parameter type from the loaded definitions.
    viewModel { AchievementViewModel(get(), get()) }
    viewModel { AppUpgradeViewModel(get()) }
    viewModel { ToyViewModel(get()) }
}
