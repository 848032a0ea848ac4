/*
 * Turns NetworkUtils' connect and disconnect callbacks into a LiveData that listens only while it
 * has active observers.
 */
package com.cylalia.buzzee.common.ktx

import androidx.lifecycle.LiveData
import com.blankj.utilcode.util.NetworkUtils

/** Whether the network is available: true when it connects, false when it drops, while observed. */
class NetworkAvailableLiveData : LiveData<Boolean>(), NetworkUtils.OnNetworkStatusChangedListener {
    override fun onActive() = NetworkUtils.registerNetworkStatusChangedListener(this)
    override fun onInactive() = NetworkUtils.unregisterNetworkStatusChangedListener(this)
    /**
     * postValue accepts calls from any thread, and the LiveData holds no value until the first
     * callback arrives.
     */
    override fun onConnected(networkType: NetworkUtils.NetworkType) = postValue(true)
    override fun onDisconnected() = postValue(false)
}
