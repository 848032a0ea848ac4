// Stands in for RootEncoder's ConnectChecker (com.github.pedroSG94.RootEncoder), which is not
// served: what a stream client reports about its connection. The app implements it both under the
// full names and under the short names a to g; the client calls the short names, which pass on to
// the full ones unless overridden. Written from the app's checkers.
package com.pedro.common;

public interface ConnectChecker {

    /**
     * These defaults do nothing, so an implementer may leave any callback out; in RootEncoder
     * these callbacks have no default bodies and every implementer must override them.
     */
    default void onConnectionStarted(String url) {
    }

    default void onConnectionSuccess() {
    }

    default void onConnectionFailed(String reason) {
    }

    default void onNewBitrate(long bitrate) {
    }

    default void onDisconnect() {
    }

    default void onAuthError() {
    }

    default void onAuthSuccess() {
    }

    /** Connection failed, with the reason. */
    default void a(String reason) {
        onConnectionFailed(reason);
    }

    /** Connecting to url started. */
    default void b(String url) {
        onConnectionStarted(url);
    }

    /** Connected. */
    default void c() {
        onConnectionSuccess();
    }

    /** Bits per second sent over the last second. */
    default void d(long bitrate) {
        onNewBitrate(bitrate);
    }

    /** Disconnected (by the app or by the server). */
    default void e() {
        onDisconnect();
    }

    default void f() {
        onAuthError();
    }

    default void g() {
        onAuthSuccess();
    }
}
