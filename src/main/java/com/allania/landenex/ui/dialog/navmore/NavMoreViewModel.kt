/*
 * Holds the nav-more screen's Orbit state, fed by event bus subscriptions and by user actions. Bus
 * events for new devices, BLE and login go to extension handlers, toy mode, RSSI, battery and DFU
 * events go through updateToy, and an added platform replaces the state directly. User actions
 * connect or disconnect toys, open support chat with a toy and site profile, start the upgrade
 * check, and save the platform rule config through the login repository. The bus registration
 * lasts from construction until onCleared.
 */
package com.allania.landenex.ui.dialog.navmore

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import com.component.freshchat.ActiveCamSite
import com.component.freshchat.ConnectedToy
import com.component.freshchat.FreshChatUtil
import com.freshchat.consumer.sdk.Freshchat
import com.allania.landenex.event.AddPlatformEvent
import com.allania.landenex.login.model.LoginRepository
import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.db.room.manager.PlatformManager
import com.cylalia.buzzee.common.entity.PlatformInfo
import com.cylalia.buzzee.common.ktx.platformRules
import com.cylalia.buzzee.common.ktx.setPlatformRule
import com.google.gson.GsonBuilder
import com.cylalia.buzzee.common.event.BleEvent
import com.cylalia.buzzee.common.event.EventBusToyF01ModeEvent
import com.cylalia.buzzee.common.event.NewDeviceEvent
import com.cylalia.buzzee.common.event.ToyStatus
import com.cylalia.buzzee.common.ktx.Toy
import com.cylalia.buzzee.common.ktx.connectToy
import com.cylalia.buzzee.common.ktx.currentUserEmail
import com.cylalia.buzzee.common.ktx.disconnectToy
import com.cylalia.buzzee.common.ktx.getApplication
import com.cylalia.buzzee.common.ktx.isLoggedIn
import com.cylalia.buzzee.common.scope.AppScope
import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.login.LoginSuccessEvent
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile
import com.cylalia.buzzee.wear_data.toy.event.ToyEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import com.cylalia.buzzee.common.ktx.register
import com.cylalia.buzzee.common.ktx.unregister
import org.greenrobot.eventbus.ThreadMode
import org.orbitmvi.orbit.ContainerHost
import com.allania.landenex.ui.dialog.navmore.onBleEvent as handleBleEvent
import com.allania.landenex.ui.dialog.navmore.onLoginSuccessEvent as handleLoginSuccessEvent
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

class NavMoreViewModel : ViewModel(), ContainerHost<NavMoreState, NavMoreSideEffect> {

    /**
     * Starts from a default NavMoreState; the add-platform and upgrade paths replace it with
     * NavMoreState.fromType results instead of copying fields.
     */
    override val container = container<NavMoreState, NavMoreSideEffect>(NavMoreState())
    /**
     * Created on first use, so the repository singleton is fetched only when config or auto-save
     * calls need it.
     */
    val loginRepository by lazy { LoginRepository.getInstance() }

    // Its subscribers (toys, BLE, login success, platforms) hear the event bus while it lives.
    init {
        register()
    }

