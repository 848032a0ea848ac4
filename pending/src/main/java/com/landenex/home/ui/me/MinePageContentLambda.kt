/*
 * Calls MinePage again with the arguments captured when this object was made, so each call repeats
 * the same MinePage call. The changed argument given to invoke is ignored. The stored $$changed
 * gets bit 0 set and goes through updateChangedFlags, while $$default is passed on unchanged.
 */
package com.landenex.home.ui.me

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean

internal class MinePageContentLambda(
    private val `$contentPadding`: PaddingValues,
    private val `$loginBean`: UserLoginBean,
    private val `$settingItems`: List<MineCellBean>,
    private val `$onItemClick`: Function2<Int, MineCellBean, Unit>,
    private val `$toLogin`: Function0<Unit>,
    private val `$onLogout`: Function0<Unit>,
    private val `$$changed`: Int,
    private val `$$default`: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        MinePage(
            contentPadding = `$contentPadding`,
            loginBean = `$loginBean`,
            settingItems = `$settingItems`,
            onItemClick = `$onItemClick`,
            toLogin = `$toLogin`,
            onLogout = `$onLogout`,
            `$composer` = composer,
            `$changed` = updateChangedFlags(`$$changed` or 1),
            `$default` = `$$default`,
        )
    }
}
