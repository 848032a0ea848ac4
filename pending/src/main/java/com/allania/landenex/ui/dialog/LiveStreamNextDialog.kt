package com.allania.landenex.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.allania.landenex.R
import com.allania.landenex.databinding.DialogFragmentLiveStreamNextBinding
import com.allania.landenex.event.WebEvent
import com.allania.landenex.ui.liveweb.LiveWebSideEffect
import com.allania.landenex.ui.liveweb.MainWebViewViewModel
import com.allania.landenex.utils.PlatformHelper
import com.cylalia.buzzee.common.entity.PlatformInfo
import com.cylalia.buzzee.common.ktx.onClick
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * The go-live steps over the broadcast screen: hands the platform (argument extras_platform_data)
 * to the live web page with the event in action_type, shows each step, and enables start once the
 * stream key is ready; start sends GO_LIVE, back sends UNDEFINED.
 */
class LiveStreamNextDialog : DialogFragment() {
    val mainWebViewModel: MainWebViewViewModel by activityViewModel()
    var platformInfo: PlatformInfo? = null
    private lateinit var binding: DialogFragmentLiveStreamNextBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogFragmentLiveStreamNextBinding.inflate(inflater, container, false)
        return binding.root
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        platformInfo = arguments?.getSerializable("extras_platform_data") as? PlatformInfo
        val event = arguments?.getSerializable("action_type") as? WebEvent ?: WebEvent.LIVE_NEXT
        binding.tvUsername.text = platformInfo?.account ?: ""
        binding.ivLoadingState.setImageResource(PlatformHelper.getPlatformIcon(platformInfo?.platformName ?: ""))
        binding.tvStart.isEnabled = false
        binding.ivNavBack.onClick { DialogButtonListener(this, 1).onCancel() }
        binding.tvStart.onClick {
            mainWebViewModel.updateStreamInfo(WebEvent.GO_LIVE, platformInfo)
            dismissAllowingStateLoss()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            mainWebViewModel.sideEffects.collect { effect ->
                when (effect) {
                    is LiveWebSideEffect.StreamStatus -> binding.tvLiveStreamTitle.setText(
                        if (effect.status == "stream_key") R.string.stream_toast_getting_stream_key else R.string.stream_preparing_for_streaming
                    )
                    LiveWebSideEffect.StreamReady -> {
                        binding.tvLiveStreamTitle.setText(R.string.stream_toast_connected)
                        binding.tvStart.isEnabled = true
                    }
                    else -> {}
                }
            }
        }
        mainWebViewModel.updateStreamInfo(event, platformInfo)
    }
}
