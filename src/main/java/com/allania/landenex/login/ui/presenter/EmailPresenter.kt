/*
 * Presenter that runs email verification checks, verification resends, login and email changes for
 * an IEmailView. Each request method stops early when no view is attached or the current activity
 * fails ContextChecker, then collects a repository flow. The view shows loading when the flow
 * starts and hides it when the result arrives. The result is then folded: left carries an error,
 * right carries success data.
 */
package com.allania.landenex.login.ui.presenter

import com.allania.landenex.login.model.LoginRepository
import com.allania.landenex.login.ui.view.IEmailView
import com.cylalia.buzzee.common.ktx.currentActivity
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.cylalia.buzzee.common.scope.launchIn
import com.cylalia.buzzee.common.ui.base.BasePresenter
import com.cylalia.buzzee.common.utils.ContextChecker
import com.cylalia.buzzee.wear_data.user.EmailType
import kotlinx.coroutines.flow.onStart

class EmailPresenter : BasePresenter<IEmailView>() {
    /**
     * Created lazily on first use, then shared by every request.
     */
    private val loginRepository by lazy { LoginRepository() }
    override fun start() {
    }

    override fun release() {
    }

    fun requestVerifyStatus() {
        val view = getView() ?: return
        // Returning here means no loading indicator is shown and no request is sent.
        if (!ContextChecker.isValid(currentActivity)) return
        val email = MMKVStore.email.orEmpty()
        loginRepository.getVerifyStatus(email).onStart {
            view.showLoading()
        }.launchIn {
            view.hideLoading()
            // A null success payload counts as not verified, so setLoading receives false.
            it.fold(ifLeft = {
                view.showToast(it.detailMessage)
            }, ifRight = {
                val isVerify = it?.isVerified ?: false
                view.setLoading(isVerify)
            })
        }
    }

    /**
     * The emailType argument is not sent to the repository; it is only handed back to the view
     * after a successful resend.
     */
    fun resendVerifyEmail(emailType: EmailType?) {
        val view = getView() ?: return
        if (!ContextChecker.isValid(currentActivity)) return
        val email = MMKVStore.email.orEmpty()
        loginRepository.verifyEmail(email).onStart {
            view.showLoading()
        }.launchIn {
            view.hideLoading()
            it.fold(ifLeft = {
                view.showToast(it.detailMessage)
            }, ifRight = {
                view.onEmailTypeLoaded(emailType)
            })
        }
    }

    fun logIn(email: String?, passWord: String?) {
        val view = getView() ?: return
        if (!ContextChecker.isValid(currentActivity)) return
        loginRepository.generateGtoken(email, passWord).onStart {
            view.showLoading()
        }.launchIn {
            view.hideLoading()
            // Login failures go to showErrorMessage with the error's message, not a toast; on
            // success the login is saved before the view is notified.
            it.fold(ifLeft = {
                view.showErrorMessage(it.message)
            }, ifRight = {
                loginRepository.saveLogin(it, email)
                view.onLoginSuccess(it)
            })
        }
    }


    fun changeEmail(emailType: EmailType?, newE: String?, olde: String?, password: String) {
        val view = getView() ?: return
        if (!ContextChecker.isValid(currentActivity)) return
        loginRepository.changeEmail(newE, olde, password, "").onStart {
            view.showLoading()
        }.launchIn {
            view.hideLoading()
            // Failures toast detailMessage, while success passes the result's string form to
            // showEmailError.
            it.fold(ifLeft = {
                view.showToast(it.detailMessage)
            }, ifRight = {
                view.showEmailError(it.toString())
            })
        }
    }
}
