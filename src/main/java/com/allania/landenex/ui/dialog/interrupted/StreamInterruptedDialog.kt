/*
 * Shows a centered modal dialog for an interrupted live stream in one of three states, chosen by
 * state before the view is built. Connecting plays an animation and counts down from 15, GotIt
 * offers a single confirm button, and TryAgain offers confirm and cancel. The companion's show
 * functions set the instance callbacks onCountdownFinish, onCancel and onTryAgain. They also share
 * attemptCount across calls, which decides whether a connecting timeout escalates to the got-it
 * dialog. Each dialog is shown under a fixed fragment tag so dismissDialog and dismissAll can find
 * and close it later.
 */
package com.allania.landenex.ui.dialog.interrupted

import android.content.res.Configuration
import android.view.Gravity
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.allania.landenex.R
import com.allania.landenex.databinding.DialogStreamInterruptedBinding
import com.allania.landenex.login.ui.activity.AppHelper
import com.cylalia.base.report.ReportManager
import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.ktx.hideView
import com.cylalia.buzzee.common.ktx.setOnViewClick
import com.cylalia.buzzee.common.ktx.showView
import com.cylalia.buzzee.common.ui.dialog.BaseDialogFragment
import com.cylalia.buzzee.common.ui.dialog.WindowParam
import com.cylalia.buzzee.common.utils.vap.loadAnimFile
import com.cylalia.buzzee.common.utils.vap.play
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

@Route(path = "/platform/ui/dialog/StreamInterruptedDialog")
@WindowParam(animRes = -1, dimAmount = 0.5f, fillHeight = false, fillWidth = true, outSideCanceled = false)
class StreamInterruptedDialog(dialogInterrupted: DialogInterrupted = DialogInterrupted.Connecting) : BaseDialogFragment() {

    /**
     * Read only when the view is built, so it must be set before show; changing it later does not
     * change the visible buttons, though the click handlers pass the current value.
     */
    var state: DialogInterrupted = dialogInterrupted

    /**
     * Called once, when the Connecting countdown reaches 0; the other states never call it.
     */
    var onCountdownFinish : (() -> Unit)? = null
    var onCancel: ((DialogInterrupted) -> Unit)? = null
    var onTryAgain: ((DialogInterrupted) -> Unit)? = null

    override fun dismiss() {
        super.dismiss()
    }

