/*
 * Shows the settings screen for one toy passed in as serializable extras, and lets the user rename
 * it, send a timed test command, open the strength and firmware-update screens, or delete it after
 * confirmation. initView reads the profile and optional firmware bean and fills the header;
 * initListener wires every click; initData watches the shared event bus for disconnects of this
 * toy. The mutable profile, name and address fields are shared state: onResume reloads them from
 * the searched-toy map once the rename screen has been opened, and uses them to choose between the
 * upgrade and up-to-date rows.
 */
package com.cylalia.buzzee.toy.ui.activity

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.allania.btservice.BleManager
import com.allania.btservice.ToyCommandHelper
import app.input.AppHelper
import com.cylalia.base.utils.LogKit
import com.cylalia.base.utils.SharedFlowBus
import com.cylalia.base.utils.ToastUtils
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.db.room.manager.DbToyManager
import com.cylalia.buzzee.common.ktx.Toy
import com.cylalia.buzzee.common.ktx.disconnectToy
import com.cylalia.buzzee.common.ktx.hideView
import com.cylalia.buzzee.common.ktx.isToyConnected
import com.cylalia.buzzee.common.ktx.navigateTo
import com.cylalia.buzzee.common.ktx.runDelayed
import com.cylalia.buzzee.common.ktx.setClickListener
import com.cylalia.buzzee.common.ktx.setEnabledStyle
import com.cylalia.buzzee.common.ktx.showConfirmDialog
import com.cylalia.buzzee.common.ktx.showView
import com.cylalia.buzzee.common.ktx.toJson
import com.cylalia.buzzee.common.manager.TrackerManager
import com.cylalia.buzzee.common.ui.mvi.BaseActivity
import com.cylalia.buzzee.toy.R
import com.cylalia.buzzee.toy.databinding.ActivityToySettingBinding
import com.cylalia.buzzee.toy.ui.dfu.ToyDfuActivity
import com.cylalia.buzzee.wear_data.app.appCacheData
import com.cylalia.buzzee.wear_data.toy.bean.DfuBean
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile
import com.cylalia.buzzee.wear_data.toy.event.ToyEvent
import com.cylalia.buzzee.wear_data.tracker.PageStatus
import com.cylalia.buzzee.wear_data.tracker.PageTrackEvent
import com.cylalia.buzzee.wear_data.tracker.TrackEvent

@Route(path = "/toy/activity/ToySettingActivity")
class ToySettingActivity : BaseActivity<ActivityToySettingBinding>() {
    /**
     * Null when the extra is missing; every click action that needs a profile then does nothing.
     */
    private var toyProfile: ToyProfile? = null
    /**
     * Only whether it is null matters here: non-null means an update is available.
     */
    private var dfuBean: DfuBean? = null
    private var toyName: String? = null
    /**
     * Key used to look the toy up again in Toy.getSearchToyMap() after a rename.
     */
    private var toyAddress: String? = null
    /**
     * Counts rename taps; once it reaches one, every later onResume reloads the profile, not only
     * the first one after renaming.
     */
    private var renameCount = 0

