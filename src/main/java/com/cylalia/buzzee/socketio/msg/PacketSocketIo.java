/*
 * Pairs a session id with a responses queue that holds at most 5000 strings. It also keeps the
 * collection it was registered in, so a waiting thread can block on replies and later remove the
 * packet itself.
 */
package com.cylalia.buzzee.socketio.msg;

import java.util.Collection;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 消息发送包装类
 */
public class PacketSocketIo {

    public volatile long timestamp;
    public final ArrayBlockingQueue<String> responses = new ArrayBlockingQueue<>(5000);

    public final String sessionId;
    public final Collection<PacketSocketIo> pending;

    public PacketSocketIo(String sessionId, ConcurrentLinkedQueue<PacketSocketIo> pending) {
        this.sessionId = sessionId;
        this.pending = pending;
    }

}
