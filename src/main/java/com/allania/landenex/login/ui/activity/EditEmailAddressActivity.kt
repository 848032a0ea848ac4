/*
 * Submit sends the typed address, plus the old address and password from the launching intent, to
 * EmailPresenter.changeEmail. The presenter answers through the IEmailView callbacks. Only
 * showEmailError and showErrorMessage act here: the first stores the new email and reopens the
 * verify screen, the second shows a toast. The other callbacks are left empty.
 */
package com.allania.landenex.login.ui.activity

import android.content.Intent
import android.view.LayoutInflater
import com.allania.landenex.login.databinding.ActivityEditEmailAddressBinding
import com.allania.landenex.login.ui.presenter.EmailPresenter
import com.allania.landenex.login.ui.view.IEmailView
import com.cylalia.base.utils.ToastUtils
import com.cylalia.buzzee.common.ktx.setSafeClick
import com.cylalia.buzzee.common.ktx.textString
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.cylalia.buzzee.common.ui.mvp.MVPBaseActivity
import com.cylalia.buzzee.wear_data.user.EmailType
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean

/**
 * Moves a new, unverified account to another email (opened from VerifyEmailActivity with its extras):
 * the presenter's changeEmail. A refusal is shown as a toast; once the server accepts, the new
 * address is the one being verified, and the verify screen opens again on it.
 */
class EditEmailAddressActivity : MVPBaseActivity(), IEmailView {
    /**
     * Casts the base binding on each access; this holds because inflateBinding builds this type.
     */
    private val editBinding get() = binding as ActivityEditEmailAddressBinding

    override fun inflateBinding(layoutInflater: LayoutInflater) = ActivityEditEmailAddressBinding.inflate(layoutInflater)

    override fun createPresenter() = EmailPresenter()

    override fun initView() {
    }

    override fun setListener() {
        editBinding.navBackIcon.setSafeClick { finish() }
        editBinding.navCloseIcon.setSafeClick { finish() }
        editBinding.emailClearIcon.setSafeClick { editBinding.emailInput.setText("") }
        // The first argument is null. The old email and password are read with getStringExtra
        // under VerifyEmailActivity's keys, and a missing password is sent as an empty string.
        editBinding.submitText.setSafeClick {
            (presenter as EmailPresenter).changeEmail(
                null,
                editBinding.emailInput.textString(),
                getStringExtra(VerifyEmailActivity.KEY_OLD_EMAIL),
                getStringExtra(VerifyEmailActivity.KEY_PASSWORD).orEmpty()
            )
        }
    }

    /** changeEmail's success (its refusals come as toasts): the server took the new address. */
    override fun showEmailError(message: String?) {
        // The field's current text becomes the stored email.
        val email = editBinding.emailInput.textString()
        MMKVStore.email = email
        // The original extras are carried over and only the old-email key gets the new address, so
        // the verify screen keeps the password. CLEAR_TOP closes any screens above an existing
        // VerifyEmailActivity.
        startActivity(Intent(this, VerifyEmailActivity::class.java).putExtras(intent)
            .putExtra(VerifyEmailActivity.KEY_OLD_EMAIL, email).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        finish()
    }

    override fun showErrorMessage(message: String?) {
        // A null or empty message shows nothing.
        if (!message.isNullOrEmpty()) ToastUtils.showToast(message)
    }

    override fun setLoading(isLoading: Boolean) {}

    override fun onLoginSuccess(user: UserLoginBean?) {}

    override fun onEmailTypeLoaded(emailType: EmailType?) {}
}