    override fun initView() {
        TrackerManager.trackPageIn(PageTrackEvent.SETTINGS_TOY_PROPERTY)
        // The nullable cast leaves the profile null instead of throwing when the extra is absent.
        toyProfile = getSerializableExtra("toy_profile") as ToyProfile?
        dfuBean = getSerializableExtra("dfu_bean") as DfuBean?

        toyProfile?.let {
            toyName = it.name
            toyAddress = it.address
            // The title shows the toy's realType, while the user-given name goes in tvToyName.
            bindingDelegate.binding.header.tvTitle.text = it.realType
        }

        bindingDelegate.binding.run {
            header.ivBack.setImageResource(R.mipmap.icon_nav_back)
            header.ivRight.showView()
            header.ivRight.setImageResource(R.mipmap.ic_setting_delete)
            tvToyName.text = toyName
            header.ivBack.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this@ToySettingActivity, R.color.white))
            // Reflects the connection state when the screen opens; after that, only the disconnect
            // observer refreshes it.
            tvDeleteToy.setEnabledStyle(isToyConnected(toyProfile))
        }


    }

    override fun initListener() {
        bindingDelegate.binding.apply {
            llToyName.setClickListener {
                TrackerManager.trackEvent(TrackEvent.SETTINGS_TOY_PROPERTY_RENAME)
                renameCount++
                AppHelper.startActivityWithExtras(this@ToySettingActivity, Bundle().apply {
                    putSerializable("param_serializable", toyProfile)
                }, ToyRenameActivity::class.java)
            }
            tvDeleteToy.setClickListener {
                // Matches the enabled style, so nothing is sent to a toy that is not connected.
                if(!isToyConnected(toyProfile)) return@setClickListener
                // Stopping running commands first keeps the test command from overlapping earlier
                // ones.
                BleManager.getInstance().commandMgr.stopAllCommands()
                ToastUtils.showToast(application.getString(R.string.settings_toast_testtoy))
                ToyCommandHelper.sendCommandsWithValue(5, toyProfile?.address ?: "")
                // Stop the test command again after two seconds
                runDelayed(2000){
                    BleManager.getInstance().commandMgr.stopAllCommands()
                }

            }
            header.ivBack.setClickListener {
                finish()
            }
            header.ivRight.setClickListener {
                toyProfile?.let {
                    val confirmMsg = getString(R.string.settings_popup_deletedevice, it.name)
                    // On confirm, the toy is disconnected before it is removed from the database,
                    // and then the screen closes.
                    showConfirmDialog(this@ToySettingActivity, confirmMsg, onConfirm = {
                        it.deleteFlag = 0
                        disconnectToy(it)
                        DbToyManager.deleteToy(it)
                        finish()
                    })
                }
            }
            tvToyStrength.setClickListener {
                // The profile goes through the app cache under "toy_profile" rather than as an
                // extra.
                appCacheData.set("toy_profile" to toyProfile)
                navigateTo(path = "/toy/activity/ToyStrengthActivity")
            }
            tvToyUpgrade.setClickListener {
                TrackerManager.trackEvent(TrackEvent.SETTINGS_TOY_PROPERTY_UPDATE)
                toyProfile?.let {
                    // The update event is posted before the DFU activity starts, and only for a
                    // connected toy.
                    if(isToyConnected(it)){
                        WearUtil.postEvent(ToyEvent.ShowToyUpdateDfuFragmentEvent(it))
                        ToyDfuActivity.start(it)
                    }
                }
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        SharedFlowBus.observeEvent(ToyEvent.UpdateToyDisConnectedEvent::class.java).observe(this, Observer {
            LogKit.d("observeOn ${ToyEvent.UpdateToyDisConnectedEvent::class.simpleName}: ${it.toJson()}")
            // Toys are matched by name, so a disconnect from another toy with the same name
            // triggers this too.
            if (toyProfile?.name == (it as ToyEvent.UpdateToyDisConnectedEvent).toy?.name) {
                ToastUtils.showToast(getString(R.string.blu_toast_disconnectedp, it.toy?.name ?: ""))
                bindingDelegate.binding.tvDeleteToy.setEnabledStyle(isToyConnected(toyProfile))
                // Hides the whole firmware section, which onResume never shows again; it only
                // toggles tvToyUpgrade.
                bindingDelegate.binding.llFireWareUpdate.hideView()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        bindingDelegate.binding.run {
            // Reload the profile after returning from the rename screen
            if (renameCount >= 1) {
                // If the address is not in the map, the old profile and name stay in place.
                Toy.getSearchToyMap()[toyAddress]?.let {
                    toyProfile = it
                    toyName = it.name
                    tvToyName.text = toyName
                    toyProfile = it
                }
            }
            // Example: with a dfuBean present but the toy disconnected, both tvToyUpgrade and
            // tvUpToDate are hidden.
            tvToyUpgrade.visibility = if (dfuBean != null && isToyConnected(toyProfile)) View.VISIBLE else View.GONE
            tvUpToDate.visibility = if (dfuBean != null) View.GONE else View.VISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with trackPageIn in initView to close the page-tracking span.
        TrackerManager.trackPage(PageTrackEvent.SETTINGS_TOY_PROPERTY, PageStatus.OUT)
    }

    override fun onClick(view: View?) {}

    companion object
}