    override fun onCleared() {
        super.onCleared()
        // Undoes the registration made in init, so the bus stops calling a cleared view model.
        unregister()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewDeviceEvent(event: NewDeviceEvent) = intent {
        // Device, BLE and login events each go to their handler, which updates the state.
        this.onNewDeviceEvent(event)
    }


    /**
     * The BLE and login handlers are imported under aliases because these member functions have
     * the same names and would otherwise shadow them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBleEvent(event: BleEvent) = handleBleEvent(event)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccessEvent(event: LoginSuccessEvent) = handleLoginSuccessEvent(event)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventBusToyF01ModeEvent) {
        // Looks up the toy by MAC in the connected map; an unknown MAC gives null, which updateToy
        // still passes to its reducer.
        val f01ModeEvent =
            Toy.getConnectedToyMap()[event.toyMac]
        updateToy(ToyStatus.TOY_F01, f01ModeEvent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecUpdateRssiEvent(e: ToyEvent.UpdateToyRssiEvent) {
        updateToy(ToyStatus.UPDATE_RSSI, e.toy)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecUpdateBatteryEvent(e: ToyEvent.UpdateToyBatteryEvent) {
        updateToy(ToyStatus.UPDATE_RSSI, e.toy)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecUpdateDfuEvent(e: ToyEvent.UpdateToyDfuEvent) {
        updateToy(ToyStatus.UPDATE_DFU, e.toy)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddPlatformEvent(event: AddPlatformEvent) {
        LogKit.forest.log("observe AddPlatformEvent: %s", event.url)
        val url = event.url
        intent {
            // Replaces the whole state with the add-platform success type, so earlier state fields
            // are not kept.
            reduce { NavMoreState.fromType(NavStateType.AddPlatformSuccess(url)) }
        }
    }

    /**
     * Each toy change runs as its own intent; the reducer object gets the status and the possibly
     * null toy.
     */
    fun updateToy(toyStatus: ToyStatus, toy: ToyProfile?) = intent {
        reduce(NavMoreViewModelUpdateToyReducer(toyStatus, toy))
    }

    fun selectToy(toyProfile: ToyProfile, viewTag: String) {
        // Only the exact tag "status:1" selects the toy; any other tag deselects it.
        toyProfile.isSelected = viewTag == "status:1"
        if (toyProfile.isSelected) {
            // Selecting sets the try counter to 0 and connect type 3 before connecting;
            // deselecting sets 16 and 1 before disconnecting, so the profile carries these values
            // into the connect helpers.
            toyProfile.connectTryNumb = 0
            toyProfile.connectType = 3
            connectToy(toyProfile)
        } else {
            toyProfile.connectTryNumb = 16
            toyProfile.connectType = 1
            disconnectToy(toyProfile)
        }
        // The SELECT update is sent in both branches, after connect or disconnect has been called.
        updateToy(ToyStatus.SELECT, toyProfile)
    }

    fun openSupportChat(context2: Context) {
        // Each connected toy becomes a ConnectedToy with name, version text and battery; only
        // platforms marked logged in become ActiveCamSite entries, with an empty middle field.
        val buzzeeToys = ArrayList(Toy.getConnectedToyMap().values.map { ConnectedToy(it.showName, it.version.toString(), it.batteryLevel) })
        val camSites = ArrayList(PlatformManager.query().filter { it.isLogin }.map { ActiveCamSite(it.account, "", it.platformName) })
        // A null user name is sent as an empty string; the version name comes from this app's own
        // package info.
        FreshChatUtil.updateUserProfile(
            WearData.getInstance().userSession.userLoginBean.userName.orEmpty(),
            currentUserEmail(),
            getApplication().packageManager.getPackageInfo(getApplication().packageName, 0).versionName,
            buzzeeToys,
            camSites
        )
        // The profile is updated before the conversation screen opens with the application
        // context.
        Freshchat.showConversations(getApplication().applicationContext)
    }

    /**
     * Runs checkAppUpgrade inside an Orbit intent, handing it this view model as the container
     * host.
     */
    fun checkAppUpdate() = intent { checkAppUpgrade(this@NavMoreViewModel) }

    fun saveConfig(stringJson: String?) {
        // Nothing is saved when logged out or when the JSON is null.
        if (!isLoggedIn()) return
        stringJson?.let {
            val flow = loginRepository.saveConfig(stringJson = it)
            // Collecting with no action only drives the repository flow; it runs in an AppScope on
            // the main dispatcher, not in the view model's own scope.
            AppScope(null, Lifecycle.Event.ON_DESTROY, Dispatchers.Main).launch { flow.collect() }
        }
    }

    /** A deleted platform: its status is cleared and saved, and its rules leave the saved config. */
    fun setPlatformStatus(platformInfo: PlatformInfo) {
        platformInfo.platformStatus = 0
        PlatformManager.savePlatform(platformInfo)
        // The rule is removed before platformRules is serialized, so the saved JSON no longer
        // holds this platform.
        setPlatformRule(platformInfo.platformName, null)
        // HTML escaping is off, so characters such as < and = are written as they are, not as
        // unicode escapes.
        saveConfig(GsonBuilder().disableHtmlEscaping().create().toJson(platformRules))
    }

    fun getDefaultAutoSave(
        onStart: () -> Unit = {},
        onError: (Throwable) -> Unit = {},
        onSuccess: suspend (Boolean) -> Unit
    ) {
        // onStart runs inside the intent before the repository call. Only that call is inside
        // runCatching; first() and isRight are read in onSuccess, so onError gets failures of the
        // call itself.
        intent {
            onStart()
            runCatching { loginRepository.getDefaultAutoSave() }
                .onSuccess { onSuccess(it.first().isRight()) }
                .onFailure { onError(it) }
        }
    }

    companion object
}
