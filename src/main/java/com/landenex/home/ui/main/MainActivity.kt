/*
 * Hosts the home screen: a toolbar and bottom navigation bound to a nav graph, an avatar header, a
 * strip of connected toys and a dismissable tips banner. `initView` sets up navigation and the toy
 * strip's callbacks. `initListener` subscribes to two Orbit view models whose states redraw the
 * header and toy strip. Each `onResume` reapplies the ban check, reloads the user (which feeds the
 * header through the state observer), requests toy data when logged in, and reads cached flags for
 * the banner and the login tips dialog.
 */
package com.landenex.home.ui.main

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.alibaba.android.arouter.facade.annotation.Route
import com.component.dxdtxutils.lib.DXDtxUtils
import com.allania.btservice.ToyModel
import com.allania.landenex.ui.web.WebJsInjectManager
import com.landenex.home.R
import com.landenex.home.databinding.ActivityMainBinding
import com.cylalia.base.utils.LogKit
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.forbidden.ForbiddenKit
import com.cylalia.buzzee.common.ktx.Toy
import com.cylalia.buzzee.common.ktx.isLoggedIn
import com.cylalia.buzzee.common.ktx.navigateTo
import com.cylalia.buzzee.common.ktx.setOnSingleClickListener
import com.cylalia.buzzee.common.ktx.toJson
import com.cylalia.buzzee.common.ktx.gone
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.cylalia.buzzee.common.ui.dialog.showLoginTips
import com.cylalia.buzzee.common.ui.mvi.BaseActivity
import com.cylalia.buzzee.common.utils.ImageUtil
import com.cylalia.buzzee.common.viewmodel.toy.ToyState
import com.cylalia.buzzee.common.viewmodel.toy.ToyViewModel
import com.cylalia.buzzee.wear_data.app.appCacheData
import com.cylalia.buzzee.wear_data.tracker.RemoveDisguiseType
import app.input.AppHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.orbitmvi.orbit.viewmodel.observe

/**
 * ARouter registers the activity under this path, so it can be opened by path string the same way
 * this class opens other screens.
 */
@Route(path = "/home/MainActivity")
class MainActivity : BaseActivity<ActivityMainBinding>() {

    /**
     * Both view models come from Koin and are scoped to this activity.
     */
    private val mainViewModel: MainViewModel by viewModel()
    private val toyViewModel: ToyViewModel by viewModel()

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initListener() {

        // 首页viewModel事件处理
        mainViewModel.observe(
            lifecycleOwner = this,
            sideEffect = {
                when (it) {
                    // Reloading the user emits a new state. The header then redraws, and because
                    // it checks `isLoggedIn()` rather than the state, a logged-out user gets the
                    // default icon.
                    MainSideEffect.OnLogout -> {
                        mainViewModel.loadUser()
                    }
                }
            },
            state = {
                val userInfoUiState = it.userLogin
                if (isLoggedIn()) {
                    // A null user or a null bean gives an empty string, which falls through to the
                    // default icon.
                    val headUrl = userInfoUiState?.let { u ->
                        u.userInfoBean?.avatarToB
                    }.orEmpty()
                    if (headUrl.isNotEmpty()) {
                        // The base URL and avatar path are joined with no separator, so one of
                        // them must supply the slash.
                        val url = "${WearUtil.baseUrl}$headUrl"
                        LogKit.d("headUrl: $url")
                        ImageUtil.loadImage(
                            this,
                            url,
                            binding.ivHeader,
                            R.mipmap.icon_default_setting_account
                        )
                    } else
                        binding.ivHeader.setImageResource(R.mipmap.icon_default_setting_account)
                } else
                    binding.ivHeader.setImageResource(R.mipmap.icon_default_setting_account)

                if (it.forbiddenUse is ForbiddenUse.Banned) {
                    // This runs on every state delivered while `Banned`, so each new state opens
                    // the forbidden page again.
                    navigateTo(path = "/app/activity/ForbiddenUseActivity")
                }
            }
        )

        // toyViewModel 不同事件的处理
        toyViewModel.observe(
            lifecycleOwner = this,
            state = { state: ToyState ->
                val toyName = state.toyProfile?.name
                val toyStatus = state.toyStatus
                LogKit.d("LiveStreamNextDialog toyStateRender toyName:$toyName  toyStatus: ${toyStatus.toJson()}")
                binding.topToyView.showToys(Toy.getConnectedToys())
            }
        )
    }

