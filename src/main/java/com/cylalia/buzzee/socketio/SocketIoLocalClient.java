/*
 * Local socket.io client shell that holds a list of LocalBaseListener objects and a lazily built
 * shared instance. Its four inner listener classes, for connect success, disconnect, connect error
 * and error, each end onEvent in throw null, which raises NullPointerException. It also carries a
 * trust manager that accepts every certificate and a hostname verifier that accepts every host.
 */
package com.cylalia.buzzee.socketio;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;
import javax.net.ssl.X509TrustManager;

/**
 * 本地的 socket.io 连接
 */
public class SocketIoLocalClient implements ISendMessage {

    /**
     * INSTANCE is built the first time SingletonHolder is touched. Class initialization runs once,
     * so every read sees the same object.
     */
    public static class SingletonHolder {
        private static final SocketIoLocalClient INSTANCE = new SocketIoLocalClient();
    }

    private List<LocalBaseListener> myEventListener;

    public SocketIoLocalClient() {
        myEventListener = new ArrayList<>();


    }

    /**
     * These listeners are inner, not static, classes, so each one must be created from an existing
     * SocketIoLocalClient.
     */
    public class ConnectSucListener extends LocalBaseListener {

        @Override
        public void onEvent(String msg) {
            throw null;
        }
    }

    public class DisConnectListener extends LocalBaseListener {

        @Override
        public void onEvent(String msg) {
            throw null;
        }
    }

    public class ConnectErrorListener extends LocalBaseListener {

        @Override
        public void onEvent(String msg) {
            throw null;
        }
    }

    public class ErrorListener extends LocalBaseListener {

        @Override
        public void onEvent(String msg) {
            throw null;
        }
    }


    /**
     * Its checks return without examining the chain, and it lists no accepted issuers.
     */
    public static class MyTrustManager implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }


    /**
     * verify returns true for every host name, so a connection using this verifier never fails on
     * a host name mismatch.
     */
    public static class MyHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return true;
        }
    }


}
