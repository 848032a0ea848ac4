/*
 * Drives the toy search screen. Scan results arrive as ToyEvent.UpdateToySearchEvent, are merged
 * into a map keyed by address, and are reduced into ToySearchState as a NewSearchDevice update.
 * When the user picks toys, connectToy starts each connection, saves the toys, announces the
 * choice through WearUtil and SharedFlowBus, and switches the state to ConnectToy. The event
 * subscription lasts from construction until onCleared.
 */
package com.cylalia.buzzee.toy.ui.toysearch

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import com.component.dxutilcode.lib.utils.LogUtils
import com.allania.btservice.bt.BtSchedule
import com.cylalia.base.utils.SharedFlowBus
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.db.room.manager.DbToyManager
import com.cylalia.buzzee.common.event.NewDeviceEvent
import com.cylalia.buzzee.common.event.ToyEventEnum
import com.cylalia.buzzee.common.event.ToysEvent
import com.cylalia.buzzee.common.ktx.Toy
import com.cylalia.buzzee.common.ktx.connectToy
import com.cylalia.buzzee.common.ktx.currentActivity
import com.cylalia.buzzee.common.ktx.currentTimeMillis
import com.cylalia.buzzee.common.ktx.listToJson
import com.cylalia.buzzee.common.ktx.register
import com.cylalia.buzzee.common.ktx.unregister
import com.cylalia.buzzee.common.manager.TrackerManager
import com.cylalia.buzzee.wear_data.enums.NewDevicePage
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile
import com.cylalia.buzzee.wear_data.toy.event.ToyEvent
import com.cylalia.buzzee.wear_data.tracker.TrackEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

class ToySearchViewModel : ViewModel(), ContainerHost<ToySearchState, Nothing> {

    /**
     * Keyed by address, so a later result for the same address replaces the earlier profile
     * instead of adding a duplicate; every access is wrapped in synchronized.
     */
    val toyProfilesByAddress =
        mutableMapOf<String, ToyProfile>()  //<address,ToyProfile>  address去重，相同address新找到的toy，覆盖之前列表中同address的toy

    override val container: Container<ToySearchState, Nothing> = container(ToySearchState())

    init {
        // Pairs with unregister in onCleared, so this instance stays subscribed for its whole
        // lifetime.
        register()
    }

    override fun onCleared() {
        super.onCleared()
        // Also clears the scan-found list kept by Toy when this model is discarded.
        Toy.clearScanFoundList()
        unregister()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecSearchDeviceEvent(event: ToyEvent.UpdateToySearchEvent) = intent {
        // Every result is kept in the map, so results found while the screen is unsubscribed
        // still count; they are in the state on the next subscription.
        synchronized(toyProfilesByAddress) { toyProfilesByAddress[event.address] = event.toyProfile }
        // toyProfile holds only the newest hit, while toys is a copied snapshot of all distinct
        // addresses. For example, results for A, B, then A again give two toys with A's latest
        // profile. The fresh dateTime makes each update differ from the last.
        reduce {
            state.copy(
                toyProfile = event.toyProfile,
                viewType = ViewType.NewSearchDevice,
                dateTime = currentTimeMillis(),
                toys = synchronized(toyProfilesByAddress) { toyProfilesByAddress.values.toMutableList() }
            )
        }
    }

    /**
     * 连接玩具
     */
    fun connectToy(
        toys: List<ToyProfile>,
        newDevicePage: NewDevicePage?
    ) = intent {
        BtSchedule.showConnectFailTip = true
        // map with apply returns the same profile objects, so list and toys share instances; the
        // try count is reset to 0 before each connectToy call.
        val list = toys.map {
            it.apply {
                this.connectTryNumb = 0
                this.connectToy()
            }
        }
        LogUtils.f("connectToy>>> ${list.listToJson()}")
        DbToyManager.saveToy(list)
        // Only SETTINGS logs one success event per toy; any other page, or null, tracks nothing.
        when (newDevicePage) {
            NewDevicePage.SETTINGS -> {
                toys.forEach { cache ->
                    TrackerManager.trackEvent(
                        TrackEvent.SETTINGS_DEVICE_SUCCESS,
                        cache.name
                    )
                }
            }

            else -> {}
        }

        // The selection is published twice: here through WearUtil, and again below through
        // SharedFlowBus.
        WearUtil.postEvent(
            ToysEvent(toyEventType = ToyEventEnum.SELECT_CONNECT_TOYS, toys)
        )

        //通知关闭搜索页
        val newDeviceEvent = NewDeviceEvent(toyEventType = ToyEventEnum.SEARCH_TOYS_PAGE_CLOSE)
        (currentActivity() as? AppCompatActivity)?.lifecycleScope?.launch {
            // This emission only happens when the current activity is an AppCompatActivity;
            // otherwise the event is silently dropped.
            SharedFlowBus.getEventFlow(NewDeviceEvent::class.java).emit(newDeviceEvent)
        }

        //发布已选择连接的玩具
        val toysEvent = ToysEvent(toyEventType = ToyEventEnum.SELECT_CONNECT_TOYS, toys)
        (currentActivity() as? AppCompatActivity)?.lifecycleScope?.launch {
            SharedFlowBus.getEventFlow(ToysEvent::class.java).emit(toysEvent)
        }

        // toyProfile is cleared so that no single new result stays shown once connecting starts.
        reduce {
            state.copy(
                viewType = ViewType.ConnectToy,
                dateTime = currentTimeMillis(),
                connectToys = toys,
                toyProfile = null
            )
        }
    }

}
