/*
 * SSLSocketFactory subclass in which every override ends in throw null. This covers both
 * cipher-suite queries and all five createSocket forms. The JVM turns throw null into a
 * NullPointerException, so callers get that exception instead of a socket or a suite list.
 */
package com.cylalia.buzzee.socketio;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLSocketFactory;

public class Tls12SocketFactory extends SSLSocketFactory {

    @Override
    public String[] getDefaultCipherSuites() {
        throw null;
    }

    @Override
    public String[] getSupportedCipherSuites() {
        throw null;
    }

    /**
     * Under the SSLSocketFactory contract, this form layers over the connected socket s, and
     * autoClose says whether closing the result also closes s.
     */
    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        throw null;
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        throw null;
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException, UnknownHostException {
        throw null;
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        throw null;
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        throw null;
    }

}
