/*
 * Runs the app's home screen: a toolbar, a bottom navigation bar that drives a nested navigation
 * graph, a strip of connected toys and an avatar header. initView sets up navigation and the toy
 * strip, injects web scripts, starts the upgrade check and connects the socket client, either from
 * a cached config or from one fetched once. initObserver re-renders the avatar and toys from
 * MainViewModel and ToyViewModel state, and initData shows upgrade dialogs. Each time the screen
 * returns, onResume reloads the user and toy data and shows the tips held in appCacheData.
 */
package com.landenex.home.ui.main

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.allania.btservice.ToyModel
import com.allania.landenex.socketio.link.CLinkSocketIoClient
import com.allania.landenex.ui.dialog.controllink.ClinkViewModel
import com.allania.landenex.ui.web.WebJsInjectManager
import com.landenex.home.R
import com.landenex.home.databinding.FragmentHomeMainBinding
import com.cylalia.base.utils.LogKit
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.event.NewDeviceEvent
import com.cylalia.buzzee.common.event.ToyEventEnum
import com.cylalia.buzzee.common.ktx.Toy
import com.cylalia.buzzee.common.ktx.hideView
import com.cylalia.buzzee.common.ktx.isLoggedIn
import com.cylalia.buzzee.common.ktx.isValid
import com.cylalia.buzzee.common.ktx.navigateTo
import com.cylalia.buzzee.common.ktx.setClickListener
import com.cylalia.buzzee.common.ktx.toJson
import com.cylalia.buzzee.common.manager.TrackerManager
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.cylalia.buzzee.common.navgation.AppNavigation
import com.cylalia.buzzee.common.navgation.navigate
import com.cylalia.buzzee.common.repository.ClinkRepository
import com.cylalia.buzzee.common.ui.dialog.showLoginTips
import com.cylalia.buzzee.common.ui.mvi.BaseMviFragment
import com.cylalia.buzzee.common.utils.ImageUtil
import com.cylalia.buzzee.common.viewmodel.AppUpgradeViewModel
import com.cylalia.buzzee.common.viewmodel.toy.ToyViewModel
import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.app.appCacheData
import com.cylalia.buzzee.wear_data.tracker.PageTrackEvent
import com.cylalia.buzzee.wear_data.tracker.RemoveDisguiseType
import com.cylalia.buzzee.wear_data.tracker.TrackEvent
import com.cylalia.buzzee.wear_data.enums.NewDevicePage
import com.cylalia.buzzee.wear_data.user.bean.ClinkSocketBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.orbitmvi.orbit.viewmodel.observe

class HomeMainFragment : BaseMviFragment<FragmentHomeMainBinding>() {

    val clinkViewModel: ClinkViewModel by activityViewModel()
    val mainViewModel: MainViewModel by viewModel()
    val toyViewModel: ToyViewModel by viewModel()
    val appUpgradeViewModel: AppUpgradeViewModel by viewModel()
    val clinkRepository: ClinkRepository by inject()
    /**
     * The lookup needs the child NavHostFragment to exist already, so the first read must come
     * after the view is inflated; initView is that first read. The cast throws if that id holds
     * another kind of fragment.
     */
    private val navController by lazy {
        (childFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment).navController
    }

    /**
     * Runs once per fragment instance, when it is constructed, not each time its view is created.
     */
    init {
        TrackerManager.trackPageIn(PageTrackEvent.HOME)
    }


    override fun initListener() {
        binding.ivHeader.setClickListener {
            navigateTo("/home/MineActivity")
        }
        binding.tvAddCamSitesTips.setClickListener {
            hideView(binding.tvAddCamSitesTips)
        }
        binding.tvToy.setClickListener {
            // Tapping the toy label does something only when no toy is connected: it records the
            // tap and posts a search-toys event tagged as coming from settings.
            if (Toy.getConnectedToys().isEmpty()) {
                TrackerManager.trackEvent(TrackEvent.SETTINGS_DEVICE_NEW)
                WearUtil.postEvent(NewDeviceEvent(ToyEventEnum.SEARCH_TOYS, NewDevicePage.SETTINGS))
            }
        }
    }

