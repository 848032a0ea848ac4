/*
 * Registers the live-tracking engine with the Socket.IO client through a lazily created singleton.
 * bindListeners adds the shared engine to SocketIoClient's connect-listener set, doing so only
 * when the set does not already hold it. It then passes the given client and the engine to
 * SocketIoClientInitUtil to register the live listeners.
 */
package com.allania.landenex.socketio;

import com.cylalia.buzzee.socketio.ISocketIoBindListener;
import com.cylalia.buzzee.socketio.ISocketIoClient;
import com.cylalia.buzzee.socketio.SocketIoClient;
import com.cylalia.buzzee.socketio.SocketIoClientInitUtil;

import java.util.concurrent.CopyOnWriteArraySet;

public class SocketIoLiveBindListener implements ISocketIoBindListener {
    /**
     * Set once by getInstance; volatile makes the write visible to readers on other threads.
     */
    public volatile static SocketIoLiveBindListener instance;

    /**
     * Uses double-checked locking. The unlocked check skips synchronization once the instance
     * exists, and the second check inside the lock stops two threads that both saw null from each
     * creating one.
     */
    public static SocketIoLiveBindListener getInstance() {
        if (instance == null) {
            synchronized (SocketIoLiveBindListener.class) {
                if (instance == null) {
                    instance = new SocketIoLiveBindListener();
                }
            }
        }
        return instance;
    }

    /**
     * 绑定所有的事件监听
     */
    @Override
    public final void bindListeners(ISocketIoClient iSocketIoClient) {
        //添加socketio回调
        SocketIoClient socketIoClient = SocketIoClient.getInstance();
        // The connect-listener set comes from SocketIoClient.getInstance(), not from the
        // iSocketIoClient argument. The argument is used only in the registration call below.
        LiveSocketIoEngine liveSocketIoEngine = LiveSocketIoEngine.SocketIoEngineLoader.INSTANCE;
        CopyOnWriteArraySet set;
        if (!(set=socketIoClient.getConnectListeners()).contains(liveSocketIoEngine)) {
            set.add(liveSocketIoEngine);
        }
        SocketIoClientInitUtil.INSTANCE.registerLiveListeners(iSocketIoClient,liveSocketIoEngine);
    }

}
