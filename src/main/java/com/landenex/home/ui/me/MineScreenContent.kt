/*
 * Shows the "Mine" page by handing MinePage the current login bean, item list and the three
 * callbacks.
 */
package com.landenex.home.ui.me

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

@Composable
internal fun MineScreenContent(
    contentPadding: PaddingValues,
    onItemClick: (Int, MineCellBean) -> Unit,
    toLogin: () -> Unit,
    onLogout: () -> Unit,
    state: State<MineState>
) {
    // Reading state.value here makes this composable recompose whenever the held MineState
    // changes.
    MinePage(contentPadding, state.value.userLoginBean, state.value.items, onItemClick, toLogin, onLogout)
}
