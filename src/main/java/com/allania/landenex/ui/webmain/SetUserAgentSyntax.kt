/*
 * Resolves a platform type from the optional PlatformInfo, writes it onto the view model, then
 * posts a matching user-agent string as a UserAgent side effect.
 */
package com.allania.landenex.ui.webmain

import com.allania.landenex.utils.PlatformHelper
import com.cylalia.buzzee.common.entity.PlatformInfo
import com.cylalia.buzzee.common.ktx.decryptString
import com.cylalia.buzzee.wear_data.enums.PlatformType
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

class SetUserAgentSyntax(private val model: WebMainViewModel, private val info: PlatformInfo?) {
    suspend operator fun invoke(syntax: SimpleSyntax<WebMainState, WebMainSideEffect>) {
        // Reset first, so a null info or an unrecognised platform name never leaves an earlier
        // type in place.
        model.platformType = PlatformType.UNDEFINED
        if (info != null) {
            model.platformType =
                PlatformHelper.getPlatformType(info.platformName) ?: PlatformType.UNDEFINED
        }
        // Only BONGA and TESTBED get a non-empty agent, and TESTBED's is obtained by decrypting
        // its platform value. Every other type posts an empty string.
        val ua: String = when (model.platformType) {
            PlatformType.BONGA -> "bongacam android/mobile"
            PlatformType.TESTBED -> decryptString(PlatformType.TESTBED.platform)
            else -> ""
        }
        syntax.postSideEffect(WebMainSideEffect.UserAgent(ua))
    }
}
