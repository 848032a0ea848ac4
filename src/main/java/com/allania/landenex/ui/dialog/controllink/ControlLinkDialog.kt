/*
 * Shows a dialog that gives a control link's short code and URL and swaps three sub-layouts
 * (created, session started, reactivate) inside one container. The activity-scoped ClinkViewModel
 * drives the swaps. Its side-effect flow calls renderLinkState for create, open/controlling and
 * end events, and its timeText LiveData updates the session-time label. Ending the session from
 * the confirm dialog switches to the reactivate view first, then tells the view model. The three
 * sub-bindings are inflated in onView before the first renderLinkState call, because that call
 * attaches their roots and also decides whether the bottom bar shows.
 */
package com.allania.landenex.ui.dialog.controllink

import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.content.res.Resources
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.allania.landenex.R
import com.allania.landenex.databinding.ControlLinkCreatedBinding
import com.allania.landenex.databinding.ControlLinkReactivateBinding
import com.allania.landenex.databinding.ControlLinkStartingBinding
import com.allania.landenex.databinding.DialogControlLinkBinding
import com.allania.landenex.login.adpter.DispatchListener
import com.allania.landenex.login.ui.activity.AppHelper
import com.cylalia.base.utils.LogKit
import com.cylalia.base.utils.ToastUtils.showToast
import com.cylalia.buzzee.common.ktx.addSpacingDecoration
import com.cylalia.buzzee.common.ktx.collectWhenStarted
import com.cylalia.buzzee.common.ktx.copyTextOnClick
import com.cylalia.buzzee.common.ktx.getResString
import com.cylalia.buzzee.common.ktx.hide
import com.cylalia.buzzee.common.ktx.isValid
import com.cylalia.buzzee.common.ktx.onClick
import com.cylalia.buzzee.common.ktx.onLongClick
import com.cylalia.buzzee.common.ktx.show
import com.cylalia.buzzee.common.ktx.showConfirmDialog
import com.cylalia.buzzee.common.ui.dialog.BaseDialogFragment
import com.cylalia.buzzee.common.ui.dialog.onBindingView
import com.cylalia.buzzee.common.ui.dialog.WindowParam
import org.koin.androidx.viewmodel.ext.android.activityViewModel

@WindowParam(
    outSideCanceled = true,
    fillHeight = false,
    fillWidth = true,
    dimAmount = 0.5f,
)
/**
 * When built through the router without arguments, the defaults apply: shortCode and shortUrl are
 * empty and remainingSeconds is 0, so a LinkOpen event then shows "00:00".
 */