    override fun initView() {
        val navController = findNavController(R.id.nav_host_fragment_activity_main)
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        val setOf = setOf(
            R.id.navigation_home,
            R.id.navigation_setting
        )
        // Home and settings are top-level destinations, so they show no up arrow. The fallback
        // returning false leaves navigate-up outside the graph unhandled.
        val appBarConfiguration = AppBarConfiguration.Builder(setOf)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
        setSupportActionBar(binding.toolbar)
        setupActionBarWithNavController(navController, appBarConfiguration)
        binding.navView.apply {
            setupWithNavController(navController)
            // A null tint keeps the menu icons' own colors instead of tinting them.
            itemIconTintList = null
        }
        // Keeps the toolbar title in step with each destination change.
        navController.addOnDestinationChangedListener(DestinationTitleListener(this, 1))

        // This replaces the selection listener installed by `setupWithNavController`. An item
        // counts as selected only when `onNavDestinationSelected` reports that navigation
        // succeeded.
        binding.navView.setOnItemSelectedListener {
            NavigationUI.onNavDestinationSelected(it, navController)
        }

        binding.apply {
            // Paints the toy strip once before any toy state arrives. Later redraws come from the
            // toy state observer, which also reads `Toy.getConnectedToys()` rather than the state
            // itself.
            lifecycleScope.launch {
                topToyView.showToys(Toy.getConnectedToys())

            }

            topToyView.apply {
                // All three toy-strip callbacks open the same toy management page.
                onToyClick = {
                    // Open toy management page
                    navigateTo(path = "/toy/activity/MyToysActivity")
                }

                onShowAllToysClick = {
                    // Open toy management page
                    navigateTo(path = "/toy/activity/MyToysActivity")
                }

                onAddToyClick = {
                    // Open toy management page
                    navigateTo(path = "/toy/activity/MyToysActivity")
                }
            }

            // Runs off the main thread. The update check is made only when a web JS version has
            // already been stored.
            lifecycleScope.launch(Dispatchers.IO) {
                WebJsInjectManager.injectWebJs(this@MainActivity)
                if (MMKVStore.webJsVersion.orEmpty().isNotEmpty()) {
                    WebJsInjectManager.checkWebJsUpdate()
                }
            }
            LogKit.d("changeit: ${DXDtxUtils.b("changeit")}")
        }

    }

    override fun initObserver() {
        binding.ivHeader.setOnSingleClickListener {
            navigateTo(path = "/home/MineActivity")
        }
        binding.tvAddCamSitesTips.setOnSingleClickListener {
            binding.tvAddCamSitesTips.gone()
        }
    }

    override fun onResume() {
        super.onResume()

        // Reads the ban flag from the launching intent on each resume, not only on creation.
        ForbiddenKit.applyForbiddenUse(intent)
        // 刷新用户信息
        mainViewModel.loadUser()
        if (isLoggedIn()) {
            ToyModel.requestToyData()
        }
        // A missing or non-Boolean entry hides the banner; only `true` shows it.
        val showHomeSetRuleTips = appCacheData.get("home_rules_setting_tips") as? Boolean
        binding.tvAddCamSitesTips.visibility = if (showHomeSetRuleTips == true) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The cached value must be a `RemoveDisguiseType`. It is copied under
        // `extras_action_to_login` before the login tips dialog is shown.
        appCacheData.get("connect_app_to_disguise")?.let { pair ->
            (pair as? RemoveDisguiseType)?.let {
                appCacheData.set("extras_action_to_login" to it)
                showLoginTips(this, supportFragmentManager)
            }
        }
    }

    /**
     * The three keyboard overrides delegate directly to `AppHelper`.
     */
    override fun hideKeyboard(view: View?) {
        AppHelper.hideKeyboard(view)
    }

    override fun showKeyboard(view: View?) {
        AppHelper.showKeyboard(view)
    }

    override fun toggleSoftInput(view: View?) {
        AppHelper.toggleKeyboard(view)
    }

    /**
     * Click handling is left empty; views here use single-click listeners instead.
     */
    override fun onClick(v: View?) {

    }
}
