/*
 * Builds the home state's user info from the given platform. When none is given, it uses the first
 * stored platform after sorting.
 */
package com.landenex.home.ui.home

import com.cylalia.buzzee.common.db.room.manager.PlatformManager
import com.cylalia.buzzee.common.entity.PlatformInfo
import com.cylalia.buzzee.common.ktx.sortPlatforms

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class PlatformInfoReducer(private val latestLiveInfo: PlatformInfo?) :
    (SimpleContext<HomeState>) -> HomeState {
    override fun invoke(context: SimpleContext<HomeState>): HomeState {
        // A supplied platform is used as it is, with its own login flag.
        return if (latestLiveInfo != null) {
            context.state.copy(userInfo = UserInfo(latestLiveInfo.isLogin, latestLiveInfo))
        } else {
            // With no stored platforms, firstOrNull gives null, so hasLogin is false and
            // lastPlatform is null.
            val platformInfo = PlatformManager.query().sortPlatforms().firstOrNull()
            context.state.copy(
                userInfo =
                    UserInfo(
                        hasLogin = platformInfo != null && platformInfo.isLogin,
                        lastPlatform = platformInfo
                    )
            )
        }
    }
}
