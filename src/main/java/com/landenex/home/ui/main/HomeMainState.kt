/*
 * Holds the home main screen's state, its two ban states and its single side effect, logout.
 */
package com.landenex.home.ui.main

import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean

/** The home header's user and ban status; time makes each copy differ. */
data class HomeMainState(
    val userLogin: UserLoginBean? = null,
    val forbiddenUse: ForbiddenUse = ForbiddenUse.UnBanned,
    val time: Long = 0L,
)

/**
 * With only two cases, a when over them needs no else.
 */
sealed interface ForbiddenUse {
    object Banned : ForbiddenUse
    object UnBanned : ForbiddenUse
}

sealed interface MainSideEffect {
    object OnLogout : MainSideEffect
}
