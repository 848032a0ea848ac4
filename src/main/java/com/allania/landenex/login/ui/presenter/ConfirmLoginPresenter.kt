/*
 * Presents a login confirmation screen by fetching config rules and user info through a lazily
 * created LoginRepository and reporting results to the attached view. Each load method returns
 * early when no view is attached, shows loading when its flow starts, hides it when a result
 * arrives, then handles the result's onLeft failure and onRight success branches.
 */
package com.allania.landenex.login.ui.presenter

import com.allania.landenex.login.model.LoginRepository
import com.allania.landenex.login.ui.view.IConfirmLoginView
import com.cylalia.buzzee.common.ktx.listToJson
import com.cylalia.buzzee.common.ktx.mergePlatformData
import com.cylalia.buzzee.common.scope.launchIn
import com.cylalia.buzzee.common.ui.base.BasePresenter
import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean
import kotlinx.coroutines.flow.onStart

class ConfirmLoginPresenter : BasePresenter<IConfirmLoginView>() {

    private val loginRepository by lazy { LoginRepository() }

    override fun start() {
    }

    fun loadConfig() {
        val view = getView() ?: return
        loginRepository.getConfig().onStart { view.showLoading() }
            .launchIn {
                view.hideLoading()
                it.onLeft {
                    view.onConfigError()
                }
                it.onRight {
                    mergePlatformData(it) { rules, _, update ->
                        view.onRulesLoaded(rules)
                        // Persist the merged rules only when the merge changed them
                        if (update) {
                            val string = rules.listToJson()
                            loginRepository.saveConfig(string).launchIn {}
                        }
                    }
                }
            }
    }


    fun loadUserInfo(userLoginBean: UserLoginBean?) {
        val view = getView() ?: return
        loginRepository.getUserInfo().onStart { view.showLoading() }.launchIn {
            view.hideLoading()
            it.onRight {
                val userInfoBean = it
                // storeLoginInfo is null when userLoginBean is null; when userInfoBean is null,
                // the passed bean comes through unchanged without an accountId update.
                val storeLoginInfo = userLoginBean?.apply {
                    if (userInfoBean != null) {
                        accountId = userInfoBean.id
                        this.userInfoBean = userInfoBean
                    }
                }
                // The session stores this possibly null bean before the view is notified.
                WearData.getInstance().userSession.setUserLoginBeanForScanLogin(storeLoginInfo)
                view.onUserLoaded(storeLoginInfo, userInfoBean)
            }
            it.onLeft {
                // A failure with a null message shows an empty toast.
                view.showToast(it.message.orEmpty())
            }
        }
    }

    override fun release() {
    }
}
