/*
 * One-off events for the control-link screen: toast text, showing or hiding loading, and link
 * lifecycle stages, some carrying the latest ClinkRefreshInfoTc.
 */
package com.allania.landenex.ui.dialog.controllink

import com.cylalia.buzzee.wear_data.controllink.ClinkRefreshInfoTc

sealed interface ClinkSideEffect {
    data class ShowToast(val msg: String) : ClinkSideEffect

    data object ShowLoading : ClinkSideEffect

    data object HideLoading : ClinkSideEffect

    /**
     * Refresh info may be absent here and in LinkCreated, but LinkOpen always carries one.
     */
    data class LinkControlling(val refreshInfo: ClinkRefreshInfoTc? = null) : ClinkSideEffect

    data class LinkOpen(val refreshInfo: ClinkRefreshInfoTc) : ClinkSideEffect

    data object StartTime : ClinkSideEffect

    data object LinkEnd : ClinkSideEffect

    data class LinkCreated(
        val refreshInfo: ClinkRefreshInfoTc? = null,
        ) : ClinkSideEffect
}
