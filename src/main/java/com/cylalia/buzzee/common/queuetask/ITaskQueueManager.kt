/*
 * The map is returned mutable, so callers add and remove tasks on it directly.
 */
package com.cylalia.buzzee.common.queuetask

/** The record of queued tasks, keyed by task name. */
interface ITaskQueueManager {
    fun getTaskQueue(): MutableMap<String, IOptimusTask>
}
