/*
 * Limits the more-settings entries to four parcelable singletons, so a when over this type can be
 * exhaustive.
 */
package com.landenex.home.ui.setting

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface SettingMoreType : Parcelable {

    @Parcelize
    object Language : SettingMoreType

    @Parcelize
    object ContactUs : SettingMoreType

    @Parcelize
    object RestoreRules : SettingMoreType


    @Parcelize
    object TroubleShooting : SettingMoreType
}
