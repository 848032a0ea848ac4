/*
 * Runs the presenter through two steps in order. The login button asks for the user's info.
 * onUserLoaded saves the login and asks for the config. Then either onRulesLoaded or onConfigError
 * posts the success event and finishes. loginBean is the only state these steps share.
 */
package com.allania.landenex.login.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.allania.landenex.login.databinding.ActivityConfirmLoginBinding
import com.allania.landenex.login.model.LoginRepository
import com.allania.landenex.login.ui.presenter.ConfirmLoginPresenter
import com.allania.landenex.login.ui.view.IConfirmLoginView
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.bean.RuleData
import com.cylalia.buzzee.common.ui.base.BasePresenter
import com.cylalia.buzzee.common.ui.mvp.MVPBaseActivity
import com.cylalia.buzzee.wear_data.login.LoginSuccessEvent
import com.cylalia.buzzee.wear_data.user.LoginType
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean

/**
 * Confirms a login scanned from a QR code (param_parcelable: the scanned UserLoginBean). "Log in"
 * loads the account's profile and rules, keeps the login and reports LoginSuccessEvent; cancel and
 * back close the screen.
 */
@Route(path = "/login/activity/ConfirmLoginActivity")
class ConfirmLoginActivity : MVPBaseActivity(), IConfirmLoginView {

    private lateinit var confirmBinding: ActivityConfirmLoginBinding
    private var loginBean: UserLoginBean? = null

    /**
     * Keeps a typed reference while the binding is built, because this method has to return it as
     * a plain ViewBinding.
     */
    override fun getViewBinding(layoutInflater: LayoutInflater): ViewBinding =
        ActivityConfirmLoginBinding.inflate(layoutInflater).also { confirmBinding = it }

    override fun createPresenter(): BasePresenter<*> = ConfirmLoginPresenter()

    override fun initView() {
    }

    override fun initData(extra: Bundle?) {
        // getParcelable without a class is deprecated on newer APIs. A missing extra leaves
        // loginBean null, so the email shows empty and loadUserInfo receives null.
        @Suppress("DEPRECATION")
        loginBean = extra?.getParcelable("param_parcelable")
        confirmBinding.emailText.text = loginBean?.userEmail.orEmpty()
    }

    override fun setListener() {
        confirmBinding.navBackIcon.setOnClickListener { finish() }
        confirmBinding.cancelText.setOnClickListener { finish() }
        // The presenter answers through onUserLoaded.
        confirmBinding.loginText.setOnClickListener {
            (presenter as ConfirmLoginPresenter).loadUserInfo(loginBean)
        }
    }

    override fun hideLoading3() {
        hideLoading()
    }

    override fun onUserLoaded(user: UserLoginBean?, userInfoBean: UserInfoBean?) {
        // A null user keeps the scanned bean, so the saved login and the later event fall back to
        // the scanned data.
        loginBean = user ?: loginBean
        // The login is stored before the config is requested; both config outcomes then post the
        // same event.
        LoginRepository.saveLogin(loginBean, loginBean?.userName)
        (presenter as ConfirmLoginPresenter).loadConfig()
    }

    /**
     * The rules themselves are not used here; reaching this callback is enough to report the
     * login.
     */
    override fun onRulesLoaded(rules: List<RuleData>?) {
        WearUtil.postEvent(LoginSuccessEvent(LoginType.SCAN_QRCODE, loginBean))
        finish()
    }

    /**
     * Works like onRulesLoaded: a config failure still reports the login as a success and closes
     * the screen.
     */
    override fun onConfigError() {
        WearUtil.postEvent(LoginSuccessEvent(LoginType.SCAN_QRCODE, loginBean))
        finish()
    }
}
