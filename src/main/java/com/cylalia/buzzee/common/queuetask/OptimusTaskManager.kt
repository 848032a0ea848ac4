/*
 * Runs toy tasks one at a time. addTask launches a coroutine that attaches the task to the shared
 * priority queue, waits while resetting is set, and sends the task into a channel. A consumer
 * coroutine started in init takes tasks in arrival order and runs each through tryToHandlerTask.
 * While pending, each task is recorded by name in TaskQueueManager.taskQueues, and the record is
 * removed when the task ends or fails. If the channel is found closed, a new channel and a new
 * consumer are created and the recorded tasks are resent.
 */
package com.cylalia.buzzee.common.queuetask

import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.toy.VibrateTask
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class OptimusTaskManager {

    companion object {
        @JvmStatic
        val taskNames = ArrayList<String>()

        @JvmStatic
        var currentTask: IOptimusTask? = null
    }

    // 初始状态默认false
    private val handling: AtomicBoolean = AtomicBoolean(false)
    private val resetting: AtomicBoolean = AtomicBoolean(false)
    // true while a control link drives the toys (set by the control link view model)
    val isClinkControlling: AtomicBoolean = AtomicBoolean(false)

    /**
     * A capacity of Int.MAX_VALUE means send never suspends on a full buffer; the replacement
     * channel at 66 is BUFFERED instead.
     */
    private var taskChannel = Channel<IOptimusTask>(Int.MAX_VALUE)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Every send, resends included, assigns a new, larger number from this counter.
     */
    private val sequence = AtomicInteger()

    /**
     * Shared with every task through attachQueue; a zero-duration task holds the consumer until an
     * element can be taken from it.
     */
    private val priorityQueue: PriorityBlockingQueue<Int> = PriorityBlockingQueue()

    private val exceptionHandler = CoroutineExceptionHandler { _, ex ->
        LogKit.forest.d("OptimusTaskManager handlerCatch -> $ex")
    }

    init {
        // 初始化协程消费任务
        scope.launch(exceptionHandler) {
            taskChannel.consumeEach { task: IOptimusTask ->
                tryToHandlerTask(task)
            }
        }
    }

    fun addTask(task: VibrateTask) {
        scope.launch(exceptionHandler) {
            addTaskSuspend(task)
        }
    }

    private suspend fun addTaskSuspend(task: IOptimusTask) {
        task.attachQueue(priorityQueue)
        // Polls every 100 ms for as long as resetting is true, holding the send back.
        while (resetting.get()) {
            delay(100)
        }
        if (taskChannel.isClosedForSend || taskChannel.isClosedForReceive) {
            taskChannel = Channel(Channel.BUFFERED)
            scope.launch(exceptionHandler) {
                taskChannel.consumeEach { task: IOptimusTask ->
                    tryToHandlerTask(task)
                }
            }
            // Tasks still recorded in the map went to the old channel; they are cleared from the
            // map and resent so the new consumer receives them.
            reSendTaskIfNeed()
        }
        val success = sendTask(task)
        LogKit.forest.d("OptimusTaskManager addTask name = ${task.taskName} result = $success")
    }

    /**
     * Waits for handling to clear, marks it busy, starts the task, then counts down its duration
     * in one-second ticks excluding paused time; the finally block always removes the record and
     * clears handling, even after an exception.
     */
    private suspend fun tryToHandlerTask(task: IOptimusTask) {
        try {
            currentTask = task
            withContext(Dispatchers.IO) {
                while (handling.get()) {
                    delay(100)
                }
                handling.set(true)
                task.start()
                // With a zero duration the timing loop is skipped, and the task ends only when
                // priorityQueue.take at 125 returns.
                if (task.duration == 0L) {
                    return@withContext
                }
                // 超时退出逻辑
                var offTime: Long = 0
                var startPauseTime: Long = 0L
                val startTime = System.currentTimeMillis()
                while (true) {
                    if (task.isPaused) {
                        startPauseTime = System.currentTimeMillis()
                        while (task.isPaused) {
                            delay(100)
                        }
                        val pauseEndTime = System.currentTimeMillis()
                        // For example, a pause from 5000 to 7000 ms adds 2000 to offTime, so the
                        // paused time is not counted as elapsed.
                        offTime += (pauseEndTime - startPauseTime)
                        continue
                    }
                    val current = System.currentTimeMillis()
                    var leftTime: Long = current - startTime - offTime
                    // For example, with a duration of 10000, 3500 ms since start and 500 ms
                    // paused, leftTime is 3000, time is 7000, and doTasking receives 7.
                    var time: Long = task.duration - leftTime
                    if (time < 0) {
                        time = 0
                    }
                    task.remainingTime = time
                    if (time <= 0) {
                        task.finishTask()
                        break
                    }
                    task.doTasking((time / 1000).toInt())
                    delay(1000)
                }
            }
            LogKit.forest.d("OptimusTaskManager 当前任务 ${task.taskName} 执行完毕")
            if (task.duration != 0L) {
                // remainingTime was last set to 0 before finishTask, so unless the task changes
                // it, this delay returns at once.
                delay(task.remainingTime)
                currentTask = null
            } else {
                withContext(Dispatchers.IO) {
                    // take blocks an IO thread until an element is available.
                    priorityQueue.take()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogKit.forest.d("OptimusTaskManager handlerTaskCatch -> $e")
        } finally {
            // 移除记录
            removeTask(task)
            // 执行结束后 handling 设置为false
            handling.set(false)
        }
    }

    private fun removeTask(task: IOptimusTask) {
        LogKit.forest.d("OptimusTaskManager 移除任务 -> ${task.taskName}")
        // Removal is by name, so the record of any task sharing that name is dropped too.
        TaskQueueManager.taskQueues.remove(task.taskName)
        taskNames.remove(task.taskName)
    }

    private suspend fun reSendTaskIfNeed() {
        val taskQueue = TaskQueueManager.taskQueues
        val taskSize = taskQueue.size
        if (taskSize <= 0) {
            return
        }
        val copyTaskList = ArrayList<IOptimusTask>()
        for (value in taskQueue.values) {
            copyTaskList.add(value)
        }
        TaskQueueManager.taskQueues.clear()
        for (item in copyTaskList) {
            sendTask(item)
        }
    }

    private suspend fun sendTask(task: IOptimusTask): Boolean {
        try {
            if (taskChannel.isClosedForSend || taskChannel.isClosedForReceive) {
                removeTask(task)
                return false
            }
            task.assignSequence(sequence.incrementAndGet())
            val taskMap = TaskQueueManager.taskQueues
            // If a task with the same name is already recorded, the earlier entry is kept, but
            // this task is still sent.
            if (!taskMap.containsKey(task.taskName)) {
                taskMap[task.taskName] = task
            }
            taskChannel.send(task)
            return true
        } catch (ex: Throwable) {
            LogKit.forest.d("OptimusTaskManager addTaskCatch -> $ex")
        }
        // Reached only after send or the map update throws.
        removeTask(task)
        return false
    }
}
