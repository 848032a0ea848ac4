/*
 * A full-screen dialog, dimmed by half, that shows the chosen platform's icon and account. Its
 * title and Start button follow the activity's RTMP state, and Start asks the shared
 * MainWebViewViewModel to go live with that platform. All wiring happens in build: the layout is
 * set, then onView binds the views and observes rtmpSuccess with the dialog as lifecycle owner.
 * The orientation group and the back arrow hand off to OrientationCheckListener and
 * DialogButtonListener.
 */
package com.allania.landenex.ui.dialog

import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.activityViewModels
import com.allania.landenex.R
import com.allania.landenex.databinding.DialogFragmentLiveStreamNextBinding
import com.allania.landenex.event.WebEvent
import com.allania.landenex.ui.liveweb.MainWebViewViewModel
import com.cylalia.buzzee.common.entity.PlatformInfo
import com.cylalia.buzzee.common.ktx.getApplication
import com.cylalia.buzzee.common.ktx.getColorCompat
import com.cylalia.buzzee.common.ktx.getPlatformIconRes
import com.cylalia.buzzee.common.ui.dialog.BaseDialogFragment
import com.cylalia.buzzee.common.ui.dialog.onBindingView
import com.cylalia.buzzee.common.ui.dialog.WindowParam

/**
 * The last step before going live on a platform (arguments extras_platform_data, action_type):
 * the platform and account, the screen orientation, and Start, which sends GO_LIVE for the
 * platform to the activity's web view model. Back sends UNDEFINED and closes.
 */
@WindowParam(fillWidth = true, fillHeight = true, dimAmount = 0.5f)
class LiveStreamNextDialog : BaseDialogFragment() {
    val mainWebViewModel: MainWebViewViewModel by activityViewModels()
    /**
     * Read from the arguments on every access. It is null when the argument is absent or is not a
     * PlatformInfo; then the icon and account keep their layout values and Start sends null.
     */
    val platformInfo: PlatformInfo? get() = arguments?.getSerializable("extras_platform_data") as? PlatformInfo
    /**
     * Loaded from the context on first access, not when the dialog is created.
     */
    val loadingAnimation: Lazy<Animation> = lazy { AnimationUtils.loadAnimation(requireContext(), R.anim.anim_loading) }

    override fun build() {
        setLayoutProvider { R.layout.dialog_fragment_live_stream_next }
        onView {
            onBindingView<DialogFragmentLiveStreamNextBinding>(this) {
                platformInfo?.let {
                    ivPlatform.setImageResource(getPlatformIconRes(it.platformName))
                    tvUsername.text = it.account
                }
                // Null counts as false. False shows the getting-stream-key title and disables
                // Start, and true shows the connected title and enables it.
                mainWebViewModel.rtmpSuccess.observe(this@LiveStreamNextDialog) { success ->
                    updateStatusText(this, if (success == true) "connected" else "stream_key")
                    setStartButtonEnabled(this, success == true)
                }
                rgScreenOrientation.setOnCheckedChangeListener(OrientationCheckListener(1, this, this@LiveStreamNextDialog))
                ivNavBack.setOnClickListener { DialogButtonListener(this@LiveStreamNextDialog, 1).onCancel() }
                // dismissAllowingStateLoss closes the dialog even when its state has already been
                // saved.
                tvStart.setOnClickListener {
                    mainWebViewModel.updateStreamInfo(WebEvent.GO_LIVE, platformInfo)
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    /**
     * Maps a status word to a title string, and any word not listed falls back to the preparing
     * text. The observer above passes only "connected" and "stream_key".
     */
    fun updateStatusText(binding: DialogFragmentLiveStreamNextBinding, status: String) {
        binding.tvLiveStreamTitle.text = getApplication().getString(
            when (status) {
                "connecting" -> R.string.stream_toast_connecting
                "connected" -> R.string.stream_toast_connected
                "stream_key" -> R.string.stream_toast_getting_stream_key
                else -> R.string.stream_preparing_for_streaming
            }
        )
    }

    companion object {
        /**
         * Needs only the binding. Clickability, enabled state, text colour and background switch
         * together, so the button looks the way it behaves.
         */
        fun setStartButtonEnabled(binding: DialogFragmentLiveStreamNextBinding, enable: Boolean) = binding.tvStart.run {
            isClickable = enable
            isEnabled = enable
            setTextColor(getColorCompat(if (enable) R.color.white else R.color.white20))
            setBackgroundResource(if (enable) R.drawable.common_shape_base_btn_enble else R.drawable.common_shape_base_btn_disable)
        }
    }
}
