/*
 * @JvmField makes each value a plain static field for Java; the values live only in memory and
 * start from these defaults in each process.
 */
package com.cylalia.buzzee.wear_data.config

/**
 * Process-wide values: the app's version code (set by PatternModule at start), how often the
 * settings dialog was entered, and whether the rules editing tips are still shown.
 */
object AppConstant {
    @JvmField
    var APP_VERSION_CODE: String = ""

    @JvmField
    var ENTER_SETTING_DIALOG_COUNT: Int = 0

    @JvmField
    var IS_SHOW_RULES_EDIT_TIPS: Boolean = true
}
