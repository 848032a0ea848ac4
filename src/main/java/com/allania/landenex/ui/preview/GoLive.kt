/*
 * Handles the go-live action. It records a tracking event, then either opens platform selection
 * or, when isToDisguise() is true, posts RealGoLive and may open the RTMP screen. Which screen
 * opens depends on PlatformHelper.isOtherPlatform.
 */
package com.allania.landenex.ui.preview

import com.allania.landenex.utils.PlatformHelper
import com.cylalia.buzzee.common.entity.PlatformInfo
import com.cylalia.buzzee.common.ktx.isToDisguise
import com.cylalia.buzzee.common.manager.TrackerManager
import com.cylalia.buzzee.common.navgation.AppNavigation
import com.cylalia.buzzee.common.navgation.navigate
import com.cylalia.buzzee.wear_data.tracker.TrackEvent
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect

fun PreviewStreamViewModel.goLive(platformInfo: PlatformInfo?) {
    intent {
        TrackerManager.trackEvent(TrackEvent.HOME_GO_LIVE)
        // When isToDisguise() is false, only SelectPlatform navigation happens and no side effect
        // is posted.
        if (!isToDisguise()) {
            navigate(AppNavigation.SelectPlatform)
            return@intent
        }
        postSideEffect(PreviewSideEffect.RealGoLive)
        // A null platformInfo passes a null name, and isOtherPlatform's answer alone decides
        // whether RtmpMain opens.
        if (!PlatformHelper.isOtherPlatform(platformInfo?.platformName)) {
            navigate(AppNavigation.RtmpMain)
        }
    }
}
