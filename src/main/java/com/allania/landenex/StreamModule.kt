package com.allania.landenex

import com.cylalia.base.module.IModuleInit
import com.cylalia.buzzee.common.ktx.register
import com.cylalia.buzzee.wear_data.login.LoginSuccessEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StreamModule : IModuleInit {

    override fun init() {
        // Registration lets the @Subscribe handlers below receive posted events.
        register(this)
    }

    /**
     * MAIN delivers the login event on the main thread, whatever thread posts it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccessEvent(event: LoginSuccessEvent) {
    }

    override fun afterInit() {

    }

    override fun lazyInit() {
    }
}
