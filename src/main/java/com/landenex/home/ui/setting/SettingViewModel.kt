/*
 * Exposes one StateFlow of SettingViewState. init collects WebLogoutEvent from SharedFlowBus for
 * the view model's lifetime and maps three web events to states, while refresh sets a Refresh.
 * Each new value replaces the last, so a collector sees only the latest one.
 */
package com.landenex.home.ui.setting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.allania.landenex.event.WebEvent
import com.allania.landenex.event.WebLogoutEvent
import com.cylalia.base.utils.SharedFlowBus
import com.cylalia.buzzee.common.ktx.currentTimeMillis
import com.cylalia.buzzee.common.repository.RulesRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** What the settings platform list shows next: a refresh, or the result of a platform's logout or delete. */
sealed interface SettingViewState {
    object InitState : SettingViewState
    /**
     * A StateFlow skips a value equal to its current one. The timestamp makes each refresh a new
     * value, though two calls in the same millisecond collapse into one.
     */
    data class Refresh(val time: Long) : SettingViewState
    data class PlatformLogoutSuccess(val data: Any?) : SettingViewState
    data class PlatformLogoutFailed(val data: Any?) : SettingViewState
    data class PlatformDeleteSuccess(val data: Any?) : SettingViewState
}

/** Turns the web page's logout and delete replies (WebLogoutEvent on the bus) into settings states. */
class SettingViewModel(private val rulesRepository: RulesRepository) : ViewModel() {
    /**
     * Starts as InitState until a refresh or a web event arrives.
     */
    private val _state = MutableStateFlow<SettingViewState>(SettingViewState.InitState)
    val state: StateFlow<SettingViewState> = _state

    init {
        viewModelScope.launch {
            SharedFlowBus.getEventFlow(WebLogoutEvent::class.java).collect {
                // Events other than these three leave the state unchanged.
                when (it.event) {
                    WebEvent.LOGOUT_SUCCESS -> _state.value = SettingViewState.PlatformLogoutSuccess(it.data)
                    WebEvent.LOGOUT_FAILED -> _state.value = SettingViewState.PlatformLogoutFailed(it.data)
                    WebEvent.DELETE_SUCCESS -> _state.value = SettingViewState.PlatformDeleteSuccess(it.data)
                    else -> {}
                }
            }
        }
    }

    fun refresh() {
        _state.value = SettingViewState.Refresh(currentTimeMillis())
    }
}
