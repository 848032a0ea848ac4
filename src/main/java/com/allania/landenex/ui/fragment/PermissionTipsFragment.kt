/*
 * Shows the camera and microphone permission status as two tappable rows, and restyles each row
 * from the current grant state in initView and again on every onResume. Tapping a row records a
 * tracking event and starts a request chain in which the camera and microphone requests call each
 * other. After one permission is granted, the other is asked for next. When a request is not fully
 * granted and the other permission is already held, XXPermissions.startPermissionActivity is
 * called instead. Grants, and having both permissions on resume, are posted as PermissionEvent on
 * SharedFlowBus from the top activity's lifecycleScope.
 */
package com.allania.landenex.ui.fragment

import android.Manifest
import android.os.Bundle
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.alibaba.android.arouter.facade.annotation.Route
import com.hjq.permissions.XXPermissions
import com.allania.landenex.R
import com.allania.landenex.databinding.FragmentPermissTipsBinding
import com.allania.landenex.event.PermissionEvent
import com.cylalia.base.report.ReportManager
import com.cylalia.base.utils.LogKit
import com.cylalia.base.utils.SharedFlowBus
import com.cylalia.buzzee.common.ktx.adjustStatusBar
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common.ktx.hasCameraAndAudioPermission
import com.cylalia.buzzee.common.ktx.isPermissionGranted
import com.cylalia.buzzee.common.ktx.listToJson
import com.cylalia.buzzee.common.ktx.onSingleClick
import com.cylalia.buzzee.common.ktx.requestPermissionsForFragment
import com.cylalia.buzzee.common.ktx.setDrawableBounds
import com.cylalia.buzzee.common.ktx.topActivity
import com.cylalia.buzzee.common.manager.TrackerManager
import com.cylalia.buzzee.common.ui.base.BaseFragment
import com.cylalia.buzzee.wear_data.tracker.RequestPermission
import com.cylalia.buzzee.wear_data.tracker.TrackEvent
import kotlinx.coroutines.launch

/**
 * 权限描述界面
 */
@Route(path = "/platform/ui/fragment/PermissionTipsFragment")
class PermissionTipsFragment: BaseFragment<FragmentPermissTipsBinding>() {

    /**
     * Left empty because every piece of state on this screen comes from live permission checks in
     * initView and onResume.
     */
    override fun initData(savedInstanceState: Bundle?) {}

    override fun createBinding() = FragmentPermissTipsBinding.inflate(layoutInflater)

    /**
     * Grants are re-read on every resume because the user may come back from a system dialog or
     * settings page with changed permissions.
     */
    override fun onResume() {
        super.onResume()
        LogKit.d("onResume")
        val activity = requireActivity()
        // Any exception thrown while reading permissions or touching the binding is swallowed, so
        // onResume still finishes.
        runCatching {
            updateCameraState(activity.isPermissionGranted(Manifest.permission.CAMERA))
            updateMicrophoneState(activity.isPermissionGranted(Manifest.permission.RECORD_AUDIO))
            if(activity.hasCameraAndAudioPermission()) {
                (topActivity() as? AppCompatActivity)?.lifecycleScope?.launch {
                    SharedFlowBus.getEventFlow(PermissionEvent::class.java).emit(PermissionEvent(3))
                }
            }
        }
    }

    override fun initListener() {
        binding.apply {
            // Both rows send the same HOME_AUTHORIZATION_CAMERA event and differ only by the
            // RequestPermission type passed with it.
            viewCamera.onSingleClick {
                TrackerManager.trackEvent(TrackEvent.HOME_AUTHORIZATION_CAMERA, RequestPermission.CAMERA.type)
                requestCameraPermission()
            }

            viewMicrophone.onSingleClick {
                TrackerManager.trackEvent(TrackEvent.HOME_AUTHORIZATION_CAMERA, RequestPermission.MICROPHONE.type)
                requestRecordAudioPermission()
            }
        }
    }

    /**
     * A granted state gives the dialog background, the enabled text and a full-width label with a
     * success icon. Otherwise the row shows the prompt to enable.
     */
    fun updateCameraState(isSuccess: Boolean){
        binding.apply {
            if(isSuccess){

                viewCamera.setBackgroundResource(R.drawable.common_base_btn_dialog_bg)
                tvCamera.text = getString(R.string.permission_camera_enabled)
                tvCamera.applyTipStyle(RequestPermission.CAMERA,true)

            } else {
                viewCamera.setBackgroundResource(R.drawable.common_shape_base_btn_enble)
                tvCamera.text = getString(R.string.permission_enable_camera)
                tvCamera.applyTipStyle(RequestPermission.CAMERA,false)
            }
        }
    }

    /**
     * Unlike the camera version, this one is wrapped in runCatching, so a failure is held in the
     * returned Result rather than thrown. The callers shown here ignore that Result.
     */
    fun updateMicrophoneState(isSuccess: Boolean): Result<Unit> =kotlin.runCatching {
        binding.apply {

            if(isSuccess){
                viewMicrophone.setBackgroundResource(R.drawable.common_base_btn_dialog_bg)
                tvMicrophone.text = getString(R.string.permission_microphone_enabled)
                tvMicrophone.applyTipStyle(RequestPermission.MICROPHONE,true)
            } else {
                viewMicrophone.setBackgroundResource(R.drawable.common_shape_base_btn_enble)
                tvMicrophone.text = getString(R.string.permission_enable_microphone)
                tvMicrophone.applyTipStyle(RequestPermission.MICROPHONE,false)
            }

        }
    }

