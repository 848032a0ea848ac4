/*
 * Shows the camera preview of the activity's LiveStreamViewModel and starts going live through
 * PreviewStreamViewModel, whose state and side effects drive the screen. A go-live tap hands the
 * current platform to the view model, and its RealGoLive effect forwards it to
 * MainWebViewViewModel as LIVE_NEXT. LIVE_NEXT and GOTO_LIVE_ROOM states swap the button for a
 * waiting text, and GO_LIVE navigates to the RTMP screen. Stream info comes from the app cache or
 * from the web view model, depending on the previous back-stack destination.
 */
package com.allania.landenex.ui.preview

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.allania.landenex.R
import com.allania.landenex.databinding.FragmentPreviewStreamBinding
import com.allania.landenex.event.WebEvent
import com.allania.landenex.livestream.LiveStreamViewModel
import com.allania.landenex.ui.liveweb.MainWebViewViewModel
import com.allania.landenex.ui.liveweb.StreamInfo
import com.cylalia.buzzee.common.ktx.navigateTo
import com.cylalia.buzzee.common.ktx.onClick
import com.cylalia.buzzee.common.navgation.AppNavigation
import com.cylalia.buzzee.common.navgation.navigate
import com.cylalia.buzzee.common.ui.base.BaseFragment
import com.cylalia.buzzee.wear_data.app.getAppCacheData
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.orbitmvi.orbit.viewmodel.observe

/**
 * The preview destination of the app's graph: the camera preview, the go-live button and the
 * go-live check (approval and disguise state) of PreviewStreamViewModel.
 */
class PreviewStreamFragment : BaseFragment<FragmentPreviewStreamBinding>() {

    /**
     * Scoped to this fragment through Koin. The two activity-shared models below outlive it and
     * carry state across screens.
     */
    private val viewModel: PreviewStreamViewModel by viewModel()
    private val liveStreamViewModel by activityViewModels<LiveStreamViewModel>()
    private val mainWebViewModel by activityViewModels<MainWebViewViewModel>()

    override fun createBinding() = FragmentPreviewStreamBinding.inflate(layoutInflater)

    override fun initView() {
        // The preview starts as soon as the view is set up, drawing into the binding's surface
        // view.
        liveStreamViewModel.startPreview(binding.surfaceView)
    }

    override fun initListener() {
        // The platform is read from the latest state at tap time, not captured when the listener
        // is set.
        binding.tvGoLive.onClick { viewModel.goLive(viewModel.container.stateFlow.value.platformInfo) }
        binding.ivNavMore.onClick { navigate(AppNavigation.NavMore) }
        binding.ivMirror.onClick { liveStreamViewModel.switchCamera() }
        binding.tvTutorial.onClick { navigateTo(path = "/platform/ui/activity/TutorialActivity") }
        binding.tvProblem.onClick { navigateTo(path = "/platform/ui/activity/ProblemReportActivity") }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // observe ties both collectors to this fragment's lifecycle. Each state is applied in
        // full, so the waiting text and the button are never both visible.
        viewModel.observe(this, state = { state ->
            // The site is being taken live: the button waits until the broadcast runs.
            val waiting = state.webEvent == WebEvent.LIVE_NEXT || state.webEvent == WebEvent.GOTO_LIVE_ROOM
            binding.tvWaitingLiving.isVisible = waiting
            binding.tvGoLive.isVisible = !waiting
            // The stream Start readied on the live-next screen goes on to the broadcast.
            if (state.webEvent == WebEvent.GO_LIVE) navigate(AppNavigation.RtmpMain)
        }, sideEffect = { effect ->
            when (effect) {
                PreviewSideEffect.ShowLoading -> showLoading()
                PreviewSideEffect.HideLoading -> hideLoading()
                // Going live for real hands the platform to the live web page.
                PreviewSideEffect.RealGoLive ->
                    mainWebViewModel.updateStreamInfo(WebEvent.LIVE_NEXT, viewModel.container.stateFlow.value.platformInfo)
            }
        })
        // Opened by Start on the live-next screen, the preview takes the stream Start cached there
        // (it stays cached after a show, so only that screen's Start hands it on).
        if (findNavController().previousBackStackEntry?.destination?.id == R.id.liveStreamNext)
            (getAppCacheData().get("extras_stream_info") as? StreamInfo)?.let(viewModel::doStreamInfo)
        else mainWebViewModel.streamInfo.observe(this) { it?.let(viewModel::doStreamInfo) }
        // Runs only after the state, side-effect and stream-info handlers above are in place.
        viewModel.verifyAndAutoRemove()
    }
}
