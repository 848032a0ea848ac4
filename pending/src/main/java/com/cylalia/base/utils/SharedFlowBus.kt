@file:Suppress("UNCHECKED_CAST")

package com.cylalia.base.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * desc   :基于SharedFlow实现，构建成单例Main
 */
object SharedFlowBus {

    /**
     * 事件流
     */
    private val eventFlows: ConcurrentHashMap<Any, MutableSharedFlow<Any>> = ConcurrentHashMap()

    /**
     * 粘性事件流
     */
    private val stickyEventFlows: ConcurrentHashMap<Any, MutableSharedFlow<Any>> = ConcurrentHashMap()

    /**
     * 获取事件流
     *
     * @param objectKey 事件类型
     */
    @JvmStatic
    fun <T : Any> getEventFlow(objectKey: Class<T>): MutableSharedFlow<T> {
        // getOrPut is not atomic on ConcurrentHashMap, so two racing first calls may briefly
        // create separate flows, and only one of them is kept.
        return eventFlows.getOrPut(objectKey) {
            // With no replay and one extra buffer slot, tryEmit never fails; the oldest pending
            // event is dropped, and events sent with no collector are lost.
            MutableSharedFlow(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
        } as MutableSharedFlow<T>
    }

    /**
     * 获取粘性事件流
     *
     * @param objectKey 事件类型
     */
    @JvmStatic
    fun <T : Any> getStickyEventFlow(objectKey: Class<T>): MutableSharedFlow<T> {
        return stickyEventFlows.getOrPut(objectKey) {
            // replay = 1 hands the latest event to new collectors, which makes it sticky.
            MutableSharedFlow(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST, replay = 1)
        } as MutableSharedFlow<T>
    }

    /**
     * 创建一个observable，可以在Compose界面和非Compose界面订阅事件数据
     * @param objectKey 事件类型
     */
    @JvmStatic
    fun <T : Any> observeEvent(objectKey: Class<T>): LiveData<T> {
        // asLiveData collects only while the LiveData has active observers, so events emitted
        // while inactive are missed.
        return getEventFlow<T>(objectKey).asLiveData()
    }

    /**
     * 创建一个observable，可以在Compose界面和非Compose界面订阅事件数据
     * @param objectKey 事件类型
     */
    @JvmStatic
    fun <T : Any> observeStickyEvent(objectKey: Class<T>): LiveData<T> {
        return getStickyEventFlow<T>(objectKey).asLiveData()
    }

}
