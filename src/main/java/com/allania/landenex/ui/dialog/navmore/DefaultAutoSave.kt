/*
 * Restores the default rules from the login repository. The public companion function opens the
 * restoring dialog inside an Orbit intent, then the private helper collects the repository flow in
 * an app scope on the main dispatcher. A Left result closes the dialog, reports the error and
 * shows an OK popup. A Right result closes the dialog, swaps the stored platforms for ones built
 * from the rules, saves the rules as JSON config and posts a message side effect. Both branches
 * dismiss and clear the shared static dialog instance.
 */
package com.allania.landenex.ui.dialog.navmore

import androidx.lifecycle.Lifecycle
import arrow.core.Either
import com.allania.landenex.R
import com.cylalia.buzzee.common.bean.RuleData
import com.cylalia.buzzee.common.db.room.manager.PlatformManager
import com.cylalia.buzzee.common.entity.PlatformInfo
import com.cylalia.buzzee.common.ktx.createPlatformInfos
import com.cylalia.buzzee.common.ktx.getApplication
import com.cylalia.buzzee.common.ktx.getCurrentActivity
import com.cylalia.buzzee.common.ktx.listToJson
import com.cylalia.buzzee.common.ktx.showOkDialog
import com.cylalia.buzzee.common.scope.AppScope
import com.cylalia.buzzee.common.widget.dialog.RestoringLoadingDialog
import com.cylalia.buzzee.common_bean.exception.NetException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

/**
 * onStart fires when collection begins, before any result arrives. onSuccess runs only when the
 * restored rules yield at least one platform, and it receives those built platforms.
 */
private suspend fun SimpleSyntax<NavMoreState, NavMoreSideEffect>.defaultAutoSave(
    viewModel: NavMoreViewModel,
    onStart: () -> Unit,
    onSuccess: (
        triggerList: List<RuleData>,
        platformList: List<PlatformInfo>
    ) -> Unit,
    onError: (Error: NetException) -> Unit
) {
    // The flow is cold, so the onStart hook and the request both run inside the launched
    // coroutine, not at this line.
    val flow = viewModel.loginRepository.getDefaultAutoSave()
        .onStart { onStart() }
    // Collected on the main dispatcher in a scope that is cancelled on ON_DESTROY
    AppScope(null, Lifecycle.Event.ON_DESTROY, Dispatchers.Main).launch {
        // Every emission goes through the branches below, so a flow that emits twice would restore
        // and save twice.
        flow.collect { result ->
            when (result) {
                is Either.Left -> {
                    val error = result.value
                    RestoringLoadingDialog.instance?.dismiss()
                    // Clearing the shared reference after dismissing stops another dismiss call
                    // from reaching the same dialog again.
                    RestoringLoadingDialog.instance = null
                    onError(error)
                    // The popup appears only when a current activity exists; otherwise the failure
                    // reaches the caller only through onError.
                    getCurrentActivity()?.also { act ->
                        showOkDialog(
                            act,
                            getApplication().getString(R.string.settings_popup_failed_to_save_rules),
                            getApplication().getString(R.string.setting_got_it)
                        )
                    }
                }

                is Either.Right -> {
                    val triggerList = result.value
                    RestoringLoadingDialog.instance?.dismiss()
                    RestoringLoadingDialog.instance = null

                    // Stored platforms are deleted only when the restored list is not empty, so
                    // an empty result keeps them and the no-backup message is shown.
                    val platformList = PlatformManager.query()
                    // For example, with 3 stored platforms and rules that build 2, all 3 stored
                    // ones are deleted; if the rules build 0, the stored 3 stay.
                    if (platformList.isNotEmpty() && createPlatformInfos(triggerList).isNotEmpty()) {
                        PlatformManager.delPlatform(platformList)
                    }

                    val platformInfos = createPlatformInfos(triggerList)
                    if (platformInfos.isEmpty()) {
                        postSideEffect(
                            NavMoreSideEffect.ShowError(
                                getApplication().getString(R.string.settings_toast_no_backup)
                            )
                        )
                    } else {
                        // The callback runs before anything is persisted; the config is then
                        // written before the new platforms are saved.
                        onSuccess(triggerList, platformInfos)
                        viewModel.saveConfig(triggerList.listToJson())
                        PlatformManager.savePlatform(platformInfos)
                        postSideEffect(
                            NavMoreSideEffect.ShowError(
                                getApplication().getString(R.string.settings_toast_rules_changed)
                            )
                        )
                    }
                }
            }
        }
    }
}

/**
 * Restores the default rules: shows the restoring dialog, then fetches and saves them; success
 * gets the rules and the platforms built from them.
 */
fun NavMoreViewModel.Companion.getDefaultAutoSave(
    viewModel: NavMoreViewModel,
    success: (List<RuleData>?, List<PlatformInfo>) -> Unit = NavMoreViewModelGetDefaultAutoSave3,
    onStart: () -> Unit = NavMoreViewModelGetDefaultAutoSave1,
    onError: (NetException?) -> Unit = NavMoreViewModelGetDefaultAutoSave2,
) {
    // The intent runs this block on the view model's Orbit container, so the dialog is shown
    // before the fetch begins.
    viewModel.intent {
        showRestoringLoading(onStart)
        // An empty start hook is passed here because the caller's onStart has already gone to
        // showRestoringLoading.
        defaultAutoSave(viewModel, {}, success, onError)
    }
}
