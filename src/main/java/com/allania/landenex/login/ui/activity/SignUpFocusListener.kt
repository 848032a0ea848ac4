/*
 * Drives per-field feedback for SignUpActivity's four fields: each focus change passes hasFocus to
 * the field's focus view and, from the second change on, refreshes its validity tip. Each field's
 * counter lives in the activity (sceneIndex, tabIndex, stepIndex, pageIndex), so this state is
 * shared with the activity.
 */
package com.allania.landenex.login.ui.activity

import android.view.View

internal class SignUpFocusListener constructor(
    val activity: SignUpActivity,
    val type: Int,
) : View.OnFocusChangeListener {

    // The tip of a field is only updated once that field has had a focus change before.
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Example for username: the first focus gain sees sceneIndex 0, so no tip is updated and
        // the counter becomes 1. The following focus loss sees 1 and updates the tip with
        // usernameValid. Counters grow on every gain and every loss.
        when (type) {
            0 -> {
                if (activity.sceneIndex > 0) {
                    activity.updateTipView(activity.signUpBinding.tvTipUsername, activity.usernameValid)
                }
                activity.showFocusView(activity.signUpBinding.viewFocusUsername, hasFocus)
                activity.sceneIndex++
            }

            1 -> {
                if (activity.tabIndex > 0) {
                    activity.updateTipView(activity.signUpBinding.tvTipEmail, activity.emailValid)
                }
                activity.showFocusView(activity.signUpBinding.viewFocusEmail, hasFocus)
                activity.tabIndex++
            }

            2 -> {
                if (activity.stepIndex > 0) {
                    activity.updateTipView(activity.signUpBinding.tvTipPassword, activity.passwordValid)
                }
                activity.showFocusView(activity.signUpBinding.viewFocusPassword, hasFocus)
                activity.stepIndex++
            }

            else -> {
                // Any type other than 0, 1 or 2 is handled as the confirm-password field.
                if (activity.pageIndex > 0) {
                    activity.updateTipView(activity.signUpBinding.tvConfirmTipPassword, activity.passwordValid)
                }
                activity.showFocusView(activity.signUpBinding.viewFocusConfirmPassword, hasFocus)
                activity.pageIndex++
            }
        }
    }
}
