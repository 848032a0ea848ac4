/*
 * Shows a platform picker that sits at the bottom of the screen in portrait and as a right-hand
 * half-width panel in landscape, and routes the Go Live tap to one of three places: straight to
 * live, a follow-up LiveStreamNextDialog, or the web login page. `build` sizes the window from the
 * orientation and the platform count, then wires the list, the click handlers and an observer on
 * the activity-scoped view model. `onResume` reloads and sorts the platform list, refreshes the Go
 * Live button, and reopens the next-step dialog if it was shown before. `selectedPlatform` and
 * `showLiveNextCount` carry state between the click handlers and `onResume`.
 */
package com.allania.landenex.ui.dialog

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.component.dxutilcode.lib.utils.LogUtils
import com.allania.landenex.R
import com.allania.landenex.databinding.DialogFragmentPlatformLoginBinding
import com.allania.landenex.event.PlatformActionFromPage
import com.allania.landenex.event.WebEvent
import com.allania.landenex.login.ui.activity.AppHelper
import com.allania.landenex.ui.adapter.PlatformLoginAdapter
import com.allania.landenex.ui.dialog.navmore.NavMoreDialogFragment
import com.allania.landenex.ui.liveweb.MainWebViewViewModel
import com.allania.landenex.utils.PlatformHelper
import com.cylalia.buzzee.common.entity.PlatformInfo
import com.cylalia.buzzee.common.ktx.isLoggedIn
import com.cylalia.buzzee.common.ktx.isToDisguise
import com.cylalia.buzzee.common.ktx.navigateTo
import com.cylalia.buzzee.common.ktx.setEnabledStyle
import com.cylalia.buzzee.common.ktx.setOnSingleClick
import com.cylalia.buzzee.common.ktx.sortPlatforms
import com.cylalia.buzzee.common.ktx.toJson
import com.cylalia.buzzee.common.manager.TrackerManager
import com.cylalia.buzzee.common.ui.dialog.BaseDialogFragment
import com.cylalia.buzzee.common.ui.dialog.WindowParam
import com.cylalia.buzzee.wear_data.app.appCacheData
import com.cylalia.buzzee.wear_data.tracker.PageStatus
import com.cylalia.buzzee.wear_data.tracker.PageTrackEvent
import com.cylalia.buzzee.wear_data.tracker.TrackEvent

@WindowParam(
    fillWidth = true,
    dimAmount = 0.5f,
    outSideCanceled = true,
    fillHeight = false
)
@Route(path = "/platform/ui/dialog/PlatformLoginDialogFragment")
class PlatformLoginDialogFragment: BaseDialogFragment() {

    companion object

    /**
     * Set from PlatformHelper when the view is bound. If that is null, it is filled from the
     * adapter's selected item when Go Live is tapped.
     */
    private var selectedPlatform: PlatformInfo? = null
    /**
     * Scoped to the activity, so stream-info updates posted here are seen by the host activity's
     * other observers and can also come from them.
     */
    private val viewModel: MainWebViewViewModel by activityViewModels()
    /**
     * Cleared and refilled with the sorted platforms on every resume.
     */
    val platformList = arrayListOf<PlatformInfo>()
    val adapter:PlatformLoginAdapter by lazy { PlatformLoginAdapter() }
    /**
     * Any value above zero makes `onResume` reopen LiveStreamNextDialog. Only whether it is
     * positive matters.
     */
    private var showLiveNextCount = 0

    init {
        // Runs when the fragment is constructed. It is paired with the OUT event sent in
        // `onDestroy`.
        TrackerManager.trackPageIn(PageTrackEvent.HOME_PLATFORM_SELECT)
    }

    /**
     * Assigned in viewInitializer. `onResume` reads it, so the view must be bound before the first
     * resume.
     */
    internal lateinit var binding: DialogFragmentPlatformLoginBinding

