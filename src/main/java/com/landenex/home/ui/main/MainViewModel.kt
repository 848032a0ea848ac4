/*
 * Holds the home screen's Orbit state and side effects, and updates them from EventBus events
 * handled on the main thread. Forbidden-use and link events set the ban status, a logout event
 * posts a side effect, and loadUser refreshes the user. Each reduce also reloads the login bean
 * and stamps the current time.
 */
package com.landenex.home.ui.main

import androidx.lifecycle.ViewModel
import com.cylalia.buzzee.common.forbidden.ForbiddenUseEvent
import com.cylalia.buzzee.common.forbidden.HandleLinkEvent
import com.cylalia.buzzee.common.ktx.EventBusUtil
import com.cylalia.buzzee.common.ktx.currentTimeMillis
import com.cylalia.buzzee.common.ktx.currentUserLoginBean
import com.cylalia.buzzee.common.repository.ToyRepository
import com.cylalia.buzzee.wear_data.user.event.LoginEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.syntax.simple.repeatOnSubscription
import org.orbitmvi.orbit.viewmodel.container

class MainViewModel(toyConnectManager: ToyRepository) : ViewModel(),
    ContainerHost<HomeMainState, MainSideEffect> {
    override val container = container<HomeMainState, MainSideEffect>(HomeMainState())

    init {
        // Local toys are synced once per ViewModel instance, at construction.
        toyConnectManager.syncLocalToys()
    }

    //    标记已处理
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onForbiddenUseEvent(event: ForbiddenUseEvent) = intent {
        // The sticky event is removed first, so EventBus does not deliver the same ban result
        // again to a subscriber registered later.
        EventBusUtil.removeStickyEvent(event)
        // The reduce waits until the UI is subscribed to the container, and it runs only once.
        var reduced = false
        repeatOnSubscription {
            if (reduced) return@repeatOnSubscription
            reduced = true
            reduce {
                // The user bean and time are read when the reduce finally runs, not when the event
                // arrived. For example, isForbidden true gives Banned and false gives UnBanned.
                state.copy(currentUserLoginBean(),
                    if (event.isForbidden) {
                        ForbiddenUse.Banned
                    } else {
                        ForbiddenUse.UnBanned
                    }, currentTimeMillis())

            }
        }
    }

    //  标记已处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHandleLinkEvent(event: HandleLinkEvent) = intent {
        EventBusUtil.removeStickyEvent(event)
        // A failed link leaves the state untouched. A success sets the status to UnBanned whatever
        // it was before.
        if (event.handleLinkSuccess) {
            reduce {
                state.copy(currentUserLoginBean(),
                    ForbiddenUse.UnBanned, currentTimeMillis())
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogout(e: LoginEvent.LogoutEvent) = intent {
        // Only a one-shot side effect is posted, and the state is left unchanged.
        postSideEffect(MainSideEffect.OnLogout)
    }

    fun loadUser() {
        intent {
            reduce {
                // Keeps the current ban status and refreshes only the user and the timestamp.
                state.copy(currentUserLoginBean(), state.forbiddenUse, currentTimeMillis())
            }
        }
    }
}
