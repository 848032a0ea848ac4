/*
 * Event object holding the email, username and password entered for sign-up.
 */
package com.cylalia.buzzee.wear_data.login

import androidx.annotation.Keep

@Keep
class SignUpEvent(
    val email: String,
    val username: String,
    val password: String,
)
