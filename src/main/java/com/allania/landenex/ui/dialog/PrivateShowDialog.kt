/*
 * Shows a dialog fragment for a private-show request, with a live countdown that dismisses it when
 * the time runs out. Callers set the public fields before the dialog is shown, because build reads
 * them when the views are bound. Only USER_INITIATE_PRIVATE fills in the title, notice and
 * countdown; other types keep the layout's defaults but still wire both buttons. Each exit path
 * runs its callback first, then dismisses.
 */
package com.allania.landenex.ui.dialog

import android.content.res.Configuration
import android.view.Gravity
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.allania.landenex.R
import com.allania.landenex.databinding.DialogPrivateShowBinding
import com.allania.landenex.login.ui.activity.AppHelper
import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.ktx.hide
import com.cylalia.buzzee.common.ktx.onClick
import com.cylalia.buzzee.common.ktx.show
import com.cylalia.buzzee.common.ktx.startCountDown
import com.cylalia.buzzee.common.ktx.string
import com.cylalia.buzzee.common.ui.dialog.BaseDialogFragment
import com.cylalia.buzzee.common.ui.dialog.onBindingView
import com.cylalia.buzzee.common.ui.dialog.WindowParam
import com.cylalia.buzzee.common.utils.spannable.withSpans
import com.cylalia.buzzee.common.utils.spannable.span.HighlightSpan
import com.cylalia.buzzee.wear_data.user.PrivateContent
import com.cylalia.buzzee.wear_data.user.PrivateType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Tapping outside does not cancel, so the dialog closes only through the buttons or the
 * countdown's timeout.
 */
@WindowParam(fillWidth = true, fillHeight = false, dimAmount = 0.5f, outSideCanceled = false)
@Route(path = "/platform/ui/dialog/PrivateShowDialog")
class PrivateShowDialog : BaseDialogFragment() {

    /**
     * When true, the notice row is hidden even for an exclusive request, overriding the ctc check
     * below.
     */
    var supportsCam2Cam: Boolean = false

    /**
     * May be null: the countdown then starts from 0, the username is empty, and the non-exclusive
     * wording is used because ctc is not 1.
     */
    var privateContent: PrivateContent? = null

    /**
     * The default falls into the else branch, so a caller must set USER_INITIATE_PRIVATE to get
     * any request text.
     */
    var privateType: PrivateType = PrivateType.USER_END_PRIVATE

    var onConfirmCallback: (() -> Unit)? = null

    var onCancelCallback: (() -> Unit)? = null

    /**
     * Runs only when the countdown finishes, just before the dialog dismisses itself.
     */
    var onTimeout: (() -> Unit)? = null


    override fun build() {
        setLayoutProvider {
            R.layout.dialog_private_show
        }
        // Centered in portrait, docked to the end in landscape
        onWindow {
            // Any orientation other than portrait, including undefined, docks the dialog to the
            // end edge.
            setGravity(if (activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT) {
                Gravity.CENTER
            } else Gravity.END)
            // For example, a 1080 px wide display gives 885 px in portrait (1080 × 0.82 = 885.6,
            // truncated) and 453 px in landscape.
            val width = if (activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT) {
                (AppHelper.getDisplayMetrics2().widthPixels * 0.82).toInt()
            } else (AppHelper.getDisplayMetrics2().widthPixels * 0.42).toInt()
            setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        onView {
            onBindingView<DialogPrivateShowBinding>(this) {
                when (privateType) {
                    PrivateType.USER_INITIATE_PRIVATE -> {
                        // This title is always replaced below by the exclusive or the standard
                        // title, so only the confirm label from this step remains visible.
                        titleText.setText(this@onView.string(R.string.title_private_show_request))
                        tvConfirm.setText(this@onView.string(R.string.common_accept))
                        if (privateContent?.ctc == 1) {
                            titleText.setText(this@onView.string(R.string.stream_text_exclusive_private_show))
                            llNotice.show()
                        } else {
                            titleText.setText(this@onView.string(R.string.stream_text_private_show))
                            llNotice.hide()
                        }
                        LogKit.d("updateViewState isSupportCam2Cam: $supportsCam2Cam")
                        val showCam2Cam = supportsCam2Cam
                        if (showCam2Cam) {
                            llNotice.hide()
                            ivNotice.hide()
                            noticeText.text = getString(R.string.cam2cam_in_progress)

                        } else {
                            ivNotice.show()
                            noticeText.text = getString(R.string.stream_text_cam2cam_not_supported)
                        }

                        // On each tick, the tick lambda rebuilds the whole message on the main
                        // thread, using the exclusive wording only when ctc is 1.
                        tvContent.startCountDown(this@PrivateShowDialog, privateContent?.lastTime ?: 0, { countdownView, time ->
                            lifecycleScope.launch(Dispatchers.Main) {
                                val username = (privateContent?.username ?: "")
                                val string1 = if (privateContent?.ctc != 1) {
                                    countdownView.context.getString(R.string.stream_popup_text_private_show_request_1, username)
                                } else {
                                    countdownView.context.getString(R.string.stream_popup_text_request_exclusive_private, username)
                                }
                                // The text passed to withSpans is the current time value, so the
                                // countdown number is shown in the highlight colour.
                                countdownView.setText(
                                    (string1 + countdownView.context.getString(R.string.stream_popup_text_private_show_request_2, time.toString()))
                                        .withSpans(time.toString()) {
                                            HighlightSpan("#FFFF2D89", false, {})
                                        }
                                )
                            }
                        }, {
                            onTimeout?.invoke()
                            dismiss()
                        })
                    }

                    else -> Unit
                }
                // The buttons are wired for every privateType, so they still work when the request
                // text was not filled in.
                tvCancel.onClick {
                    onCancelCallback?.invoke()
                    dismiss()
                }

                tvConfirm.onClick {
                    onConfirmCallback?.invoke()
                    dismiss()
                }
            }
        }
    }

    /**
     * Only delegates, so every path that closes the dialog goes through the base class dismissal.
     */
    override fun dismiss() {
        super.dismiss()
    }

    companion object {
    }
}
