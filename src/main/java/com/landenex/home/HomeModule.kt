package com.landenex.home

import com.cylalia.base.module.IModuleInit
import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.ktx.finishAllActivities
import com.cylalia.buzzee.common.ktx.navigateTo
import com.cylalia.buzzee.common.ktx.register
import com.cylalia.buzzee.common.ktx.toJson
import com.cylalia.buzzee.wear_data.app.appCacheData
import com.cylalia.buzzee.wear_data.login.LoginSuccessEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeModule : IModuleInit {

    override fun init() {
        // Subscribes this module to the event bus so onLoginSuccessEvent is delivered.
        register(this)
    }

    override fun afterInit() {

    }

    override fun lazyInit() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccessEvent(event: LoginSuccessEvent) {
        LogKit.d("HomeModule onLoginSuccessEvent: ${event.toJson()}")
        // Only acts when the tips flag was stored as a Boolean; the flag is cleared first so one
        // login resets the stack once.
        if (appCacheData.get("extras_login_tips_dialog_show") as? Boolean != null) {
            appCacheData.clear("extras_login_tips_dialog_show")
            // Clears the back stack before opening the main screen so earlier screens cannot be
            // returned to.
            finishAllActivities()
            navigateTo(path = "/app/activity/AppMainActivity")
        }
    }
}
