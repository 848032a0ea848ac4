/*
 * Handles item clicks for four list-based dialogs, chosen by kind, by casting target to the
 * matching dialog and working through that dialog's adapter data and callbacks. Language clicks
 * persist the selected locale. Popup clicks navigate or open other screens before closing the
 * popup. Setting clicks toggle microphone or mirror state and forward to the dialog's callbacks.
 * Tipper clicks open an audience detail dialog.
 */
package com.allania.landenex.ui.dialog

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.allania.landenex.livestream.LiveStreamViewModel
import com.allania.landenex.livestream.StreamParameters
import com.allania.landenex.login.ui.activity.PrivacyActivity
import com.allania.landenex.ui.activity.TutorialActivity
import com.cylalia.base.utils.ActivityManager
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.event.GoScanEvent
import com.cylalia.buzzee.common.ktx.isLoggedIn
import com.cylalia.buzzee.common.ktx.navigateTo
import com.cylalia.buzzee.common.ktx.publishEvent
import com.cylalia.buzzee.common.ktx.topActivity
import com.cylalia.buzzee.common.language.Store
import com.cylalia.buzzee.common.manager.ARouterManager
import com.cylalia.buzzee.common.manager.TrackerManager
import com.cylalia.buzzee.common.ui.dialog.showLoginFirst
import com.cylalia.buzzee.wear_data.Close
import com.cylalia.buzzee.wear_data.DialogCloseEvent
import com.cylalia.buzzee.wear_data.tracker.TrackEvent

/**
 * Kind 0 expects LanguageDialog, 1 MorePopup, 2 MoreSettingDialog and every other value
 * TippersDialog; each branch casts without checking, so a mismatch fails with ClassCastException.
 */
