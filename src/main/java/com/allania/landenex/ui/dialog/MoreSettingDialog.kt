/*
 * Shows a live-stream "more settings" panel as a grid of action tiles, each forwarding a tap to a
 * caller-supplied callback. The companion `show` checks that the current activity is alive,
 * creates the dialog, stores the callbacks and `audioEnabled` in its properties, and shows it
 * through that activity's fragment manager. `build` registers the layout, a window configurator
 * that sizes and places the window by orientation, and a view initializer that fills the grid and
 * sends clicks by `SettingType`. The view initializer also subscribes to `CloseEvent`, so another
 * part of the app can close the panel.
 */
package com.allania.landenex.ui.dialog

import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.view.Gravity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.allania.landenex.R
import com.allania.landenex.databinding.DialogMoreSettingBinding
import com.allania.landenex.livestream.LiveStreamViewModel
import com.allania.landenex.livestream.StreamParameters
import com.allania.landenex.login.ui.activity.AppHelper
import com.cylalia.buzzee.common.event.CloseEvent
import com.cylalia.buzzee.common.ktx.currentActivity
import com.cylalia.buzzee.common.ktx.getApplication
import com.cylalia.buzzee.common.ktx.observeOn
import com.cylalia.buzzee.common.ui.dialog.BaseDialogFragment
import com.cylalia.buzzee.common.ui.dialog.WindowParam
import com.cylalia.buzzee.common.utils.ContextChecker

@StabilityInferred(0)
@Route(
    path = "/platform/ui/dialog/MoreSettingDialog"
)
@WindowParam(
    dimAmount = 0.5f,
    outSideCanceled = true,
    fillWidth = true,
    fillHeight = true
)
class MoreSettingDialog : BaseDialogFragment() {
    /**
     * Passed to `onMicrophone` exactly as `show` received it; the microphone tile's own state
     * comes from `StreamParameters.audioMuted`, not from this flag.
     */
    var audioEnabled = false
    /**
     * Every callback defaults to an empty lambda and is called with `?.invoke`, so passing null
     * only skips the callback while the tap still dismisses the dialog.
     */
    var onRules: (() -> Unit)? = {}
    var onMicrophone: ((Boolean) -> Unit)? = {}
    var onMirror: ((Boolean) -> Unit)? = {}
    var onCameraSwitch: ((Boolean) -> Unit)? = {}
    var onPause: (() -> Unit)? = {}
    var onSettings: (() -> Unit)? = {}
    var onTestTip: (() -> Unit)? = {}
    var onControlLink: (() -> Unit)? = {}
    var onShare: (() -> Unit)? = {}

    /**
     * Created on first access and then reused, so a rebuilt view reuses the same adapter.
     */
    val moreSettingAdapter: MoreSettingAdapter by lazy {
        MoreSettingAdapter()
    }
    /**
     * Holds the tiles in grid order and is indexed by the click position, so its order must match
     * what the adapter shows.
     */
    private val settingItems = arrayListOf<MoreSettingData>()

