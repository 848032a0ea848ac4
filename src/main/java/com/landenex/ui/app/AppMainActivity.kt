/*
 * Hosts a navigation graph and a bottom sheet that holds the live web page, and moves between
 * screens in answer to three inputs: permission events from SharedFlowBus, side effects from the
 * web view model, and AppNavigation events delivered through an EventBus subscriber. Permission
 * events choose between the stream preview and the permission tips page, while web side effects
 * only expand or hide the sheet. Navigation events first adjust screen orientation from cached
 * flags and then go to AppMainViewModel, which picks the graph action. The nav controller and the
 * sheet behavior are resolved lazily on first use, because neither view exists while the activity
 * is being constructed.
 */
package com.landenex.ui.app

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.allania.landenex.event.PermissionEvent
import com.allania.landenex.livestream.Rotation
import com.allania.landenex.livestream.StreamParameters
import com.allania.landenex.ui.liveweb.LiveWebSideEffect
import com.allania.landenex.ui.liveweb.MainWebViewFragment
import com.allania.landenex.ui.liveweb.MainWebViewViewModel
import com.allania.landenex.ui.liveweb.StreamInfo
import com.landenex.R
import com.landenex.databinding.ActivityAppMainBinding
import com.cylalia.base.utils.LogKit
import com.cylalia.base.utils.SharedFlowBus
import com.cylalia.buzzee.common.ktx.disguisePreview
import com.cylalia.buzzee.common.ktx.hasCameraAndAudioPermission
import com.cylalia.buzzee.common.ktx.isToDisguise
import com.cylalia.buzzee.common.ktx.toJson
import com.cylalia.buzzee.common.navgation.AppNavigation
import com.cylalia.buzzee.common.ui.mvi.BaseActivity
import com.cylalia.buzzee.wear_data.app.appCacheData
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.orbitmvi.orbit.viewmodel.observe

@Route(path = "/app/activity/AppMainActivity")
class AppMainActivity : BaseActivity<ActivityAppMainBinding>() {

    private val webViewModel: MainWebViewViewModel by viewModel()
    private val appMainViewModel: AppMainViewModel by viewModels()
    
    /**
     * The layout must put a NavHostFragment at nav_app_main, or this cast throws on first use.
     */
    private val navControllerLazy = lazy { (supportFragmentManager.findFragmentById(R.id.nav_app_main) as NavHostFragment).navController }
    private val bottomSheetBehaviorLazy = lazy { BottomSheetBehavior.from(bindingDelegate.get().bottomSheetContainer) }
    
    override fun initData(intent: Bundle?) {
        // The subscription is bound to this activity's lifecycle, and permissions are checked
        // again when each event arrives rather than read from the event.
        SharedFlowBus.observeEvent(PermissionEvent::class.java)
            .observe(this) { permissionEvent ->
                LogKit.d("observeOn ${PermissionEvent::class.simpleName}: ${permissionEvent.toJson()}")
                if (hasCameraAndAudioPermission()) {
                    getNavController().navigate(R.id.action_to_previewStream)
                } else {
                    getNavController().navigate(R.id.permissionTips)
                }
            }
        // Passing a null state handler means only side effects are observed here, and any side
        // effect other than the two sheet states is ignored.
        webViewModel.observe(this, state = null, sideEffect = { sideEffect ->
            LogKit.d("AppMainActivity webViewModel sideEffect: $sideEffect")
            when (sideEffect) {
                LiveWebSideEffect.BehaviorStateExpanded -> {
                    bottomSheetBehaviorLazy.value.state = BottomSheetBehavior.STATE_EXPANDED
                }

                LiveWebSideEffect.BehaviorStateHidden -> {
                    bottomSheetBehaviorLazy.value.state = BottomSheetBehavior.STATE_HIDDEN
                }

                else -> {}
            }
        })
        // The sheet holds the live web page, which reads the web view model made just above; a
        // recreated activity gets its page back from the saved state.
        if (intent == null) {
            supportFragmentManager.beginTransaction().replace(R.id.bottom_sheet_container, MainWebViewFragment()).commit()
        }
    }

    override fun initView() {
        window?.decorView?.let {
            disguisePreview(it)
        }
        // The sheet starts hidden and is opened only by a BehaviorStateExpanded side effect.
        bottomSheetBehaviorLazy.value.state = BottomSheetBehavior.STATE_HIDDEN
        
        // With permission, the preview opens unless isToDisguise() is true. Without it, the
        // current entry is popped first, so the tips page sits alone on the stack and Back leaves
        // the activity.
        if (hasCameraAndAudioPermission()) {
            if (!isToDisguise()) {
                getNavController().navigate(R.id.action_to_previewStream)
            }
        } else {
            getNavController().popBackStack()
            getNavController().navigate(R.id.permissionTips)
        }
    }

    override fun initListener() {
        bottomSheetBehaviorLazy.value.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                LogKit.d("AppMainActivity onStateChanged : $newState")
            }
        })
        getNavController().addOnDestinationChangedListener { _, destination, _ ->
            LogKit.d("AppMainActivity addOnDestinationChangedListener : $destination")
        }
    }

    /** The toolbar's up action goes up the navigation graph. */
    override fun onSupportNavigateUp(): Boolean {
        return getNavController().navigateUp() || super.onSupportNavigateUp()
    }

    private fun getNavController() = navControllerLazy.value

    /** Back pops the navigation graph; at its start destination it leaves the activity. */
    @SuppressLint
    override fun onBackPressed() {
        // With a single entry on the stack, previousBackStackEntry is null and the activity
        // handles Back itself. With two entries, the top one is popped; if popping fails, the
        // activity handles Back as well.
        if (getNavController().previousBackStackEntry == null || !getNavController().popBackStack()) super.onBackPressed()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppNavigationEvent(appNavigation: com.cylalia.buzzee.common.navgation.AppNavigation) {
        // Any cached Boolean, even false, triggers the portrait reset. Clearing the key afterwards
        // makes the reset happen only once per stored flag.
        if (appNavigation == AppNavigation.HomeMain) {
            val isLandscape = appCacheData.get("CANCEL_LIVING_IS_LANDSCAPE") as? Boolean
            if (isLandscape != null) {
                // Setting the orientation can throw. The failure is swallowed so the rotation and
                // cache updates below still run.
                runCatching {
                    this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
                StreamParameters.rotation = Rotation.PORTRAIT
                appCacheData.clear("CANCEL_LIVING_IS_LANDSCAPE")
            }
        }
        val streamInfo = appCacheData.get("extras_stream_info") as? StreamInfo
        if (streamInfo != null) {
            LogKit.d("AppMainActivity StreamInfo : $streamInfo")
            LogKit.d("AppMainActivity StreamInfo rotation : ${streamInfo.rotation}")
            // The decision reads the global StreamParameters.rotation, and streamInfo.rotation is
            // only logged. For a HomeMain event that has just been reset to PORTRAIT above, this
            // branch is skipped.
            if (StreamParameters.rotation == Rotation.LANDSCAPE) {
                runCatching {
                    this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
                // Popping up to homeMain inclusively removes any existing homeMain entry, so the
                // stack holds one copy after navigating.
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(R.id.homeMain, true, false)
                    .build()
                getNavController().navigate(
                    R.id.homeMain,
                    null,
                    navOptions
                )
            }
        }
        // This runs for every event, after the orientation handling above.
        appMainViewModel.observeAppNavigation(
            appNavigation = appNavigation, navController = getNavController()
        )
    }
}
