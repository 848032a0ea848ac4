/*
 * Asks LoginRepository to start a password reset for an email and reports the result to the
 * attached view, with a loading indicator shown while the request runs.
 */
package com.allania.landenex.login.ui.presenter

import com.allania.landenex.login.model.LoginRepository
import com.allania.landenex.login.ui.view.IForgetPasswordView
import com.cylalia.buzzee.common.ktx.currentActivity
import com.cylalia.buzzee.common.ktx.isValid
import com.cylalia.buzzee.common.scope.launchIn
import com.cylalia.buzzee.common.ui.base.BasePresenter
import com.cylalia.buzzee.wear_data.user.EmailType
import kotlinx.coroutines.flow.onStart

class ForgetPasswordPresenter : BasePresenter<IForgetPasswordView>() {
    // 用户数据仓库层
    private val loginRepository by lazy { LoginRepository() }

    override fun start() {
    }

    override fun release() {
    }

    /**
     * Nothing is requested when no view is attached or the current activity is missing or not
     * valid; emailType is not sent to the repository and only goes back to the view on success.
     */
    fun forgetPassword(emailType: EmailType?, email: String?) {
        val view = getView() ?: return
        val activity = currentActivity()
        if (activity?.isValid() != true) return
        loginRepository.forgetPassword(email)
            .onStart {
                view.showLoading()
            }
            .launchIn {
                it.onRight { data ->
                    view.hideLoading()
                    view.onCodeSent(emailType, data.toString())
                }
                // The failure branch hides the loading indicator and shows a toast, like the success
                // branch.
                it.onLeft { exception ->
                    view.hideLoading()
                    view.showToast(exception.detailMessage)
                }
            }
    }
}
