/*
 * Marker event without fields; only its type carries meaning.
 */
package com.cylalia.base.event;

public class NetWorkConnectEvent {
    public NetWorkConnectEvent() {
    }
}