    /**
     * Paints the starting state of both rows the same way onResume does, but emits no event.
     */
    override fun initView() {
        view?.let {adjustStatusBar( it) }
        val activity = requireActivity()
        runCatching {
            updateCameraState(activity.isPermissionGranted(Manifest.permission.CAMERA))
            updateMicrophoneState(activity.isPermissionGranted(Manifest.permission.RECORD_AUDIO))
        }
    }

    companion object {
        const val defaultCode = 0

        /**
         * Declared as an extension on the fragment inside the companion, so the two request
         * functions can call each other and reach the fragment's members. A denial only reports an
         * event carrying the doNotAskAgain flag and the permission list as JSON.
         */
        fun PermissionTipsFragment.requestCameraPermission() {
            requestPermissionsForFragment(
                permissions = arrayOf(Manifest.permission.CAMERA),
                onDenied = { permissions: List<String?>, doNotAskAgain: Boolean ->
                    ReportManager.logEvent2("request_camera_denied_event", "doNotAskAgain" to doNotAskAgain, "permissions" to permissions.listToJson())
                },
                onGranted = { _: List<String>, allGranted: Boolean ->
                    if (allGranted) {
                        // A full grant tracks the event, emits PermissionEvent(1) and moves
                        // straight on to the microphone request.
                        TrackerManager.trackEvent(TrackEvent.HOME_AUTHORIZATION_ENABLE, RequestPermission.CAMERA.type)
                        (topActivity() as? AppCompatActivity)?.lifecycleScope?.launch {
                            SharedFlowBus.getEventFlow(PermissionEvent::class.java).emit(PermissionEvent(1))
                        }
                        requestRecordAudioPermission()
                    } else {
                        // When allGranted is false, the next step depends on the microphone. For
                        // example, with the camera not fully granted but the microphone already
                        // held, there is nothing left to ask, so the settings activity is started.
                        // Otherwise the microphone is requested.
                        if (requireActivity().isPermissionGranted(Manifest.permission.RECORD_AUDIO)) {
                            XXPermissions.startPermissionActivity(this)
                        } else {
                            requestRecordAudioPermission()
                        }
                    }
                }
            )
        }

        /**
         * Mirrors the camera request, with the two permissions swapped.
         */
        fun PermissionTipsFragment.requestRecordAudioPermission() {
            requestPermissionsForFragment(
                permissions = arrayOf(Manifest.permission.RECORD_AUDIO),
                onDenied = { permissions: List<String?>, doNotAskAgain: Boolean ->
                    ReportManager.logEvent2("request_record_audio_denied_event", "doNotAskAgain" to doNotAskAgain, "permissions" to permissions.listToJson())
                },
                onGranted = { _: List<String>, shouldReturn: Boolean ->
                    updateMicrophoneState(shouldReturn)
                    if (shouldReturn) {
                        TrackerManager.trackEvent(TrackEvent.HOME_AUTHORIZATION_ENABLE, RequestPermission.MICROPHONE.type)
                        (topActivity() as? AppCompatActivity)?.lifecycleScope?.launch {
                            SharedFlowBus.getEventFlow(PermissionEvent::class.java).emit(PermissionEvent(1))
                        }
                        // a granted camera answers at once and would ask for the microphone again, endlessly
                        if (!application.isPermissionGranted(Manifest.permission.CAMERA)) requestCameraPermission()
                    } else {
                        // The same fallback as on the camera side: if the camera is already held,
                        // the settings activity is started; otherwise the camera is requested.
                        if (requireActivity().isPermissionGranted(Manifest.permission.CAMERA)) {
                            XXPermissions.startPermissionActivity(this)
                        } else {
                            requestCameraPermission()
                        }
                    }
                }
            )
        }


        /**
         * Switches a label between two looks: a centered, wrap-content button, or a full-width,
         * start-aligned row with a success icon on the right.
         */
        fun AppCompatTextView.applyTipStyle(type: RequestPermission, isEnabled: Boolean) {
            val callback = this@applyTipStyle
            val params: ViewGroup.LayoutParams = callback.layoutParams
            params.width = if (isEnabled) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            // The edited params are assigned back so that the new width takes effect on the view.
            callback.layoutParams = params

            // drawableLeft 是图标，drawableRight 是选中状态
            callback.gravity = if (isEnabled) Gravity.START else Gravity.CENTER
            // This when has no else branch, so it compiles only because these two cases cover
            // every RequestPermission value.
            val drawableLeft: Drawable? = when (type) {
                    RequestPermission.CAMERA ->
                    ResourcesCompat.getDrawable(callback.context.resources, R.mipmap.jurisdiction_camera, null)
                    RequestPermission.MICROPHONE -> ResourcesCompat.getDrawable(callback.context.resources, R.mipmap.jurisdiction_microphone, null)
                }

            // The right-hand icon exists only in the enabled state. Otherwise it is null, which
            // clears any icon left from an earlier enabled call.
            val drawableRight: Drawable? = if (isEnabled) ResourcesCompat.getDrawable(callback.context.resources,
                R.mipmap.icon_success_state, null) else null

            // setCompoundDrawables draws each drawable at its own bounds, so the size shown comes
            // from the setDrawableBounds call below, not from the drawable's intrinsic size.
            callback.setCompoundDrawables(drawableLeft, null, drawableRight, null)

            // Uses the system display density. For example, a density of 3.0 gives a 20 dp icon of
            // 60 px.
            val scale = Resources.getSystem().displayMetrics.density
            val size = (20 * scale).toInt() // 转换为px

            // 0 为左侧图标，2 为右侧图标
            if (isEnabled) {
                callback.setDrawableBounds(size, size, 0, 2)
            } else {
                // Only index 0 is sized here, because the right drawable is null in the disabled
                // state.
                callback.setDrawableBounds(size, size, 0)
            }
        }

    }
}
