/*
 * Turns each stream-key result into platform login state. Loading is always hidden first. A
 * successful, non-null result copies the first stream key and the validated user id into the
 * matching platform entry, then stores both in the screen state. Left results and null values
 * change nothing else.
 */
package com.allania.landenex.ui.webmain

import arrow.core.Either
import com.allania.landenex.utils.PlatformHelper
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common.ktx.getTwitchPlatform
import com.cylalia.buzzee.wear_data.user.bean.StreamKeyBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

class StreamKeyCollector(
    private val scope: CoroutineScope,
    private val syntax: SimpleSyntax<WebMainState, WebMainSideEffect>,
    private val model: WebMainViewModel
) : FlowCollector<Either<*, StreamKeyBean?>> {
    override suspend fun emit(either: Either<*, StreamKeyBean?>) {
        syntax.reduce { state.copy(isShowLoading = false) }
        if (either is Either.Right) {
            val value = either.value
            value?.let {
                var streamKey = ""
                // With an empty data list the key stays empty, but the entry is still marked as
                // logged in.
                if (it.data.isNotEmpty()) {
                    streamKey = it.data[0].stream_key
                }
                model.validateBean.get()?.let {
                    // The third component of the validated bean becomes the account.
                    val userId = it.component3()
                    val baseContext = application.baseContext
                    val twitchPlatform = getTwitchPlatform()
                    // Only the first entry whose platformName matches is updated. If none matches,
                    // the state keeps its old stream key.
                    PlatformHelper.getPlatformDatas(baseContext).firstOrNull {
                        it.platformName == twitchPlatform
                    }?.let {
                        it.isLogin = true
                        it.account = userId
                        it.obsUrl = "rtmp://hkg06.contribute.live-video.net/app"
                        it.obsToken = streamKey
                        // Joins the base address and the key with a slash, so a key of abc gives
                        // the base followed by /abc.
                        it.rtmpToken = String.format(
                            "%1s/%2s",
                            "rtmp://hkg06.contribute.live-video.net/app",
                            streamKey
                        )
                        syntax.reduce {
                            state.copy(
                                streamKey = streamKey,
                                platformInfo = it
                            )
                        }
                    }
                }
            }
        }
    }
}
