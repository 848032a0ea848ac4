/*
 * A function object that returns a platform's name as a CharSequence.
 */
package com.landenex.home.ui.home

import com.cylalia.buzzee.common.entity.PlatformInfo

internal object PlatformNameSelector : (PlatformInfo) -> CharSequence {
    override fun invoke(it: PlatformInfo): CharSequence = it.platformName
}
