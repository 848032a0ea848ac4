/*
 * Shows the user's streaming platforms as a selectable list and enables the go-live button only
 * when the selected platform is logged in. The list is reloaded from PlatformHelper on every
 * resume. Tapping an item toggles its selection, refreshes the button and sends a selection that
 * is missing or not logged in to the web login page through appCacheData. Going live caches the
 * platform, the action and StreamParameters.rotation in appCacheData, then navigates to
 * LiveStreamNext.
 */
package com.allania.landenex.ui.selectplatform

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.allania.landenex.R
import com.allania.landenex.databinding.FragmentSelectPlatformBinding
import com.allania.landenex.event.PlatformActionFromPage
import com.allania.landenex.event.WebEvent
import com.allania.landenex.livestream.Rotation
import com.allania.landenex.livestream.StreamParameters
import com.allania.landenex.ui.adapter.PlatformLoginAdapter
import com.allania.landenex.utils.PlatformHelper
import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.entity.PlatformInfo
import com.cylalia.buzzee.common.ktx.isLoggedIn
import com.cylalia.buzzee.common.ktx.navigateTo
import com.cylalia.buzzee.common.ktx.onSingleClick
import com.cylalia.buzzee.common.ktx.setEnabledStyle
import com.cylalia.buzzee.common.ktx.sortPlatforms
import com.cylalia.buzzee.common.ktx.toJson
import com.cylalia.buzzee.common.manager.TrackerManager
import com.cylalia.buzzee.common.navgation.AppNavigation
import com.cylalia.buzzee.common.navgation.navigate
import androidx.navigation.fragment.findNavController
import com.cylalia.buzzee.common.ui.mvi.BaseMviFragment
import com.cylalia.buzzee.wear_data.app.appCacheData
import com.cylalia.buzzee.wear_data.tracker.PageTrackEvent
import com.cylalia.buzzee.wear_data.tracker.TrackEvent

class SelectPlatformFragment : BaseMviFragment<FragmentSelectPlatformBinding>() {
    /**
     * Backing list handed to the adapter through setList and refilled in place on every resume.
     */
    private val platforms = ArrayList<PlatformInfo>()
    /**
     * Fallback platform for toGoLive, preloaded from the saved selection; the adapter selection
     * replaces it whenever an item is ticked.
     */
    private var selectedPlatform: PlatformInfo? = null
    /**
     * Limits the rotation sync in onResume to the first resume; after that, a sync only happens
     * when a logged-in platform is selected.
     */
    private var firstResume = true
    private val platformAdapter: PlatformLoginAdapter by lazy { PlatformLoginAdapter() }

    init {
        // Runs at construction, so the page-in event is tracked once per fragment instance.
        TrackerManager.trackPageIn(PageTrackEvent.HOME_PLATFORM_SELECT)
    }

    override fun initData(bundle: Bundle?) {
        // When no platform was saved, selectedPlatform stays null and toGoLive relies on the
        // adapter selection alone.
        PlatformHelper.getSelectedPlatform()?.let {
            selectedPlatform = it
        }
    }

