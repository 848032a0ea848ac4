/*
 * Drives login screen work through a LoginRepository created on first use. Each public call first
 * gets the view and returns if none is attached. It then runs a repository flow that shows loading
 * on start, hides it when a result arrives, and sends success and failure to different view
 * methods. On a login success the view either hears of a verified account or restarts login with
 * the returned email and token. A user-info success stores the user in the shared WearData session
 * and tracks a login event. getConfig hands the rules flow to ConfigLaunch.
 */
package com.allania.landenex.login.ui.presenter

import arrow.core.Either
import com.allania.landenex.login.model.LoginRepository
import com.allania.landenex.login.ui.view.ILoginView
import com.cylalia.buzzee.common.ktx.currentActivity
import com.cylalia.buzzee.common.ktx.isValid
import com.cylalia.buzzee.common.manager.TrackerManager
import com.cylalia.buzzee.common.scope.launchIn
import com.cylalia.buzzee.common.ui.base.BasePresenter
import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.tracker.TrackEvent
import com.cylalia.buzzee.wear_data.user.LoginType
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean
import kotlinx.coroutines.flow.onStart
import androidx.lifecycle.Lifecycle
import com.cylalia.buzzee.common.scope.AppScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginPresenter : BasePresenter<ILoginView>() {
    val loginRepository by lazy { LoginRepository() }

    override fun start() {

    }

    override fun release() {

    }

    fun fetchUserInfo(loginInfo: UserLoginBean?) {
        val view = getView() ?: return
        loginRepository.getUserInfo()
        .onStart {
                view.showLoading()
            }
            .launchIn { either ->
                view.hideLoading()
                if (either is Either.Right) {
                    val userInfoBean = either.value
                    // When a login bean is passed in, it takes the fetched user and its id only if
                    // that user is non-null, then becomes the session's login bean, so the session
                    // update that follows works on this same bean.
                    loginInfo?.apply {
                        userInfoBean?.let {
                            accountId = it.id
                            this.userInfoBean = it
                        }
                        WearData.getInstance().userSession.userLoginBean = this
                    }
                    WearData.getInstance().userSession?.apply {
                        userLoginBean = userLoginBean?.apply {
                            this.userInfoBean = userInfoBean
                            accountId = userInfoBean?.id
                        }
                    }

                    TrackerManager.trackEvent(
                        trackEvent = TrackEvent.LOGIN_SUCCESS,
                        camSite = "account",
                        accountId = userInfoBean?.id ?: ""
                    )
                    WearData.getInstance().userSession.userInfoBean = userInfoBean
                }
                if (either is Either.Left) {
                    val exception = either.value
                    view.hideLoading()
                    view.showToast(exception.message ?: "")
                }
            }

    }
    
    fun logIn(loginType: LoginType?, email: String?, password: String?) {
        val view = getView() ?: return
        // Login is skipped when there is no current activity or it is not valid; a null activity
        // gives null, which fails the check against true.
        if (currentActivity()?.isValid() != true) {
            return
        }
        loginRepository.generateTokenFlow(email,password)
            .onStart {
                view.showLoading()
            }
            .launchIn { either ->
                view.hideLoading()
                if (either is Either.Right) {
                    val loginBean = either.value
                    loginRepository.saveLogin(loginBean,email)
                    // A null or unverified bean leads to startLogin with the bean's email and
                    // token, both null when the bean itself is null.
                    if (loginBean != null && loginBean.isVerify) {
                        view.onLoginSuccess(loginBean)
                    } else {
                        view.startLogin(
                            loginType,
                            loginBean?.userEmail,
                            password,
                            loginBean?.gtoken
                        )
                    }
                }
                if (either is Either.Left) {
                    val exception = either.value
                    view.onError(exception.message)
                }
            }
    }

    /** The account's rules (GET /api/sm/config/get), handed to the view and merged into the local cache. */
    fun getConfig() {
        val view = getView() ?: return
        AppScope(null, Lifecycle.Event.ON_DESTROY, Dispatchers.Main).launch {
            // Collection happens inside this coroutine, so ConfigLaunch suspends here until the
            // config flow ends, with this coroutine's scope passed through to the collector.
            ConfigLaunch(loginRepository.getConfig(), view, this@LoginPresenter).launch(this)
        }
    }
}