    override fun initView() {
        // The graph is set before the destination listener below is added, so the listener runs at
        // once for the start destination and the title is filled on first show.
        navController.setGraph(R.navigation.home_navigation)  // 设置 Graph
        // Both tabs are top-level destinations, so the toolbar shows no Up arrow on either of
        // them. The fallback returns false, so Up is not handled beyond the graph.
        val appBarConfiguration = AppBarConfiguration(
            setOf(R.id.navigation_home, R.id.navigation_setting), fallbackOnNavigateUpListener = { false }
        )
        NavigationUI.setupWithNavController(binding.toolbar, navController, appBarConfiguration)

        // A null tint list keeps each icon's own colours instead of tinting them.
        binding.navView.itemIconTintList = null
        //监听tab切换
        navController.addOnDestinationChangedListener { _, destination, _ ->
            binding.tvTitle.text = destination.label
        }
        binding.navView.setOnItemSelectedListener(::onNavItemSelected)

        // Fills the toy strip once at start; later refreshes come from the toyViewModel observer.
        lifecycleScope.launch {
            binding.topToyView.showToys(Toy.getConnectedToys())
        }
        binding.topToyView.onToyClick = {
            navigateTo("/toy/activity/MyToysActivity")
        }
        binding.topToyView.onShowAllToysClick = {
            navigateTo("/toy/activity/MyToysActivity")
        }
        binding.topToyView.onAddToyClick = {
            navigateTo("/toy/activity/MyToysActivity")
        }
        lifecycleScope.launch(Dispatchers.IO) {
            WebJsInjectManager.injectWebJs(requireActivity())
            // A null stored version is treated like an empty one, so checkWebJsUpdate runs only
            // when some version has been stored.
            val hlsVersion = MMKVStore.hlsVersion ?: ""
            if (hlsVersion.isNotEmpty()) {
                WebJsInjectManager.checkWebJsUpdate()
            }
        }
        appUpgradeViewModel.checkAppUpgrade()
        val userLoginBean = WearData.instance.userSession.userLoginBean
        // The socket config is fetched only when none is cached and a user is logged in. The
        // result is stored and connected on the main thread once it arrives.
        if (userLoginBean.clinkSocketBean == null && isLoggedIn()) {
            lifecycleScope.launch(Dispatchers.IO) {
                // Only the first emission is read. A failure, or a null config, connects nothing.
                clinkRepository.getConfigCam().first().onSuccess {
                    if (it != null) {
                        lifecycleScope.launch(Dispatchers.Main) {
                            val socketBean = ClinkSocketBean(it.socketIoPath, it.cam_socktio_url)
                            userLoginBean.clinkSocketBean = socketBean
                            CLinkSocketIoClient.instance.connect(socketBean)
                        }
                    }
                }
            }
        }
        // On the fetch path this is still null at this point and is skipped, so the socket is
        // connected once, either here from the cache or later when the fetch returns.
        userLoginBean.clinkSocketBean?.let {
            CLinkSocketIoClient.instance.connect(it)
        }
    }

    /**
     * Go Live returns false, so the bottom bar does not mark it selected and the current tab stays
     * highlighted. Other items go to NavigationUI, and super.onOptionsItemSelected is tried when
     * no destination matches.
     */
    fun onNavItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.navigation_go_live) {
            clickAndjumpStreamPlatForm()
            return false
        }
        return NavigationUI.onNavDestinationSelected(item, navController) || super.onOptionsItemSelected(item)
    }

    // Go Live: ask for login first, otherwise open the platform selection
    private fun clickAndjumpStreamPlatForm() {
        if (!isLoggedIn()) {
            navigate(AppNavigation.Login)
        } else {
            onGoLiveClicked(binding.llGoLive)
            navigate(AppNavigation.SelectPlatform)
        }
    }

    private fun onGoLiveClicked(view: View) = TrackerManager.trackEvent(TrackEvent.HOME_GO_LIVE)

    override fun initObserver() {
        // The avatar is loaded only when a user is logged in and avatarToB is not empty. The path
        // is appended to WearUtil.baseUrl with no separator added. In every other case the default
        // account icon is shown.
        mainViewModel.observe(this, state = {
            val loginBean = it.userLogin

            if (isLoggedIn()) {
                val headUrl = loginBean?.userInfoBean?.avatarToB ?: ""
                if (headUrl.isNotEmpty()) {
                    "${WearUtil.baseUrl}$headUrl".let {
                        LogKit.d("headUrl: $it")
                        ImageUtil.loadImage(this.requireContext(), it, binding.ivHeader,R.mipmap.icon_default_setting_account)
                    }
                } else {
                    binding.ivHeader.setImageResource(R.mipmap.icon_default_setting_account)
                }
            } else {
                binding.ivHeader.setImageResource(R.mipmap.icon_default_setting_account)
            }
            if (it.forbiddenUse is ForbiddenUse.Banned) {
                navigateTo("/app/activity/ForbiddenUseActivity")
            }
        }, sideEffect = {
            if (it == MainSideEffect.OnLogout) {
                mainViewModel.loadUser()
            }
        })

        // The emitted state is only logged. The strip is re-read from Toy.getConnectedToys on each
        // emission.
        toyViewModel.observe(this, state = {
            LogKit.d("LiveStreamNextDialog toyStateRender toyName:${it.toyProfile?.name}  toyStatus: ${toJson(it.toyStatus)}")
            binding.topToyView.showToys(Toy.getConnectedToys())
        })
    }


    override fun initData(savedInstanceState: Bundle?) {
        // The observer is active from CREATED rather than STARTED. runCatching absorbs the
        // exception requireActivity throws when the fragment is detached, and isValid is checked
        // before supportFragmentManager is used.
        appUpgradeViewModel.observe(this, lifecycleState = Lifecycle.State.CREATED, state = { state ->
            runCatching { this.requireActivity() }.onSuccess {
                if (it.isValid()) {
                    AppUpgradeViewModel.showUpgrade(state.appUpgrade, 1, it.supportFragmentManager)
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // The user is reloaded on every resume; toy data is requested only for a logged-in user.
        mainViewModel.loadUser()
        if (isLoggedIn()) {
            ToyModel.requestToyData()
        }
        val showTips = appCacheData.get("home_rules_setting_tips") as? Boolean
        // The tip is visible only when the cached value is exactly Boolean true. A missing value
        // or any other type hides it.
        binding.tvAddCamSitesTips.isVisible = showTips == true

        (appCacheData.get("connect_app_to_disguise") as? RemoveDisguiseType)?.let {
            appCacheData.set("extras_action_to_login" to it)
            showLoginTips(requireContext(), parentFragmentManager)
        }

    }

}
