/*
 * Maps login and sign-up to the lowercase strings kept in type.
 */
package com.cylalia.buzzee.wear_data.tracker

enum class LoginTips(val type: String) {
    LOGIN("login"),
    SIGNUP("signup");
}
