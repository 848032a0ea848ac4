/*
 * Decides when an app upgrade prompt should appear. checkAppUpgrade collects results from the
 * repository and caches each successful upgrade. It publishes the upgrade into the Orbit state
 * when the update is forced, or when at least 72 hours have passed since the user last cancelled.
 * showUpgrade applies the same 72-hour gate before showing or refreshing the update dialog. That
 * dialog's cancel callback records the time that both gates read.
 */
package com.cylalia.buzzee.common.viewmodel

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.ktx.currentTimeMillis
import com.cylalia.buzzee.common.ktx.durationBetween
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.cylalia.buzzee.common.repository.CommonRepository
import com.cylalia.buzzee.common.scope.AppScope
import com.cylalia.buzzee.common.ui.dialog.AppUpdateDialog
import com.cylalia.buzzee.wear_data.app.bean.AppUpgrade
import kotlin.time.DurationUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

class AppUpgradeViewModel(
    private val commonRepository: CommonRepository
) : ViewModel(), ContainerHost<AppUpgradeState, Unit> {

    override val container = container<AppUpgradeState, Unit>(AppUpgradeState())

    /**
     * Failed results are ignored. Each successful emission is judged on its own, so a later
     * emission can still publish after an earlier one returned early.
     */
    fun checkAppUpgrade() = intent {
        val flow = commonRepository.checkAppUpgrade()
        // Collection runs in a separate AppScope on the main dispatcher, not directly inside the
        // intent block.
        AppScope(null, Lifecycle.Event.ON_DESTROY, Dispatchers.Main).launch {
            flow.collect { appUpgradeResult ->
                if (appUpgradeResult.isSuccess) {
                    val appUpgrade = appUpgradeResult.getOrNull()
                    // 保存缓存
                    appUpgrade?.let {
                        // The upgrade is cached even when it reports no update, before the
                        // hasUpdate check below.
                        MMKVStore.saveUpgrade(it)
                    }
                    // 是否需要更新
                    if (appUpgrade?.hasUpdate == false) return@collect
                    // 是否强制更新
                    val isForce = appUpgrade?.updateType == AppUpgrade.UpdateType.FORCE.type
                    // Forced updates skip the cancel cooldown and always publish.
                    if (isForce) {
                        reduce {
                            state.copy(appUpgrade = appUpgrade)
                        }
                    } else {
                        // 上次点击取消的时间
                        val cancelTime = MMKVStore.cancelTime()
                        // 当前的时间
                        val currentTime = currentTimeMillis()
                        // 上次点击取消的时间和现在的时间隔时间
                        val hour = durationBetween(cancelTime, currentTime, DurationUnit.HOURS)
                        LogKit.d("点击取消的时间间隔：$hour")
                        // For example, a cancel 71 hours ago leaves the state unchanged, while a
                        // cancel 72 or more hours ago publishes the upgrade.
                        if (hour >= 72) {
                            reduce {
                                state.copy(appUpgrade = appUpgrade)
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        fun showUpgrade(
            upgrade: AppUpgrade?, updateMode: Int, manager: FragmentManager
        ) {
            // Only forced updates skip this cooldown. Any other type, including a null upgrade, is
            // suppressed while fewer than 72 hours have passed.
            val cancelTime = MMKVStore.cancelTime()
            val currentTime = currentTimeMillis()
            val hour = durationBetween(cancelTime, currentTime, DurationUnit.HOURS)
            LogKit.d("点击取消的时间间隔：$hour")
            // 距上次点击取消不足72小时则不弹窗
            if (hour < 72 && upgrade?.updateType != AppUpgrade.UpdateType.FORCE.type) {
                return
            }
            // A dialog already attached under this tag is refreshed in place with the new mode and
            // data, so a second one is not added.
            val existDialog = manager.findFragmentByTag("AppUpdateDialog") as? AppUpdateDialog
            if (existDialog != null) {
                existDialog.updateMode = updateMode
                existDialog.upgrade = upgrade
                existDialog.updateViews()
                existDialog.show(manager, "AppUpdateDialog")
                return
            }
            // A new dialog is created only when upgrade data exists. Its cancel callback stores
            // the current time, which restarts the 72-hour cooldown.
            upgrade?.let {
                AppUpdateDialog.show(updateMode, upgrade, manager, {
                    MMKVStore.setCancelTime(currentTimeMillis())
                })
            }
        }
    }
}
