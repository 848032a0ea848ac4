/*
 * Drives the Me screen as an Orbit container whose state starts empty and is filled only when
 * loadData rebuilds it from the current login and localized strings. While alive, it also listens
 * on the event bus for QR scan results. A failed scan opens a retry dialog that relaunches the web
 * scanner, and a successful scan forwards the scanned login to a confirmation screen. No side
 * effects are emitted, so all screen output goes through MineState.
 */
package com.landenex.home.ui.me

import androidx.lifecycle.ViewModel
import com.landenex.home.R
import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.event.ScanQrcodeEvent
import com.cylalia.buzzee.common.event.ScanResult
import com.cylalia.buzzee.common.ktx.currentUserLoginBean
import com.cylalia.buzzee.common.ktx.getApplication
import com.cylalia.buzzee.common.ktx.isLoggedIn
import com.cylalia.buzzee.common.ktx.navigateTo
import com.cylalia.buzzee.common.ktx.register
import com.cylalia.buzzee.common.ktx.showConfirmDialog
import com.cylalia.buzzee.common.ktx.toJson
import com.cylalia.buzzee.common.ktx.topActivity
import com.cylalia.buzzee.common.ktx.unregister
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

class MineViewModel : ViewModel(), ContainerHost<MineState, Nothing> {

    /**
     * Starts from the MineState defaults, with no user and no cells.
     */
    override val container = container<MineState, Nothing>(MineState())

    init {
        // Paired with the unregister in onCleared, so the subscriber is dropped when the ViewModel
        // ends.
        register(this)
    }

    override fun onCleared() {
        super.onCleared()
        unregister(this)
    }

    /**
     * Runs on the main thread because it shows a dialog and starts activities.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScanSuccessEvent(event: ScanQrcodeEvent) {
        LogKit.forest.d("onScanSuccessEvent: ${event.toJson()}")
        // Any result other than the three handled below is ignored.
        when (event.scanResult) {
            ScanResult.RESPONSE_ERROR, ScanResult.NOT_OUR_QRCODE -> {
                // 扫码异常，弹窗提示重试
                val confirmText = when (event.scanResult) {
                    // An error reads as the message followed by its code in brackets, as
                    // msg[code].
                    ScanResult.RESPONSE_ERROR -> "${event.msg}[${event.scanResult.code}]"
                    ScanResult.NOT_OUR_QRCODE -> getApplication().getString(
                        R.string.make_sure_qrcode_correct
                    )

                    else -> ""
                }
                if (confirmText.isNotEmpty()) {
                    // Confirming reopens the web scanner for another try, and the dialog is shown
                    // over topActivity().
                    showConfirmDialog(topActivity(),
                        content = confirmText,
                        confirmText = getApplication().getString(R.string.common_try_again),
                        cancelText = getApplication().getString(R.string.common_cancel),
                        onConfirm = {
                            navigateTo(path = "/common/WebScanActivity")
                        }
                    )
                }

            }

            ScanResult.SUCCESS -> {
                // The scanned user and the page that started the scan are passed under these two
                // keys.
                navigateTo(
                    path = "/login/activity/ConfirmLoginActivity",
                    pairs = *arrayOf(
                        "param_parcelable" to event.userLoginBean,
                        "from_page" to event.fromPage
                    )
                )
            }

            else -> {}
        }
    }

    /**
     * Replaces the whole state rather than copying it, and reads login status at call time, so
     * call it again after a login change to refresh both the user and the cells.
     */
    fun loadData() {
        intent {
            reduce {
                // Cells keep the order ScanQR, Tutorial, ProvideFeedback, Privacy, About. When
                // logged out, Privacy is null and filterNotNull drops it, leaving four cells. Each
                // new MineState gets a fresh dateTime, so a reload with identical data still
                // yields an unequal state.
                MineState(
                    userLoginBean = currentUserLoginBean(),
                    items = mutableListOf(
                        MineCellBean(
                            mineCellType = MineCellType.ScanQR,
                            title = getApplication().getString(R.string.setting_scan_qrcode),
                            leftIcon = R.mipmap.setting_scan,
                        ),
                        MineCellBean(
                            mineCellType = MineCellType.Tutorial,
                            title = getApplication().getString(R.string.setting_tutorial),
                            leftIcon = R.mipmap.setting_tutorial,
                        ),
                        MineCellBean(
                            mineCellType = MineCellType.ProvideFeedback,
                            title = getApplication().getString(R.string.common_provide_feedback),
                            leftIcon = R.mipmap.me_feedback
                        ),
                        if (isLoggedIn())
                            MineCellBean(
                                mineCellType = MineCellType.Privacy,
                                title = getApplication().getString(R.string.setting_privacy),
                                leftIcon = R.mipmap.setting_privacy
                            ) else null,
                        MineCellBean(
                            mineCellType = MineCellType.About,
                            title = getApplication().getString(R.string.common_about),
                            leftIcon = R.mipmap.setting_about,
                        ),
                    ).filterNotNull().toMutableList()
                )
            }
        }
    }
}