    override fun initView() {
        binding.apply {
            binding.apply {
                platformList.apply {
                    layoutManager = LinearLayoutManager(requireContext())
                    adapter = platformAdapter
                }
                platformAdapter.setList(platforms)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Clearing first keeps the reload on each resume from adding duplicate entries.
        platforms.clear()
        platforms.addAll(PlatformHelper.getPlatformList().sortPlatforms())
        platformAdapter.setList(platforms)
        // needLogin is false here, so a resume only refreshes the button and never opens the login
        // page.
        updateGoLiveState(binding, false)
        if (firstResume) {
            firstResume = false
            syncScreenRotation()
        }
    }

    override fun initListener() {
        binding.let { v ->
            v.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
            platformAdapter.setOnItemClickListener { _, _, position ->
                platformAdapter.toggleSelection(platformAdapter.data[position])
                // With needLogin true, a selection that ends up missing or logged out (for
                // example, deselecting the only ticked item) opens the login page.
                updateGoLiveState(v, true)
            }
            v.goLiveText.onSingleClick {
                toGoLive()
            }
            v.addPlatformContainer.onSingleClick {
                TrackerManager.trackEvent(TrackEvent.HOME_PLATFORM_SELECT_OTHER)
                appCacheData.set("from_page" to PlatformActionFromPage.PlatformLoginDialog())
                navigateTo(path = SEARCH_PLATFORM_ACTIVITY_PATH)
            }
            v.screenOrientationGroup.setOnCheckedChangeListener(OrientationChangeListener(v, this))
        }
    }

    // Enables "go live" only for a logged-in selection; optionally opens the login page otherwise.
    private fun updateGoLiveState(binding: FragmentSelectPlatformBinding, needLogin: Boolean) {
        // Only the first ticked item counts. Example: ticking a logged-out platform disables the
        // button and routes it to login, while ticking a logged-in one enables the button and
        // resyncs the rotation buttons.
        val selectedPlatform = platformAdapter.data.firstOrNull { it.isSelected }
        binding.goLiveText.isEnabled = (selectedPlatform != null && selectedPlatform.isLogin)
        binding.goLiveText.setEnabledStyle((selectedPlatform != null && selectedPlatform.isLogin))
        val isLogin = (selectedPlatform != null && selectedPlatform.isLogin)
        if (needLogin && !isLogin) {
            appCacheData.set("extras_platform_data" to selectedPlatform, "event_type" to WebEvent.TO_LOGIN)
            navigateTo(path = WEB_MAIN_ACTIVITY_PATH)
        }
        if (isLogin) {
            syncScreenRotation()
        }
    }

    /**
     * Enables every orientation button, then checks the landscape or portrait button that matches
     * StreamParameters.rotation.
     */
    private fun syncScreenRotation() {
        with(binding.screenOrientationGroup) {
            repeat(childCount) { i -> getChildAt(i).isEnabled = true }
            check(
                when (StreamParameters.rotation) {
                    Rotation.LANDSCAPE -> R.id.rbtn_landscape
                    Rotation.PORTRAIT -> R.id.rbtn_portrait
                },
            )
        }
    }

    private fun toGoLive() {
        // Takes the adapter selection when one is ticked; otherwise keeps the platform saved by initData.
        if (selectedPlatform == null || platformAdapter.data.any { it.isSelected }) {
            selectedPlatform = platformAdapter.data.firstOrNull { it.isSelected }
        }
        // Nothing happens unless the platform is Twitch or isLoggedIn() is true.
        if (PlatformHelper.isTwitch(selectedPlatform?.platformName) || isLoggedIn()) {
            if (selectedPlatform != null && selectedPlatform?.isLogin == true) {
                TrackerManager.trackEvent(TrackEvent.HOME_PLATFORM_SELECT_NEXT, selectedPlatform?.platformName ?: "")
                // Re-reads the adapter selection just before it is cached with the navigation
                // extras.
                selectedPlatform = platformAdapter.data.firstOrNull { it.isSelected }
                LogKit.forest.d("SelectPlatformFragment", "goNext PlatformInfo: ${selectedPlatform.toJson()}")
                appCacheData.set(
                    "extras_platform_data" to selectedPlatform,
                    "action_type" to WebEvent.LIVE_NEXT,
                    "extras_screen_rotation" to StreamParameters.rotation,
                )
                navigate(AppNavigation.LiveStreamNext)
            } else {
                // Reached when the Twitch or login gate passes but the chosen platform is absent
                // or not logged in.
                appCacheData.set("extras_platform_data" to selectedPlatform, "event_type" to WebEvent.TO_LOGIN)
                navigateTo(path = WEB_MAIN_ACTIVITY_PATH)
            }
        }
    }

    companion object {
        /**
         * Route paths passed to navigateTo for the web login page and the platform search screen.
         */
        private const val WEB_MAIN_ACTIVITY_PATH = "/platform/ui/activity/WebMainActivity"
        private const val SEARCH_PLATFORM_ACTIVITY_PATH = "/platform/ui/dialog/SearchPlatformActivity"
    }
}
