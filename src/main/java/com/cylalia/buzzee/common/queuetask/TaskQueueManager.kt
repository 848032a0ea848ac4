/*
 * Shared singleton whose getTaskQueue returns its own mutable map, so callers' edits change that
 * shared state.
 */
package com.cylalia.buzzee.common.queuetask

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
object TaskQueueManager : ITaskQueueManager {
    val taskQueues = mutableMapOf<String, IOptimusTask>()

    override fun getTaskQueue(): MutableMap<String, IOptimusTask> = taskQueues
}
