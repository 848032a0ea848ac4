/*
 * Declares the life cycle and bookkeeping a queued task offers its runner. That covers the control
 * calls, a countdown in seconds, a priority and a name, and the queue and sequence number the
 * runner attaches.
 */
package com.cylalia.buzzee.common.queuetask;

import java.util.concurrent.PriorityBlockingQueue;

/** A task that OptimusTaskManager runs one at a time: started, ticked each second, finished. */
public interface IOptimusTask {
    void start();

    void pause();

    void resume();

    void doTasking(int remainingSeconds);

    void finishTask();

    TaskPriority getPriority();

    String getTaskName();

    boolean isPaused();

    long getRemainingTime();

    void setRemainingTime(long remainingTime);

    /** Zero: the task has no timed phase and ends when an entry is put into its queue. */
    long getDuration();

    void attachQueue(PriorityBlockingQueue<Integer> queue);

    void assignSequence(int sequence);
}
