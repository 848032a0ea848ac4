/*
 * Reacts to radio-group changes in two dialogs. With kind 0 it switches the app's backend
 * environment by persisting the choice, logging out and relaunching, or it puts the environment
 * dialog into custom mode. With any other kind it updates the live-stream preparation dialog for a
 * landscape or portrait choice. It first shows a loading state and sets the status text, then
 * stores the rotation in the view model and tags the back button with it.
 */
package com.allania.landenex.ui.dialog

import android.widget.RadioGroup
import com.component.dxutilcode.lib.utils.AppUtils
import com.allania.landenex.R
import com.allania.landenex.databinding.DialogFragmentAppEnvirronmentBinding
import com.allania.landenex.databinding.DialogFragmentLiveStreamNextBinding
import com.allania.landenex.livestream.Rotation
import com.cylalia.base.utils.SP
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.manager.TrackerManager
import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.tracker.Screen
import com.cylalia.buzzee.wear_data.tracker.TrackEvent
import app.input.AppHelper

/**
 * target and payload swap roles by kind: kind 0 takes the dialog then its binding, other kinds
 * take the binding then the dialog.
 */
class OrientationCheckListener(val kind:Int,val target:Any,val payload:Any):RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when(kind){
            0->{
                val dialog= target as AppEnvironmentDialog
                val binding= payload as DialogFragmentAppEnvirronmentBinding
                when (checkedId) {
                    R.id.rtbn_production_environment -> {
                        // The stored wear_evn value and WearUtil.environment are set to the same
                        // number, 2 here and 0 for test, before login state is cleared and the app
                        // restarts.
                        SP.getInstance().mmkv.encode("wear_evn", 2)
                        WearUtil.environment = 2
                        WearData.getInstance().onLogout()
                        AppUtils.relaunchApp(true)
                    }
                    R.id.rtbn_test_environment -> {
                        SP.getInstance().mmkv.encode("wear_evn", 0)
                        WearUtil.environment = 0
                        WearData.getInstance().onLogout()
                        AppUtils.relaunchApp(true)
                    }
                    R.id.rtbn_custom_environment -> {
                        // Custom only hands off to the dialog's custom mode; nothing is stored and
                        // no relaunch happens here.
                        dialog.setCustomEnvironmentMode(binding, true)
                    }
                }
            }
            else->{
                val binding=target as DialogFragmentLiveStreamNextBinding
                val dialog=payload as LiveStreamNextDialog
                with(binding){
                    // The loading icon, disabled start button and status text are applied for any
                    // checked id, even one matching neither orientation.
                    switchCameraButton.setImageResource(R.mipmap.icon_loading)
                    switchCameraButton.startAnimation(dialog.loadingAnimation.value)
                    LiveStreamNextDialog.setStartButtonEnabled(binding, false)
                    // A null or false rtmpSuccess both select the stream_key status.
                    if (dialog.mainWebViewModel.rtmpSuccess.value == true) {
                        dialog.updateStatusText(binding, "connecting")
                    } else {
                        dialog.updateStatusText(binding, "stream_key")
                    }

                    when (checkedId) {
                        R.id.rbtn_landscape -> {
                            // Horizontal screen selection
                            val rotation = Rotation.LANDSCAPE
                            // The back button's tag carries the rotation value as a string,
                            // alongside an icon for the chosen orientation.
                            navBackButton.tag = rotation.rotation.toString()
                            navBackButton.setImageResource(R.mipmap.ic_login_landscape)
                            dialog.mainWebViewModel.rotation.value = rotation
                            AppHelper.showStringToast(dialog.getString(R.string.stream_switched_to_landscape_mode))
                            TrackerManager.trackEvent(TrackEvent.HOME_STREAM_PREPARATION_SWITCH,Screen.LANDSCAPE.type)
                        }
                        R.id.rbtn_portrait -> {
                            // portrait screen selection
                            val rotation = Rotation.PORTRAIT
                            navBackButton.tag = rotation.rotation.toString()
                            navBackButton.setImageResource(R.mipmap.ic_login_portrait)
                            dialog.mainWebViewModel.rotation.value = rotation
                            AppHelper.showStringToast(dialog.getString(R.string.stream_switched_to_vertical_mode))
                            TrackerManager.trackEvent(TrackEvent.HOME_STREAM_PREPARATION_SWITCH,Screen.PORTRAIT.type)
                        }
                    }
                }
            }
        }
    }
}
