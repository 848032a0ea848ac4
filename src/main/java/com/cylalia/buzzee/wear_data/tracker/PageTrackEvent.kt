/*
 * Maps app pages to the track ID strings held in trackId. Most IDs are lowercase section_page
 * names, but some keep mixed case, so they must be compared exactly.
 */
package com.cylalia.buzzee.wear_data.tracker

enum class PageTrackEvent(val trackId: String) {
    HOME("home"),
    HOME_AUTHORIZATION("home_authorization"),
    HOME_PLATFORM_SELECT("home_platform_select"),
    HOME_STREAM_PREPARATION("home_stream_preparation"),
    STREAMING("streaming"),

    SETTINGS("settings"),

    SETTINGS_LOGIN_ALLANIA("settings_login_allania"),
    SETTINGS_PLATFORM_SEARCH("settings_platform_search"),
    SETTINGS_PLATFORM_LOGIN("settings_platform_login"),
    /**
     * The ID has no underscore between google and search, unlike the constant name.
     */
    SETTINGS_GOOGLE_SEARCH("settings_googlesearch"),
    SETTINGS_PLATFORM_ACCOUNT("settings_platform_account"),
    SETTINGS_AUTHORIZATION("settings_authorization"),
    SETTINGS_TOY_SEARCH("settings_toy_search"),
    SETTINGS_TOY_PROPERTY("settings_toy_property"),
    SETTINGS_FIRMWARE_UPGRADE("settings_firmware_upgrade"),
    SETTINGS_TUTORIAL("settings_tutorial"),
    SETTINGS_PATTERNS("settings_patterns"),
    /**
     * The ID keeps uppercase QR, as do the IDs of LOGIN_TAN_DC and LOGIN_EULA below.
     */
    SETTINGS_SCAN_QRCODE("settings_scanQRcode"),
    LOGIN("login"),
    LOGIN_SIGNUP("login_signup"),
    LOGIN_FORGOT_PASSWORD("login_forgotpassword"),
    LOGIN_EMAIL_VERIFICATION("login_emailverification"),
    LOGIN_PRIVACY_POLICY("login_privacypolicy"),
    LOGIN_TAN_DC("login_TandC"),
    LOGIN_EULA("login_EULA"),
    LOGIN_WELCOME("login_welcome");
}
