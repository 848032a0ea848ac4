package com.cylalia.buzzee.wear_data

/**
 * Identifies which dialog a DialogCloseEvent asks to close.
 */
enum class Close {
    MORE_POPUP, //更多面板
    RULES,  //规则页
}
