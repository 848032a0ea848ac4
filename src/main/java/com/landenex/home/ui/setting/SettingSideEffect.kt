/*
 * One-shot settings events besides state: toasts, showing or hiding loading, save success, and a
 * failed default auto-save lookup.
 */
package com.landenex.home.ui.setting

sealed interface   SettingSideEffect {
    data class GetDefaultAutoSaveFailed(val msg: String?) : SettingSideEffect
    data class ShowToast(val msg: String) : SettingSideEffect
    object ShowLoading : SettingSideEffect
    object HideLoading : SettingSideEffect
    data class SaveSuccess(val msg: String = "") : SettingSideEffect
}