    override fun build() {
        setLayoutProvider { R.layout.dialog_more_setting }
        // Worked example on a 1080x2400 portrait screen: the window is 1080 wide and 768 tall
        // (2400 x 0.32) at the bottom. On a 2400x1080 landscape screen it is 1008 wide (2400 x
        // 0.42) and 1080 tall at the end edge. If `activity` is null, each orientation test is
        // false, so the landscape values are used.
        windowConfigurator = { w ->
            w.setGravity(if (activity?.resources?.configuration?.orientation == ORIENTATION_PORTRAIT) Gravity.BOTTOM else Gravity.END)
            w.setWindowAnimations(
                if (activity?.resources?.configuration?.orientation == ORIENTATION_PORTRAIT) R.style.BottomToTopAnim else R.style.CommonDialogWindowAnimForLand
            )
            val width =
                if (activity?.resources?.configuration?.orientation == ORIENTATION_PORTRAIT)
                    AppHelper.getDisplayMetrics().widthPixels
                else
                    (AppHelper.getDisplayMetrics().widthPixels * 0.42).toInt()
            val height =
                if (activity?.resources?.configuration?.orientation == ORIENTATION_PORTRAIT)
                    (AppHelper.getDisplayMetrics().heightPixels * 0.32).toInt()
                else
                    AppHelper.getDisplayMetrics().heightPixels
            w.setLayout(width, height)
        }
        viewInitializer = { v ->
            bindView<DialogMoreSettingBinding>(v) {
                // The background uses the same orientation test as the window, so the panel shape
                // matches its placement.
                rootLayout.setBackgroundResource(
                    if (activity?.resources?.configuration?.orientation == ORIENTATION_PORTRAIT) R.drawable.common_base_dialog_bg else R.drawable.common_base_dialog_land_bg
                )
                // Four columns, so the eight tiles below fill two rows.
                val layoutManager = GridLayoutManager(requireContext(), 4)
                rvMore.layoutManager = layoutManager
                rvMore.adapter = moreSettingAdapter
                settingItems.apply {
                    // Cleared first so that running the initializer again replaces the tiles
                    // rather than adding a second set.
                    clear()
                    // Microphone shows "1" when audio is not muted, and Mirror carries
                    // `StreamParameters.mirrorMode` as it is. Both values are read once, when the
                    // view is built, and are not refreshed while the dialog stays open.
                    addAll(
                        mutableListOf(
                            MoreSettingData(
                                getApplication().getString(R.string.settings_title_platformrules, "").trim(), R.mipmap.icon_login_rules, SettingType.Rules
                            ),
                            MoreSettingData(
                                getApplication().getString(R.string.common_microphone), R.drawable.stream_microphone, SettingType.Microphone, if (!StreamParameters.audioMuted) "1" else "0"
                            ),
                            MoreSettingData(
                                getApplication().getString(R.string.common_mirror), R.drawable.mirror_image_level, SettingType.Mirror, StreamParameters.mirrorMode
                            ),
                            MoreSettingData(
                                getApplication().getString(R.string.common_switch), R.mipmap.ic_login_camera, SettingType.CameraSwitch
                            ),
                            MoreSettingData(
                                getApplication().getString(R.string.settings_title_settings), R.mipmap.icon_platform_settings, SettingType.PlatformSettings
                            ),
                            MoreSettingData(
                                getApplication().getString(R.string.common_test_tip), R.mipmap.icon_test_tip, SettingType.TestTip
                            ),
									 MoreSettingData(
												getApplication().getString(R.string.common_control_link), R.mipmap.ic_room_link, SettingType.ControlLink
											),
                           MoreSettingData(
                                getApplication().getString(R.string.settings_title_share), R.mipmap.icon_share, SettingType.Share
                            ),
                        )
                    )
                }
                moreSettingAdapter.setList(settingItems)
                // The `when` matches each `SettingType` value, and all branches but Pause dismiss
                // first, so every callback starts after dismissal has been requested.
                moreSettingAdapter.setOnItemClickListener { _, _, index ->
                    when (settingItems[index].settingType) {
                        SettingType.Rules -> {
                            dismiss()
                            onRules?.invoke()
                        }
                        SettingType.Microphone -> {
                            dismiss()
                            // The `audioEnabled` argument from `show` is passed on, not the tile's
                            // "1"/"0" value.
                            onMicrophone?.invoke(audioEnabled)
                        }
                        SettingType.Mirror -> {
                            dismiss()
                            // Reads `mirrorMode` at click time, giving true only when it equals
                            // "1".
                            onMirror?.invoke(StreamParameters.mirrorMode == "1")
                        }
                        SettingType.CameraSwitch -> {
                            dismiss()
                            // The camera-facing state (true for the front camera) is read at click
                            // time, not when the dialog was built.
                            onCameraSwitch?.invoke(LiveStreamViewModel.getCameraFacing() == 0)
                        }
                        SettingType.Pause -> {
                            // Unlike the other branches, this one leaves the dialog open.
                            onPause?.invoke()
                        }
                        SettingType.PlatformSettings -> {
                            dismiss()
                            onSettings?.invoke()
                        }
								SettingType.TestTip -> {
								dismiss()
									onTestTip?.invoke()
								}
								SettingType.ControlLink -> {
									dismiss()
									onControlLink?.invoke()
								}
                        SettingType.Share -> {
                            dismiss()
                            onShare?.invoke()
                        }
                    }
                }
            }
            observeOn<CloseEvent> {
                // Only a `CloseEvent` whose page is 1 closes this dialog; events for other pages
                // are ignored.
                if (it.page == 1) {
                    dismiss()
                }
            }

        }
    }

    companion object {
        fun show(
            audioEnabled: Boolean,
            onRules: (() -> Unit)? = {},
            onMicrophone: ((Boolean) -> Unit)? = {},
            onMirror: ((Boolean) -> Unit)? = {},
            onCameraSwitch: ((Boolean) -> Unit)? = {},
            onPause: (() -> Unit)? = {},
            onSettings: (() -> Unit)? = {},
            onTestTip: (() -> Unit)? = {},
            onControlLink: (() -> Unit)? = {},
            onShare: (() -> Unit)? = {}
        ) {
            // Returns early only when an activity exists and `ContextChecker` reports it not
            // alive. A null activity passes this check, but then nothing is shown, because the
            // cast below fails.
            if (currentActivity()?.let { ContextChecker.isAlive(it) } == false)
            {
                return
            }
            (currentActivity() as? FragmentActivity)?.supportFragmentManager?.let {
                // The callbacks are set as properties after construction, not passed through
                // fragment arguments. The tag "MoreSettingDialog" names this instance in the
                // fragment manager.
                MoreSettingDialog().apply {
                    this.onRules = onRules
                    this.onMicrophone = onMicrophone
                    this.onMirror = onMirror
                    this.audioEnabled = audioEnabled
                    this.onCameraSwitch = onCameraSwitch
                    this.onPause = onPause
                    this.onSettings = onSettings
                    this.onTestTip = onTestTip
                    this.onControlLink =  onControlLink
                    this.onShare = onShare
                }.show(it, "MoreSettingDialog")


            }
        }
    }
}