@Route(path = "/platform/ui/dialog/ControlLinkDialog")
class ControlLinkDialog(
    val shortCode: String = "",
    val shortUrl: String = "",
    private val remainingSeconds: Int = 0,
) : BaseDialogFragment() {

    /**
     * Koin resolves this from the host activity, so the dialog shares one ClinkViewModel instance
     * with that activity.
     */
    private val clinkViewModel: ClinkViewModel by activityViewModel()
    /**
     * These three are assigned in onView; touching any of them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var startBinding: ControlLinkStartingBinding
    lateinit var createdBinding: ControlLinkCreatedBinding
    lateinit var reactivateBinding: ControlLinkReactivateBinding
    private val reactivateAdapter by lazy { ControlLinkReactivateAdapter()}
    /**
     * Written only by renderLinkState, so it holds the last state that was rendered.
     */
    private var state: LinkState = LinkState.Created

    /**
     * Each state maps to exactly one sub-layout root placed in mainContainer.
     */
    sealed interface LinkState {
        data object Created: LinkState
        data object JoinStarted: LinkState
        data object Reactivate: LinkState
    }

    override fun build() {


        setLayoutProvider { R.layout.dialog_control_link }


        onWindow {

            setGravity(if (activity?.resources?.configuration?.orientation == ORIENTATION_PORTRAIT) Gravity.BOTTOM else Gravity.END)

            setWindowAnimations(if (activity?.resources?.configuration?.orientation == ORIENTATION_PORTRAIT) R.style.BottomToTopAnim else R.style.CommonDialogWindowAnimForLand)

            // Portrait uses full width and 68% of the height; landscape uses 42% of the width and
            // full height. For example, 1080x2400 portrait gives 1080x1632, and 2400x1080
            // landscape gives 1008x1080.
            setLayout(
                if (activity?.resources?.configuration?.orientation == ORIENTATION_PORTRAIT) {
                    AppHelper.getDisplayMetrics2().widthPixels
                } else {
                    (AppHelper.getDisplayMetrics2().widthPixels * 0.42).toInt()
                },
                if (activity?.resources?.configuration?.orientation == ORIENTATION_PORTRAIT) {
                    (AppHelper.getDisplayMetrics2().heightPixels * 0.68).toInt()
                } else {
                    AppHelper.getDisplayMetrics2().heightPixels
                }
            )

        }

        onView {
            onBindingView<DialogControlLinkBinding> {
                // The sub-layouts are inflated unattached and only added to the screen by
                // renderLinkState.
                runCatching {
                    startBinding = ControlLinkStartingBinding.inflate(layoutInflater)
                    reactivateBinding = ControlLinkReactivateBinding.inflate(layoutInflater)
                    createdBinding = ControlLinkCreatedBinding.inflate(layoutInflater)
                }

                // Shows the created view up front, before the view model emits any side effect.
                renderLinkState(LinkState.Created)
                controlLink.text = shortCode

                createdBinding.tvLink.text = shortUrl

                createdBinding.tvLink.copyTextOnClick{
                    showToast(R.string.link_copied_to_clipboard.getResString())
                }

                reactivateBinding.reactivates.apply {
                    // Vertical scrolling is turned off; the list only ever holds the two rows from
                    // createReactivateItems.
                    layoutManager = object : LinearLayoutManager(context) {
                        override fun canScrollVertically(): Boolean = false
                    }
                    adapter = reactivateAdapter
                    // spacing values are dp converted to px
                    addSpacingDecoration(
                        0,
                        (20 * Resources.getSystem().displayMetrics.density).toInt(),
                        (Resources.getSystem().displayMetrics.density * 16).toInt(),
                        (16 * Resources.getSystem().displayMetrics.density).toInt(),
                    )
                }

                // This is the first fill; renderLinkState refills the list each time it enters
                // Reactivate.
                reactivateAdapter.setList(createReactivateItems())

                ControlLinkStartingBinding.inflate(layoutInflater, null, false)

                tvEndControl.onClick {
                    // requireActivity throws once the fragment is detached, and runCatching turns
                    // that into a failure, so the click then does nothing.
                    runCatching { requireActivity() }.onSuccess { hostActivity ->
                        if (hostActivity.isValid()) {
                            showConfirmDialog(hostActivity, R.string.are_you_sure_you_want_to_end_the_session.getResString()) {
                                // The view switches before endCurrentSession, so a later LinkEnd
                                // effect just re-renders the same reactivate view.
                                renderLinkState(LinkState.Reactivate)
                                clinkViewModel.endCurrentSession()
                            }
                        }
                    }
                }

                createdBinding.llLink.onClick {
                    createdBinding.tvLink.copyTextOnClick{
                        showToast(R.string.link_copied_to_clipboard.getResString())
                    }
                }
                // Both a tap and a long press on the slide bar close the dialog.
                ivSlideBar.onClick { dismiss() }
                ivSlideBar.onLongClick(::dismiss)

                // Child clicks inside reactivate rows are handed to DispatchListener together with
                // this dialog.
                reactivateAdapter.setOnItemChildClickListener(DispatchListener(this@ControlLinkDialog, 7))

                // This observer uses the dialog as lifecycle owner, so updates stop when the
                // dialog is destroyed.
                clinkViewModel.timeText.observe(this@ControlLinkDialog) {
                    LogKit.d("controlTimeLiveData>>> $it")
                    startBinding.sessionStartedText.text = it
                }
                clinkViewModel.stateFlow.collectWhenStarted(this@ControlLinkDialog){state->
                    when(state.status){
                        1->{

                        }
                        else->{}
                    }
                }

                clinkViewModel.sideEffectFlow.collectWhenStarted(this@ControlLinkDialog) {effect->
                    when(effect){
                        is ClinkSideEffect.LinkControlling -> {
                            renderLinkState(LinkState.JoinStarted)
                            // Lottie's isAnimating check keeps repeated LinkControlling events
                            // from restarting an animation that is already running.
                            if (!startBinding.lottieClinkTime.isAnimating){
                               startBinding.lottieClinkTime.playAnimation()
                            }
                        }
                        is ClinkSideEffect.LinkCreated -> {
                            renderLinkState(LinkState.Created)
                        }

                        is ClinkSideEffect.LinkEnd -> {
                            renderLinkState(LinkState.Reactivate)
                        }

                        is ClinkSideEffect.LinkOpen -> {
                            renderLinkState(LinkState.JoinStarted)
                            startBinding.toyView.showToys(clinkViewModel.toyList)
                            // Any value from 0 upward is split into minutes and seconds, for
                            // example 125 gives 2 and 5 and shows "02:05". Minutes are not capped,
                            // so 6000 gives "100:00", and negative values show "00:00".
                            val timeStr = if (remainingSeconds > -1) {
                                val minutes = remainingSeconds / 60
                                val seconds = remainingSeconds % 60
                                String.format("%02d:%02d", minutes, seconds)
                            } else {
                                "00:00"
                            }
                            startBinding.sessionStartedText.text = timeStr
                        }

                        ClinkSideEffect.StartTime -> {
                            // Unlike LinkControlling, this plays without checking whether the
                            // animation is already running.
                            startBinding.lottieClinkTime.playAnimation()
                        }
                        is ClinkSideEffect.ShowToast -> showToast(effect.msg)
                        else -> {

                        }
                    }
                }
            }
        }


    }

    /**
     * Clearing mainContainer first is required: the roots are reused, and addView throws
     * IllegalStateException for a view that still has a parent.
     */
    private fun DialogControlLinkBinding.renderLinkState(state: LinkState){
        this@ControlLinkDialog.state = state
        mainContainer.removeAllViews()
        if (state is LinkState.Created){
            mainContainer.addView(createdBinding.root)
            llBottom.hide()
        }else if (state is LinkState.JoinStarted){
            mainContainer.addView(startBinding.root)
            llBottom.hide()
        }else if (state is LinkState.Reactivate) {
            mainContainer.addView(reactivateBinding.root)
            // The rows are rebuilt from string resources on every entry into this state.
            reactivateAdapter.setList(createReactivateItems())
            // The bottom bar shows only in Reactivate; the created and started views hide it.
            llBottom.show()
        }
    }

    companion object {
        /**
         * This builds two rows in a fixed order. The first carries three resource strings; the
         * second has an empty first field plus the new-tipper and create-link texts.
         */
        fun createReactivateItems(): List<Reactivate> {

                    val str = R.string.for_last_tipper.getResString()
                    val str1 = R.string.once_reactivated_control_session.getResString()
                    val str2 = R.string.reactivate.getResString()
                    val first = Reactivate(str1, str, str2)
                    val str3 = R.string.for_new_tipper.getResString()
                    val str4 = R.string.create_new_link.getResString()
                    val second = Reactivate("", str3, str4)
                    return mutableListOf(first, second)
                }

    }
}
