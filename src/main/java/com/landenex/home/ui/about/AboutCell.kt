/*
 * Row kinds on the About screen, used to choose the tap action.
 */
package com.landenex.home.ui.about

enum class AboutCell {
    PRIVACY,
    TERMS,
    LICENSE_AGREEMENT,
    CHECK_UPDATES,
    VERSION_HISTORY;
}
