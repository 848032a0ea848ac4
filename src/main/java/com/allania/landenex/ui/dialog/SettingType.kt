/*
 * A closed set of singleton setting kinds, so a when over SettingType can cover every case without
 * an else branch.
 */
package com.allania.landenex.ui.dialog

sealed interface SettingType {
    object PlatformSettings : SettingType
    object ControlLink : SettingType
    object Rules : SettingType
    object Share : SettingType
    object TestTip : SettingType
    object Mirror : SettingType
    object Microphone : SettingType
    object CameraSwitch : SettingType
    object Pause : SettingType
}
