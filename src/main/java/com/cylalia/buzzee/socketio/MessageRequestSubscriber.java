/*
 * Wraps one outgoing message as an RxJava source that waits up to ten seconds for a single reply
 * string. subscribe checks the connection, registers a PacketSocketIo in SocketIoClient's static
 * pendingPackets queue, blocks on that packet's responses queue, then unregisters it and either
 * emits the reply or throws.
 */
package com.cylalia.buzzee.socketio;

import android.text.TextUtils;

import com.cylalia.buzzee.common.bean.LiveTrack;
import com.cylalia.buzzee.socketio.msg.PacketSocketIo;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.net.ConnectException;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;


public final class MessageRequestSubscriber implements ObservableOnSubscribe<String> {
    public final SocketIoClient socketIoClient;
    public final String namespace;
    public final Object liveTrack;

    public final String message;

    public MessageRequestSubscriber(SocketIoClient socketIoClient, String namespace, LiveTrack liveTrack, String message) {
        this.socketIoClient = socketIoClient;
        this.namespace = namespace;
        this.liveTrack = liveTrack;
        this.message = message;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws ConnectException, TimeoutException {
        // A failed connect throws before any packet is queued, so nothing is left behind in the
        // shared queue.
        if (!socketIoClient.ensureConnected(liveTrack, namespace)) {
            throw new ConnectException();
        }
        ConcurrentLinkedQueue<PacketSocketIo> pending = SocketIoClient.pendingPackets;
        String sessionId = message;
        PacketSocketIo r = new PacketSocketIo(sessionId, pending);
        pending.add(r);
        r.timestamp = System.currentTimeMillis();
        // 最多等待 10 秒的响应
        long deltaMs = 10000;
        String result = null;
        do {
            try {
                result = r.responses.poll(deltaMs, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (result != null) {
                break;
            }
            // The remaining budget is measured from the packet timestamp, so an interrupted wait
            // only waits out the rest. Interrupted after 3000 ms, it polls 7000 ms more; a full
            // 10000 ms wait leaves 0 and ends the loop.
            deltaMs = 10000 - (System.currentTimeMillis() - r.timestamp);
        } while (deltaMs > 0);
        // This runs on every path after waiting, so expired packets do not pile up in the shared
        // queue.
        r.pending.remove(r);
        // An empty reply is handled the same as no reply.
        if (TextUtils.isEmpty(result)) {
            throw new TimeoutException("timeOut");
        }
        emitter.onNext(result);
    }
}