    override fun build() {
        setLayoutProvider { R.layout.dialog_fragment_platform_login }

        windowConfigurator = { window ->
            val isPortrait = activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT
            window.setGravity(if (isPortrait) Gravity.BOTTOM else Gravity.END)
            window.decorView.setPadding(0, 0, 0, 0)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val width = if (isPortrait) {
                ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                (AppHelper.getDisplayMetrics2().widthPixels * 0.5).toInt()
            }

            // In portrait the dialog height follows the number of platforms
            val height: Int = if (isPortrait) {
                // The height starts at 42% of the screen height and changes by 9.5% steps per
                // platform. For a 2000 px screen: itemHeight is 190 and the base is 840. With 0
                // platforms the height is 650, with 1 it is 840, with 3 it is 1220, and with 5 or
                // more it is capped at 1410.
                val count = PlatformHelper.getPlatformList().size
                val itemHeight = (AppHelper.getDisplayMetrics2().heightPixels * 0.095f).toInt()
                var lh = (AppHelper.getDisplayMetrics2().heightPixels * 0.42f).toInt()
                when (count) {
                    0 -> lh -= itemHeight
                    1 -> {}
                    2, 3 -> lh += (count - 1) * itemHeight
                    else -> lh += 3 * itemHeight
                }
                lh
            } else {
                AppHelper.getDisplayMetrics2().heightPixels
            }

            window.setLayout(width, height)
        }

        viewInitializer = { initialView ->
            initialView.bindView<DialogFragmentPlatformLoginBinding> { binding ->
                this.binding = binding
                binding.platformList.layoutManager = LinearLayoutManager(requireContext())
                binding.platformList.adapter = adapter
                // The list may still be empty here, because `onResume` fills it.
                adapter.setList(platformList)
                val isPortrait = activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT

                binding.rootLayout.setBackgroundResource(
                    if (isPortrait) R.drawable.common_base_dialog_bg
                    else R.drawable.common_base_dialog_land_bg
                )
                // Only overwrites the field when the helper returns a platform.
                PlatformHelper.getSelectedPlatform()?.let {
                    selectedPlatform = it
                }

                // Dismisses on any GO_LIVE event, including the one this dialog posts itself in
                // the Go Live handler.
                viewModel.streamInfo.observe(this) {
                    if(it?.webEvent == WebEvent.GO_LIVE) {
                        dismissAllowingStateLoss()
                    }
                }
                adapter.setOnItemClickListener(DialogItemListener(this, binding))

                binding.tvGoLive.setOnSingleClick {
                    if (selectedPlatform == null) {
                        selectedPlatform = adapter.data.find { it.isSelected }
                    }
                    // Twitch may proceed without an app login. Any other platform needs
                    // `isLoggedIn()`, and if neither holds the tap does nothing.
                    if (PlatformHelper.isTwitch(selectedPlatform?.platformName) || isLoggedIn()) {
                        if (selectedPlatform?.isLogin == true) {
                            // Logged-in platforms other than Twitch go through
                            // LiveStreamNextDialog. Twitch posts GO_LIVE directly.
                            if (!PlatformHelper.isTwitch(selectedPlatform?.platformName)) {
                                TrackerManager.trackEvent(
                                    TrackEvent.HOME_PLATFORM_SELECT_NEXT,
                                    selectedPlatform?.platformName ?: ""
                                )

                                // Re-reads the adapter so the item highlighted right now wins over
                                // the value seeded from PlatformHelper. It can be null if no item
                                // is selected.
                                selectedPlatform = adapter.data.find { it.isSelected }

                                LogUtils.f("goNext PlatformInfo: ${selectedPlatform.toJson()}")

                                val nextFragment = LiveStreamNextDialog().apply {
                                    arguments = Bundle().apply {
                                        putSerializable("extras_platform_data", selectedPlatform)
                                        putSerializable("action_type", WebEvent.LIVE_NEXT)
                                    }
                                }
                                // Uses the child fragment manager and the same tag that `onResume`
                                // looks up.
                                nextFragment.show(childFragmentManager, "LiveStreamNextDialog")
                                showLiveNextCount++
                                return@setOnSingleClick
                            }
                            viewModel.updateStreamInfo(WebEvent.GO_LIVE,selectedPlatform)
                            dismissAllowingStateLoss()
                        } else {
                            // Passes the platform and a TO_LOGIN event to WebMainActivity through
                            // appCacheData before navigating there.
                            appCacheData.setOnce("extras_platform_data" to selectedPlatform,"event_type" to WebEvent.TO_LOGIN)
                            navigateTo(path = "/platform/ui/activity/WebMainActivity")
                        }
                    }
                }

                binding.flAddPlatform.setOnSingleClick {
                    TrackerManager.trackEvent(TrackEvent.HOME_PLATFORM_SELECT_OTHER)
                    // In the disguised mode, records this dialog as the source page and opens the
                    // search activity.
                    if(isToDisguise()){

                        appCacheData.set("from_page" to PlatformActionFromPage.PlatformLoginDialog())

                        navigateTo(path = "/platform/ui/dialog/SearchPlatformActivity")
                    } else {
                        // Shown on the parent manager because this dialog dismisses itself right
                        // after.
                        NavMoreDialogFragment().apply {
                            guideStep = 1
                        }
                            .show(parentFragmentManager, NavMoreDialogFragment.TAG)
                        dismissAllowingStateLoss()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the page-view tracking opened in the constructor.
        TrackerManager.trackPage(PageTrackEvent.HOME_PLATFORM_SELECT, PageStatus.OUT)
    }

    override fun onResume() {
        super.onResume()
        // Rebuilt on each resume so platforms logged in elsewhere show their current state.
        platformList.clear()
        platformList.addAll(PlatformHelper.getPlatformList().sortPlatforms())

        adapter.setList(platformList)
        // Needs `binding` to be initialised already.
        updateGoLiveState(binding)
        LogUtils.f("Lifecycle onResume showLiveNextCount = $showLiveNextCount")
        // Show the next-step dialog again once it has been opened before
        if (showLiveNextCount > 0) {
            // Resets the shared event to UNDEFINED so a leftover GO_LIVE value does not close this
            // dialog while the next step is reopened.
            viewModel.updateStreamInfo(WebEvent.UNDEFINED,selectedPlatform)
            // Reuses the dialog still attached under the tag. Otherwise it builds a new one with
            // the same platform and LIVE_NEXT arguments.
            val nextFragment = (childFragmentManager.findFragmentByTag("LiveStreamNextDialog") as? LiveStreamNextDialog
                ?: LiveStreamNextDialog().apply {
                    arguments = Bundle().apply {
                        putSerializable("extras_platform_data", selectedPlatform)
                        putSerializable("action_type", WebEvent.LIVE_NEXT)
                    }
                })
            // The `isAdded` check avoids adding the same dialog twice.
            if (!nextFragment.isAdded) nextFragment.show(childFragmentManager, "LiveStreamNextDialog")
            // Keeps the counter positive, so every later resume reopens the dialog as well.
            showLiveNextCount++
        }
    }

    fun updateGoLiveState(binding: DialogFragmentPlatformLoginBinding) {
        // The button is enabled exactly when some adapter item is marked selected. With an empty
        // list it is disabled.
        val hasSelectedPlatform = adapter.data.find { it.isSelected } != null
        binding.tvGoLive.isEnabled = hasSelectedPlatform
        binding.tvGoLive.setEnabledStyle(hasSelectedPlatform)
    }
}
