/*
 * Runs every stored task once per start call, depth-first, so a task's dependencies finish before
 * it does, and logs each task's elapsed time or error. start sets a started flag, which the
 * finally step clears when the active count drops to zero.
 */
package com.cylalia.buzzee.common.queuetask

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class TaskManager {
    private val tasks: MutableMap<String, Task> = mutableMapOf()
    private var isStarted: Boolean = false
    private var activeTaskCount: Int = 0
    private val taskQueue = TaskQueue()

    suspend fun start() {
        if (isStarted) {
            println("Task manager is already started.")
            return
        }

        isStarted = true

        // Re-keys the tasks by each task's own id, so dependency lookups use Task.id rather than
        // the original map keys.
        val tasksById = tasks.values.associateBy { it.id }
        val completedTasks = mutableSetOf<String>()
        for (task in tasksById.values) {
            executeTask(completedTasks, this, tasksById, task)
        }
    }

    // Runs the task's dependencies first, then the task itself, once per task id.
    private suspend fun executeTask(
        completedTasks: MutableSet<String>,
        taskManager: TaskManager,
        tasks: Map<String, Task>,
        task: Task
    ) {
        if (completedTasks.contains(task.id)) {
            return
        }

        val dependencies = task.dependencies()
        for (dependency in dependencies) {
            // A dependency id missing from the map makes the !! throw outside this frame's try, so
            // the exception escapes to start.
            executeTask(completedTasks, taskManager, tasks, tasks[dependency.id]!!)
        }

        try {
            task.onPrepare()
            task.onStart()
            task.startTiming()
            activeTaskCount++
            task.execute()
            println("Task ${task.id} elapsed time: ${task.elapsedSeconds()} seconds")
            task.result
            task.onComplete()
        } catch (exception: Exception) {
            println("Error performing task ${task.id}: ${exception.message}")
        } finally {
            // A failed task is still marked completed here, so its dependents still run and it is
            // not retried.
            activeTaskCount--
            completedTasks.add(task.id)

            if (activeTaskCount == 0) {
                println("All tasks completed.")
                isStarted = false
            }
        }
    }
}
