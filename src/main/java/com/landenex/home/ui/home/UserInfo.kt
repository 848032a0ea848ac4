package com.landenex.home.ui.home

import android.os.Parcelable
import com.cylalia.buzzee.common.entity.PlatformInfo
import kotlinx.parcelize.Parcelize

/** The home header's platform: the last used one and whether it is logged in. */
@Parcelize
data class UserInfo(val hasLogin: Boolean = false, val lastPlatform: PlatformInfo? = null) : Parcelable