    override fun build() {
        setLayoutProvider { R.layout.dialog_stream_interrupted }
        onWindow {
            setGravity(Gravity.CENTER)
            // Width follows orientation: 82% of the screen width in portrait, 42% in landscape,
            // and also 42% when no activity is attached. For example, a 1080px-wide portrait
            // screen gives 885px.
            activity?.let {
                if(it.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    setLayout((AppHelper.getDisplayMetrics2().widthPixels * 0.82).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
                }else{
                    setLayout((AppHelper.getDisplayMetrics2().widthPixels * 0.42).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
                }
            }?:setLayout((AppHelper.getDisplayMetrics2().widthPixels * 0.42).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)

        }


        onView {
            bindView<DialogStreamInterruptedBinding>(this) {
                // Visibility and texts are set per state; any other DialogInterrupted value keeps
                // the layout's defaults but still gets the click handlers below.
                if (state == DialogInterrupted.Connecting) {
                    tvConfirm.hideView()
                    ivIcon.hideView()
                    animConnecting.showView()
                    lifecycleScope.launch {
                        // Failures while loading or playing the animation, including
                        // requireContext on a detached fragment, are swallowed by runCatching, so
                        // the countdown still runs.
                        runCatching {
                            loadAnimFile(this@StreamInterruptedDialog.requireContext(), "stream_connecting.mp4") {
                                launch { play(it ,animConnecting) }
                            }
                        }
                    }

                    lifecycleScope.launch  {
                        launch {
                        val countdownTime = 15
                            flow {
                                // Emits 15, 14, …, 0 with a one-second pause after each, which is
                                // 16 text updates, with 0 arriving after about 15 seconds. The
                                // coroutine belongs to the fragment's lifecycleScope, so it stops
                                // if the dialog is destroyed first.
                                for (i in countdownTime downTo 0) {
                                    emit(i)
                                    delay(1000)
                                }
                            }.collect { remainingTime ->
                                contentText.text = getString(R.string.live_stream_interrupted_reconnecting_please_wait,remainingTime.toString())
                                if (remainingTime == 0) {
                                    onCountdownFinish?.invoke()
                                }
                            }
                        }
                    }
                } else if (state == DialogInterrupted.GotIt) {
                    tvConfirm.showView()
                    // Cancel is hidden here, so the confirm button, which calls onTryAgain, is the
                    // only button that closes this dialog.
                    tvCancel.hideView()
                    ivIcon.showView()

                    ivIcon.setImageResource(R.mipmap.icon_poor_network)
                    contentText.text = getString(R.string.connection_failed_please_check_your_network_and_try_again)
                    tvConfirm.text = getString(R.string.setting_got_it)

                } else if (state == DialogInterrupted.TryAgain) {
                    tvConfirm.showView()
                    tvCancel.showView()
                    ivIcon.showView()

                    ivIcon.setImageResource(R.mipmap.icon_poor_network)
                    contentText.text = getString(R.string.connection_failed_please_check_your_network_and_try_restarting_the_stream)
                    tvConfirm.text = getString(R.string.try_again)
                    tvCancel.text = getString(R.string.common_cancel)
                }
                // Both buttons pass the current state to their callback and then dismiss; a
                // callback left null is skipped but the dialog still closes.
                tvCancel.setOnViewClick{
                    onCancel?.invoke(state)
                    this@StreamInterruptedDialog.dismiss()
                }
                tvConfirm.setOnViewClick{
                    onTryAgain?.invoke(state)
                    this@StreamInterruptedDialog.dismiss()
                }
            }
        }
    }

    companion object {
        private const val DIALOG_TAG_CONNECTING = "connectingDialog"
        private const val DIALOG_TAG_TRY_AGAIN = "showTryAgainDialog"
        private const val DIALOG_TAG_GOT_IT = "showGotItDialog"
        /**
         * Index 0, 1 and 2 are the connecting, try-again and got-it tags; the show functions and
         * dismissAll rely on this order.
         */
        private val TAGS = listOf(
            DIALOG_TAG_CONNECTING,
            DIALOG_TAG_TRY_AGAIN,
            DIALOG_TAG_GOT_IT
        )
        // Reconnect attempt counter; reset to 1 after giving up, -1 after the user cancels
        var attemptCount = 1

        /**
         * Increments attemptCount before showing, and the timeout reads it later. Starting from 1,
         * the increment gives 2, so that dialog's timeout goes straight to the got-it branch.
         * After a cancel sets -1, the next two calls time out with 0 and 1 and only dismiss, and
         * the third reaches 2.
         */
        fun showStreamInterruptedDialog(
            fragmentManager: FragmentManager,
            onConnectingTimeout: ((index: Int) -> Unit) = {},
            onCancel: ((state: DialogInterrupted) -> Unit) = {},
            onTryAgain: ((state: DialogInterrupted) -> Unit) = {}
        ) {
            val connectingDialog = StreamInterruptedDialog()
            connectingDialog.apply {
                this.state = DialogInterrupted.Connecting
                // Passes attemptCount as it is when the countdown ends, so another call made in
                // between shifts the value.
                this.onCountdownFinish = {
                    LogKit.forest.d("try connecting onConnectingTimeout: $attemptCount")
                    onConnectingTimeout.invoke(attemptCount)
                    // Second timeout in a row: replace the connecting dialog with the got-it dialog
                    if (attemptCount == 2) {
                        // Lets the got-it dialog's confirm button reach the caller's onCancel,
                        // passing the connecting dialog's state, which is Connecting.
                        fun onCancelGotIt(orinalState: DialogInterrupted) = onCancel.invoke(orinalState)
                        // Closes the connecting dialog by its tag before the got-it dialog is
                        // shown under its own tag.
                        dismissDialog(fragmentManager, TAGS[0])
                        val gotItDialog = StreamInterruptedDialog()
                        gotItDialog.apply {
                            state = DialogInterrupted.GotIt
                            // Confirming here resets attemptCount to 1 and reports through the
                            // caller's onCancel, not onTryAgain.
                            this.onTryAgain = {
                                attemptCount = 1
                                onCancelGotIt(connectingDialog.state)
                                gotItDialog.dismiss()
                            }
                        }
                        ReportManager.logEvent2("stream_event",
                            "stream_interrupted_failed" to "ConnectingDialog button GotIt")
                        gotItDialog.show(fragmentManager, TAGS[2])
                    } else {
                        dismiss()
                    }
                }
                // -1 marks a user cancel; the next showStreamInterruptedDialog call raises it to
                // 0.
                this.onCancel = {
                    attemptCount = -1
                    onCancel.invoke(connectingDialog.state)
                    connectingDialog.dismiss()
                }
                attemptCount++
                show(fragmentManager, TAGS[0])
            }
        }

        /**
         * Cancel resets attemptCount to 1, while try again leaves it unchanged. Either callback
         * may be null and is then skipped, but the dialog still dismisses.
         */
        fun showTryAgainDialog(
            fragmentManager: FragmentManager,
            onCancel: ((state: DialogInterrupted) -> Unit)? = {},
            onTryAgain: ((state: DialogInterrupted) -> Unit)? = {}
        ) {
            val tryAgainDialog = StreamInterruptedDialog()
            tryAgainDialog.apply {
                state = DialogInterrupted.TryAgain
                this.onCancel = {
                    attemptCount = 1
                    onCancel?.invoke(tryAgainDialog.state)
                    tryAgainDialog.dismiss()
                }
                this.onTryAgain = {
                    onTryAgain?.invoke(tryAgainDialog.state)
                    tryAgainDialog.dismiss()
                }
                show(fragmentManager, TAGS[1])
            }
        }

        /**
         * Closes whichever of the three tagged dialogs are present and ignores the rest.
         */
        fun dismissAll(fragmentManager: FragmentManager) {
            dismissDialog(fragmentManager, TAGS[0])
            dismissDialog(fragmentManager, TAGS[1])
            dismissDialog(fragmentManager, TAGS[2])
        }

        /**
         * Does nothing when no fragment has the tag or the fragment under it is not a
         * StreamInterruptedDialog.
         */
        private fun dismissDialog(fragmentManager: FragmentManager, tag: String) {
            (fragmentManager.findFragmentByTag(tag) as? StreamInterruptedDialog)?.dismiss()
        }
    }
}
