package com.cylalia.buzzee.common.queuetask

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.channels.Channel

@StabilityInferred(parameters = 0)
class TaskQueue {
    private var taskChannel = Channel<Task>(capacity = Channel.UNLIMITED)

    suspend fun remove(task: Task) {
        val remainingTasks = Channel<Task>(capacity = Channel.UNLIMITED)
        // Only the elements currently buffered are taken, so this loop ends once the
        // channel is empty.
        while (true) {
            val queuedTask = taskChannel.tryReceive().getOrNull() ?: break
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
