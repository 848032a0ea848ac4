/*
 * Row model for MoreSettingAdapter; the mutable tag selects the icon level.
 */
package com.allania.landenex.ui.dialog

import com.google.errorprone.annotations.Keep

@Keep
data class MoreSettingData(val name:String, val icon:Int, val settingType:SettingType, var tag:String = "")
