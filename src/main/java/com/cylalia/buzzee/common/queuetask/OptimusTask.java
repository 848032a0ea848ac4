/*
 * Implements only the two attach calls of IOptimusTask and leaves the life cycle to subclasses.
 * Subclasses read queue and sequence, which stay null and zero until attached.
 */
package com.cylalia.buzzee.common.queuetask;

import java.util.concurrent.PriorityBlockingQueue;

/** Base of the queued tasks: keeps the manager's queue and the sequence number it was sent with. */
public abstract class OptimusTask implements IOptimusTask {
    protected PriorityBlockingQueue<Integer> queue;
    protected int sequence;

    @Override
    public void attachQueue(PriorityBlockingQueue<Integer> queue) {
        this.queue = queue;
    }

    @Override
    public void assignSequence(int sequence) {
        this.sequence = sequence;
    }
}
