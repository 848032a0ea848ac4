/*
 * Listens on EventBus for ScanQrcodeEvent posts and turns those from page 1 into Orbit side
 * effects. An error or unrecognised-code result shows a dialog, and a successful result navigates
 * to login confirmation. Subscription starts in init and is undone in onCleared. State is never
 * reduced here, so it stays the initial empty ScanQrState.
 */
package com.cylalia.buzzee.common.viewmodel

import androidx.lifecycle.ViewModel
import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.base.R
import com.cylalia.buzzee.common.event.ScanQrcodeEvent
import com.cylalia.buzzee.common.event.ScanResult.NOT_OUR_QRCODE
import com.cylalia.buzzee.common.event.ScanResult.RESPONSE_ERROR
import com.cylalia.buzzee.common.event.ScanResult.SUCCESS
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common.ktx.register
import com.cylalia.buzzee.common.ktx.toJson
import com.cylalia.buzzee.common.ktx.unregister
import com.cylalia.buzzee.common.viewmodel.ScanQrSideEffect.NavToConfirmLogin
import com.cylalia.buzzee.common.viewmodel.ScanQrSideEffect.ShowLoginFirstDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.viewmodel.container

class ScanQrViewModel : ViewModel(), ContainerHost<ScanQrState, ScanQrSideEffect> {
    override val container = container<ScanQrState, ScanQrSideEffect>(ScanQrState())

    init {
        register(this)
    }

    override fun onCleared() {
        super.onCleared()
        unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScanSuccessEvent(event: ScanQrcodeEvent) = intent {
        LogKit.forest.log("onScanSuccessEvent: ${event.toJson()}")
        // Positional destructuring binds by component order, not by property name.
        val (result, responseMsg, loginInfoBean, fromPage) = event
        // Only events coming from the scan-login page are handled here
        if (fromPage != 1) {
            return@intent
        } else {
            when (result) {
                RESPONSE_ERROR, NOT_OUR_QRCODE -> {
                    val content: String = when (result) {
                        // For example, message "Expired" with code 3 gives "Expired[3]". The
                        // brackets mean this text is never empty.
                        RESPONSE_ERROR -> String.format("%s[%s]", responseMsg, result.code)
                        NOT_OUR_QRCODE -> application.getString(R.string.make_sure_qrcode_correct)
                        else -> ""
                    }
                    // content only gates the post; the dialog still receives responseMsg.
                    if (content.isEmpty()) return@intent
                    postSideEffect(ShowLoginFirstDialog(responseMsg))
                }

                SUCCESS -> {
                    // fromPage is always 1 at this point.
                    postSideEffect(
                        NavToConfirmLogin(
                            loginInfoBean, fromPage
                        )
                    )
                }

                else -> {}
            }
        }
    }
}
