/*
 * Exposes one Orbit intent, getDefaultAutoSave. It fetches the default rules, stores them in
 * SettingState, saves them as the account's config and reports each outcome as a
 * SettingSideEffect.
 */
package com.landenex.home.ui.setting

import androidx.lifecycle.ViewModel
import arrow.core.Either
import com.cylalia.buzzee.common.ktx.listToJson
import com.cylalia.buzzee.common.repository.RulesRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

class SettingPlatformViewModel(private val rulesRepository: RulesRepository) : ViewModel(),
    ContainerHost<SettingState, SettingSideEffect> {
    override val container = container<SettingState, SettingSideEffect>(SettingState())

    /** Restores the default rules (GET /api/sm/config/getDefault) and saves them as the account's rules. */
    fun getDefaultAutoSave(showLoading: Boolean) = intent {
        if (showLoading) postSideEffect(SettingSideEffect.ShowLoading)
        // The repository cancels the scope it is given once collection ends.
        val result = RulesRepository.getDefaultAutoSave(CoroutineScope(Job())).first()
        // Loading is hidden before the result is checked, so both the success path and the failure
        // path end it.
        if (showLoading) postSideEffect(SettingSideEffect.HideLoading)
        when (result) {
            is Either.Right -> {
                // State takes the defaults before saving, so ruleData holds them even when the
                // save fails.
                reduce { state.copy(ruleData = result.value) }
                val saved = RulesRepository.saveConfig(result.value.listToJson()).first()
                // A failed save reports with the same GetDefaultAutoSaveFailed effect as a failed
                // fetch, carrying the save error's message.
                if (saved is Either.Left) postSideEffect(SettingSideEffect.GetDefaultAutoSaveFailed(saved.value.message))
                else postSideEffect(SettingSideEffect.SaveSuccess())
            }
            is Either.Left -> postSideEffect(SettingSideEffect.GetDefaultAutoSaveFailed(result.value.message))
        }
    }
}
