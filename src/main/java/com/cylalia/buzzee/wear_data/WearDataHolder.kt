/*
 * One lazily built instance, reached through instance or getInstance, owns the three sessions for
 * the whole process. The sessions are never replaced; only their contents change.
 */
package com.cylalia.buzzee.wear_data

import com.cylalia.buzzee.wear_data.app.AppSession
import com.cylalia.buzzee.wear_data.toy.ToySession
import com.cylalia.buzzee.wear_data.user.UserSession
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean
import com.cylalia.buzzee.wear_data.user.event.LoginEvent
import org.greenrobot.eventbus.EventBus

/**
 * The app-wide data holder: the signed-in user's session, the toy session and the app session.
 */
class WearData private constructor() {
    val userSession: UserSession = UserSession()
    val toySession: ToySession = ToySession()
    val appSession: AppSession = AppSession()

    /**
     * Stores a login received elsewhere (e.g. a QR login) as the current user.
     */
    fun cacheLoginUser(loginData: UserLoginBean?) {
        // Passing null clears the stored login, as logout does.
        userSession.setUserLoginBean(loginData)
    }

    /**
     * Drops the user's login and profile and the toys' connection state.
     */
    fun onLogoutData() {
        userSession.setUserLoginBean(null)
        // The profile is replaced by an empty UserInfoBean rather than null.
        userSession.setUserInfoBean(UserInfoBean())
        toySession.clear()
    }

    /**
     * Drops the user's data and tells the app that the user logged out.
     */
    fun onLogout() {
        onLogoutData()
        // Posted after the data is dropped, so subscribers already see the signed-out state.
        EventBus.getDefault().post(LoginEvent.LogoutEvent("logout", ""))
    }

    companion object {
        // Kotlin callers read `instance`; Java and Kotlin callers also call getInstance().
        @get:JvmName("instanceHolder")
        val instance: WearData by lazy { WearData() }

        @JvmStatic
        fun getInstance(): WearData = instance
    }
}
