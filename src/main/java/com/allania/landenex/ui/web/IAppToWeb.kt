package com.allania.landenex.ui.web

import com.cylalia.buzzee.wear_data.web.BroadcastMode

/**
 * The page calls every live web view answers (LiveDWebView).
 */
interface IAppToWeb {
    fun getAudienceNum()
    fun getBroadcastState()
    fun getBroadcastTitle()
    fun getFensNum()
    fun getGoalData()
    fun getLoginState()
    fun getModelState()
    fun getRtmpToken()
    fun getUserId()
    fun setBroadcastMode(broadcastMode: BroadcastMode)
}
