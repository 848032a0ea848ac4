/*
 * Runs two lookups in sequence, and only when isToDisguise() is false: first the approval status,
 * then the auto-remove disguising device list. The device request is made only after the verify
 * request succeeds. A failure at either step posts HideLoading and stops. Each result is written
 * to MMKVStore and to state, tagged with its own StateType.
 */
package com.allania.landenex.ui.preview

import androidx.lifecycle.viewModelScope
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common.ktx.isToDisguise
import com.cylalia.buzzee.common.manager.base.BaseLogManager
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.cylalia.buzzee.common.network.NetRequestBuilder
import com.cylalia.buzzee.common.network.RequestMethod
import com.cylalia.buzzee.wear_data.user.bean.AutoDisguisingDevice
import arrow.core.Either
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

fun PreviewStreamViewModel.verifyAndAutoRemove() {
    intent {
        if (isToDisguise()){
            return@intent
        }
        // The requests run in viewModelScope rather than in the intent itself, so they are
        // cancelled when the view model is cleared.
        viewModelScope.launch {
            val verifyRequestBuilder = NetRequestBuilder.create(
                RequestMethod.GET,
                "/api/sm/verifyManage/get"
            )
            // Sends a fixed system identifier and the installed app's versionName as request
            // parameters.
            verifyRequestBuilder.requestParams(
                "sys" to "landenex-android",
                "ver" to application.packageManager.getPackageInfo(application.packageName, 0).versionName
            )
            // onStart posts ShowLoading before collection begins. first() suspends until one
            // Either is emitted and ignores any later emissions.
            val verifyManageEither = userRepository
                .verifyManage(verifyRequestBuilder)
                .onStart { postSideEffect(PreviewSideEffect.ShowLoading) }
                .first()
            when (verifyManageEither) {
                is Either.Left -> {
                    // On failure, loading is hidden and the device lookup is never made.
                    postSideEffect(PreviewSideEffect.HideLoading)
                    postSideEffect(PreviewSideEffect.HideLoading)
                    return@launch
                }
                is Either.Right -> {
                    // A null body or null state becomes 0, which is persisted to MMKVStore before
                    // state is reduced.
                    val approvalStatus = verifyManageEither.value?.state ?: 0
                    MMKVStore.verifyState = approvalStatus
                    reduce { state.copy(approvalStatus = approvalStatus, stateType = StateType.VerifyManage) }
                }
            }
            // Loading stays shown from the verify call through this call, until one of the
            // HideLoading posts below.
            val autoremoveRequestBuilder = NetRequestBuilder.create(
                RequestMethod.GET,
                "/api/sm/autoremoveDisguisingDevice/get"
            )
            autoremoveRequestBuilder.requestParams(
                "deviceId" to BaseLogManager.getUserId()
            )
            // The device is identified by BaseLogManager.getUserId().
            val autoRemoveEither = userRepository.autoRemoveDisguisingDevice(autoremoveRequestBuilder).first()
            when (autoRemoveEither) {
                is Either.Left -> {
                    postSideEffect(PreviewSideEffect.HideLoading)
                    return@launch
                }
                is Either.Right -> {
                    postSideEffect(PreviewSideEffect.HideLoading)
                    // The body may be null.
                    val disguisingDevices: List<AutoDisguisingDevice>? = autoRemoveEither.value
                    reduce {
                        // Kotlin's toString on a null list gives the text "null", so MMKVStore
                        // stores that text while state receives an empty list.
                        MMKVStore.disguisingDevices = disguisingDevices.toString()
                        state.copy(removeDisguisingByDevice = disguisingDevices ?: emptyList(), stateType = StateType.Disguising)
                    }
                }
            }
        }
    }
}
