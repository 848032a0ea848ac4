// Part of the stand-in for RootEncoder (com.github.pedroSG94.RootEncoder), which is not served:
// the connection side of an RTMP client, shared by Camera2Base and GenericStream. It checks the
// URL, opens a TCP (or, for rtmps, TLS) connection to its host and port on its own thread and
// reports to the ConnectChecker as a client does: started, then success or failure with the
// reason, and disconnect when the server closes the connection or the app stops. It sends no
// media: the encoders of this stand-in produce none.
package com.pedro.rtmp.rtmp;

import com.pedro.common.ConnectChecker;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.net.URISyntaxException;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class RtmpClient {

    private static final int CONNECT_TIMEOUT_MS = 5000;

    private final ConnectChecker checker;
    private volatile boolean streaming;
    private volatile Socket socket;

    public RtmpClient(ConnectChecker checker) {
        this.checker = checker;
    }

    public synchronized void connect(String url) {
        if (streaming) return;
        streaming = true;
        checker.b(url);
        Thread thread = new Thread(() -> run(url), "RtmpClient");
        thread.setDaemon(true);
        thread.start();
    }

    private void run(String url) {
        String host;
        int port;
        boolean secure;
        try {
            URI uri = new URI(url == null ? "" : url.trim());
            String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase();
            if (!scheme.equals("rtmp") && !scheme.equals("rtmps") && !scheme.equals("rtmpt") && !scheme.equals("rtmpts")) {
                throw new URISyntaxException(String.valueOf(url), "scheme must be rtmp or rtmps");
            }
            secure = scheme.equals("rtmps") || scheme.equals("rtmpts");
            host = uri.getHost();
            String path = uri.getPath();
            if (host == null || path == null || path.replace("/", "").isEmpty()) {
                throw new URISyntaxException(String.valueOf(url), "no host or app name");
            }
            port = uri.getPort() != -1 ? uri.getPort() : (secure ? 443 : (scheme.equals("rtmpt") ? 80 : 1935));
        } catch (URISyntaxException e) {
            fail("Endpoint malformed, should be: rtmp://ip:port/appname/streamname");
            return;
        }
        Socket s = null;
        try {
            // rtmpt and rtmpts get a direct socket to the port here, whereas RootEncoder's client
            // carries them over HTTP tunnel requests.
            if (secure) {
                s = SSLSocketFactory.getDefault().createSocket();
            } else {
                s = new Socket();
            }
            s.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT_MS);
            if (s instanceof SSLSocket) ((SSLSocket) s).startHandshake();
        } catch (IOException | RuntimeException e) {
            closeQuietly(s);
            fail("Connection failed: " + e.getClass().getSimpleName() + ": " + e.getMessage());
            return;
        }
        synchronized (this) {
            if (!streaming) {
                closeQuietly(s);
                return;
            }
            socket = s;
        }
        // Success is reported as soon as the TCP or TLS connection is up, with no RTMP handshake
        // or publish exchange. RootEncoder's client reports it only after the server accepts the
        // publish, so a server that would refuse the stream still gives success here.
        checker.c();
        // Watches the connection: the server closing it (or an error on it) ends the stream.
        try {
            InputStream in = s.getInputStream();
            byte[] buffer = new byte[4096];
            while (streaming && in.read(buffer) != -1) {
                // data from the server is not used
            }
        } catch (IOException e) {
            // closed
        }
        boolean report;
        synchronized (this) {
            report = streaming && socket == s;
            if (report) {
                streaming = false;
                socket = null;
            }
        }
        closeQuietly(s);
        if (report) checker.e();
    }

    private void fail(String reason) {
        synchronized (this) {
            if (!streaming) return;
            streaming = false;
        }
        checker.a(reason);
    }

    /** Ends the stream; reports disconnect if it was running. */
    public void disconnect() {
        Socket s;
        synchronized (this) {
            if (!streaming) return;
            streaming = false;
            s = socket;
            socket = null;
        }
        closeQuietly(s);
        checker.e();
    }

    private static void closeQuietly(Socket s) {
        if (s == null) return;
        try {
            s.close();
        } catch (IOException ignored) {
            // already closed
        }
    }
}
