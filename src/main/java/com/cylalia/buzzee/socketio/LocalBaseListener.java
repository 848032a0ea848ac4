/*
 * Turns socket.io's varargs callback into one string. A missing, empty or null first argument
 * becomes "", and any other uses toString().
 */
package com.cylalia.buzzee.socketio;

import io.socket.emitter.Emitter;

/**
 * A listener of the local socket: each event's first argument is handed to onEvent as text.
 */
public abstract class LocalBaseListener implements Emitter.Listener {

    public abstract void onEvent(String msg);

    @Override
    public void call(Object... args) {
        onEvent(args == null || args.length == 0 || args[0] == null ? "" : args[0].toString());
    }
}
