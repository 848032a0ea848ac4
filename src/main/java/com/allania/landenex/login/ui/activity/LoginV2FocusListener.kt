/*
 * Does the same focus-indicator switching for LoginActivityV2 through its binding: the field that
 * gains focus shows its indicator and hides the other field's indicator.
 */
package com.allania.landenex.login.ui.activity

import android.view.View
import com.cylalia.buzzee.common.ktx.hide
import com.cylalia.buzzee.common.ktx.show

internal class LoginV2FocusListener constructor(
    val activity: LoginActivityV2,
    val type: Int,
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Only 0 selects the username indicator and every other type selects the password one;
        // focus loss is ignored, which leaves the current indicator shown.
        when (type) {
            0 -> {
                if (hasFocus) {
                    activity.binding.viewFocusUsername.show()
                    activity.binding.viewFocusPassword.hide()
                }
            }

            else -> {
                if (hasFocus) {
                    activity.binding.viewFocusUsername.hide()
                    activity.binding.viewFocusPassword.show()
                }
            }
        }
    }
}