class ItemClickListener(val target:Any,val kind:Int):OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when(kind){
            0-> { //LanguageDialog
                val dialog=target as LanguageDialog
                with(dialog){
                    // Marks only the clicked row as selected, so after this loop exactly one item
                    // is selected; clicking position 2 of 4 leaves only index 2 true.
                    for ((index, item) in mAdapter.data.withIndex()) {
                        item.selected = position == index
                    }
                    // Passes the same list back to setList so the adapter redraws the new
                    // selection marks.
                    mAdapter.setList(mAdapter.data)
                    TrackerManager.trackEvent(TrackEvent.SETTINGS_LANGUAGE_BTN, mAdapter.data[position].key)
                    // Because only the clicked row is selected, this finds that row; the language
                    // is saved locally and then applied to the current activity before the dialog
                    // closes.
                    val checkedItem = mAdapter.data.find { it.selected }
                    checkedItem?.let {
                        Store.setLanguageLocal(requireContext(), it.key)
                        Store.applyChangeForAct(requireContext())
                    }
                    dismissAllowingStateLoss()
                }
            }
            1->{ //MorePopup
                val popup=target as MorePopup
                with(popup){
                    val item = popup.adapter.data[position] as MorePopup.MoreBean
                    // The popup's own callback sees every clicked type first, including types with
                    // no branch below.
                    popup.onItemClick?.invoke(item.itemType)
                    when (item.itemType) {
                        MorePopup.ItemType.SCAN -> {
                            // Opens the scan screen with param_what set to 1 and also posts a
                            // GoScanEvent.
                            navigateTo(
                                path = "/common/WebScanActivity",
                                pairs = *arrayOf<Pair<String, Any?>>("param_what" to 1)
                            )
                            WearUtil.postEvent(GoScanEvent())
                            TrackerManager.trackEvent(TrackEvent.SETTINGS_SCAN)
                        }

                        MorePopup.ItemType.LANGUAGE -> {
                            LanguageDialog.show(ActivityManager.getInstance().currentActivity)
                            TrackerManager.trackEvent(TrackEvent.SETTINGS_LANGUAGE)
                        }

                        MorePopup.ItemType.TUTORIAL -> {
                            topActivity()?.let { context ->
                                val intent = Intent(context, TutorialActivity::class.java).putExtras(bundleOf())
                                context.startActivity(intent)
                            }
                            TrackerManager.trackEvent(TrackEvent.SETTINGS_TUTORIAL)
                        }

                        MorePopup.ItemType.PATTERNS -> {
                            ARouterManager.navigate("/pattern/activity/PatternStoreActivity")
                            TrackerManager.trackEvent(TrackEvent.SETTINGS_PATTERNS)
                        }
                        MorePopup.ItemType.PRIVACY->{
                            // Privacy settings open only for a logged-in user; otherwise a login
                            // prompt is shown using the popup's context and its fragment manager.
                            if(isLoggedIn()){
                                topActivity()?.let { context ->
                                    val intent = Intent(context, PrivacyActivity::class.java).putExtras(bundleOf())
                                    context.startActivity(intent)
                                }
                            }else{
                                showLoginFirst(context, context.supportFragmentManager)
                            }
                        }
                        else -> {
                        }
                    }
                    // Whatever the item, the popup publishes a MORE_POPUP close event and
                    // dismisses itself.
                    context.publishEvent(DialogCloseEvent(Close.MORE_POPUP))
                    dismiss()
                }
            }
            2->{ //MoreSettingDialog
                val dialog= target as MoreSettingDialog
                with(dialog){
                    val data = moreSettingAdapter.data[position]
                    when {
                        // The callback receives the camera-facing state, true for the front camera.
                        data.settingType == SettingType.CameraSwitch -> onCameraSwitch?.invoke(LiveStreamViewModel.getCameraFacing() == 0)
                        data.settingType == SettingType.Microphone -> {
                            // Flips the row against StreamParameters.audioMuted: when not muted
                            // the tag becomes "1" and the callback gets true, otherwise the tag
                            // becomes "0" and it gets false; audioMuted itself is not changed
                            // here.
                            var muted = false
                            if (!StreamParameters.audioMuted) {
                                data.tag = "1"
                                muted = true
                            } else {
                                data.tag = "0"
                            }
                            moreSettingAdapter.notifyItemChanged(position)
                            onMicrophone?.invoke(muted)
                        }
                        data.settingType == SettingType.Mirror -> {
                            val tag = data.tag
                            var mirrorLeft = false
                            // Tag "mirror:left" becomes "mirror:right" with mirrorLeft false, so
                            // onMirror gets true; any other tag ends with mirrorLeft true and
                            // onMirror false, and "mirror:right" flips back to left.
                            if (tag == "mirror:left") {
                                data.tag = "mirror:right"
                                StreamParameters.mirrorMode = "mirror:right"
                            } else {
                                if (tag == "mirror:right") {
                                    data.tag = "mirror:left"
                                    StreamParameters.mirrorMode = "mirror:left"
                                } else {
                                    data.tag = "mirror:left"
                                    StreamParameters.mirrorMode = "mirror:right"
                                }
                                mirrorLeft = true
                            }
                            // Redraws only the tapped row so its new tag is shown.
                            moreSettingAdapter.notifyItemChanged(position)
                            onMirror?.invoke(!mirrorLeft)
                        }
                        data.settingType == SettingType.Share -> {
                            onShare?.invoke()
                        }
                        // PlatformSettings, ControlLink and TestTip close the dialog after their
                        // callback; CameraSwitch, Microphone, Mirror, Share, Pause and Rules leave
                        // it open.
                        data.settingType == SettingType.PlatformSettings -> {
                            onSettings?.invoke()
                            dismissAllowingStateLoss()
                        }
                        data.settingType == SettingType.Pause -> onPause?.invoke()
                        data.settingType == SettingType.Rules -> onRules?.invoke()
                        data.settingType == SettingType.ControlLink-> {
                            onControlLink?.invoke()
                            dismissAllowingStateLoss()
                        }
                        data.settingType == SettingType.TestTip -> {
                            onTestTip?.invoke()
                            dismissAllowingStateLoss()
                        }
                        else -> {
                        }
                    }
                }
            }
            else->{//TippersDialog
                val dialog=target as TippersDialog
                with(dialog){
                    // Shows the clicked tipper's details; selecting in that dialog refreshes this
                    // list, and the selected bean itself is not used.
                    AudienceInformationDialog.show(tipAdapter.data[position], onSelect={ tipBean ->
                        refresh()
                    })
                }
            }
        }
    }
}
