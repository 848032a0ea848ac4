/*
 * Turns AppNavigation requests from AppMainActivity into NavController actions or a posted
 * toy-search event, and keeps no state of its own.
 */
package com.landenex.ui.app

import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import com.component.dxutilcode.lib.utils.LogUtils
import com.landenex.R
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.event.NewDeviceEvent
import com.cylalia.buzzee.common.event.ToyEventEnum
import com.cylalia.buzzee.common.navgation.AppNavigation
import com.cylalia.buzzee.wear_data.enums.NewDevicePage

class AppMainViewModel : ViewModel() {

    /**
     * Maps each navigation request to a single graph action on the given controller; toy search,
     * which has no destination of its own, opens the toy search through NewDeviceEvent.
     */
    fun observeAppNavigation(appNavigation: AppNavigation, navController: NavController) {
        // The log includes the current graph, which helps when an action id is missing from that
        // graph.
        LogUtils.f(
            """observeAppNavigation
            AppNavigation: $appNavigation
            NavController: ${navController.graph}
            """.trimIndent()
        )
        // Variants not listed below fall into the empty else branch and do nothing.
        when (appNavigation) {
            AppNavigation.PreviewStream -> navController.navigate(R.id.action_to_previewStream)
            AppNavigation.NavMore -> navController.navigate(R.id.navMore)
            is AppNavigation.ToySearch -> WearUtil.postEvent(NewDeviceEvent(ToyEventEnum.SEARCH_TOYS,
                NewDevicePage.entries.firstOrNull { it.name == appNavigation.newDevicePage }))
            is AppNavigation.MyToys -> navController.navigate(R.id.action_homeMain_to_myToys)
            AppNavigation.RtmpMain -> {
                // Popping the current destination first makes rtmpMain replace it instead of
                // stacking on top of it.
                navController.popBackStack()
                navController.navigate(R.id.rtmpMain)
            }

            AppNavigation.LiveStreamNext -> navController.navigate(R.id.action_to_liveStreamNext)
            AppNavigation.SelectPlatform -> navController.navigate(R.id.selectPlatform)
            AppNavigation.HomeMain -> navController.navigate(R.id.homeMain)
            AppNavigation.Login -> navController.navigate(R.id.action_to_login)
            else -> {}
        }
    }
}
