/*
 * Module hook that subscribes itself to events on init. If a user is already logged in, it fetches
 * the config in the background one second later. On the main thread it answers a LoginTipsDialog
 * event by showing the login-first dialog over the current activity. The lazyInit, afterInit and
 * logout hooks do nothing.
 */
package com.allania.landenex.login

import androidx.fragment.app.FragmentActivity
import com.allania.landenex.login.model.LoginRepository
import com.cylalia.base.event.LoginModuleEvent
import com.cylalia.base.module.IModuleInit
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.ktx.currentActivity
import com.cylalia.buzzee.common.ktx.isLoggedIn
import com.cylalia.buzzee.common.ui.dialog.showLoginFirst
import com.cylalia.buzzee.wear_data.user.event.LoginEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginModule: IModuleInit {

    val loginRepository by lazy { LoginRepository() }
    /**
     * A scope with a plain Job and no dispatcher runs on Dispatchers.Default. A failing child
     * cancels the whole scope.
     */
    val coroutine by lazy { CoroutineScope(Job()) }

    override fun lazyInit() {

    }

    override fun init() {
        WearUtil.register(this)
        if (isLoggedIn()) {
            coroutine.launch {
                delay(1000)
                // collect() with no collector runs the flow only for its side effects and discards
                // the emitted values.
                loginRepository.getConfig().collect()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginModelEvent(event: LoginModuleEvent) {
        when(event) {
            is LoginModuleEvent.LoginTipsDialog -> {
                (currentActivity() as FragmentActivity).let { showLoginFirst(it, it.supportFragmentManager) }
            }
        }
    }

    override fun afterInit() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogout(e: LoginEvent.LogoutEvent) {
    }
}
