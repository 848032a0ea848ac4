/*
 * getIpAddress and isConnected forward to utilcode's NetworkUtils; the flag asks for an IPv4
 * address when true and an IPv6 one when false.
 */
package com.component.dxutilcode.lib.utils;

/**
 * Network facts, handed to utilcode's NetworkUtils.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    public static String getIpAddress(boolean useIPv4) {
        return com.blankj.utilcode.util.NetworkUtils.getIPAddress(useIPv4);
    }

    public static boolean isConnected() {
        return com.blankj.utilcode.util.NetworkUtils.isConnected();
    }
}
