/*
 * Holds a task's hooks, its result slot and a wall-clock start stamp. Subclasses override
 * dependencies, the hooks and execute. elapsedSeconds truncates the time since startTiming to
 * whole seconds, so 2999 ms reads as 2.
 */
package com.cylalia.buzzee.common.queuetask

/** A unit of work that TaskManager runs after its dependencies, timed from startTiming. */
abstract class Task(val id: String) {
    var result: Any? = null
    private var startedAt = 0L

    open fun dependencies(): List<Task> = emptyList()

    open fun onPrepare() {}

    open fun onStart() {}

    fun startTiming() {
        startedAt = System.currentTimeMillis()
    }

    abstract suspend fun execute()

    open fun onComplete() {}

    fun elapsedSeconds(): Long = (System.currentTimeMillis() - startedAt) / 1000
}
