/*
 * Presenters call these methods on any screen without knowing its class. The toast is made from
 * `application`, so an implementer needs no context of its own.
 */
package com.cylalia.buzzee.common.ui.base

import android.widget.Toast
import com.cylalia.buzzee.common.ktx.application

/**
 * A screen a presenter drives: it can show and hide a loading indicator and show a message. The
 * defaults do nothing but the message, which is shown as a short toast.
 */
interface BaseIView {
    fun showLoading() {}

    fun hideLoading() {}

    fun showToast(errorMsg: String) {
        Toast.makeText(application, errorMsg, Toast.LENGTH_SHORT).show()
    }
}
