package com.cylalia.buzzee.common.queuetask

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.channels.Channel

@StabilityInferred(parameters = 0)
class TaskQueue {
    private var taskChannel = Channel<Task>(capacity = Channel.UNLIMITED)

    suspend fun remove(task: Task) {
        val remainingTasks = Channel<Task>(capacity = Channel.UNLIMITED)
        // Iterating a channel suspends until it is closed, so this loop ends only after the
        // channel has been closed.
        for (queuedTask in taskChannel) {
            if (queuedTask != task) {
                remainingTasks.send(queuedTask)
            }
        }
        // The channel is replaced rather than modified in place, so references to the old channel
        // do not see the removal.
        taskChannel = remainingTasks
    }

    suspend fun waitUntilResume() {
    }

    companion object
}
