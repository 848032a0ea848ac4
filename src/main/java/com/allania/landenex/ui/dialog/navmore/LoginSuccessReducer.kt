/*
 * Reducer that sets the nav state type to LoginSuccess with the login type, the login info and its
 * user info; a null login info gives null user info.
 */
package com.allania.landenex.ui.dialog.navmore

import com.cylalia.buzzee.wear_data.user.LoginType
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class LoginSuccessReducer(
    private val loginType: LoginType,
    private val loginInfo: UserLoginBean?
) : (SimpleContext<NavMoreState>) -> NavMoreState {
    override fun invoke(context: SimpleContext<NavMoreState>): NavMoreState {
        val userInfo = loginInfo?.userInfoBean
        val loginSuccess = NavStateType.LoginSuccess(loginType, loginInfo, userInfo)
        return context.state.copy(loginSuccess)
    }
}
