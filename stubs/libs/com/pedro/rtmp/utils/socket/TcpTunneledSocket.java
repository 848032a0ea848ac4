// Stands in for RootEncoder's TcpTunneledSocket (com.github.pedroSG94.RootEncoder), which is not
// served: RTMP tunnelled over HTTP requests. The app's TaskRunner reads it under the short names:
// d (HTTPS or not), e (log tag), g (tunnel id), i (request counter) and i(path, body, secured),
// which posts one tunnel request and returns the answer.
package com.pedro.rtmp.utils.socket;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicLong;

public class TcpTunneledSocket {

    /** Whether the tunnel goes over HTTPS. */
    public boolean d;
    /** Log tag. */
    public String e = "TcpTunneledSocket";
    /** Id the server gave the tunnel when it was opened; empty when none is open. */
    public String g = "";
    /** Number of the next request on the tunnel. */
    public AtomicLong i = new AtomicLong(0);

    private final String host;
    private final int port;
    private final int timeoutMs;

    public TcpTunneledSocket(String host, int port, boolean secured) {
        this(host, port, secured, 5000);
    }

    public TcpTunneledSocket(String host, int port, boolean secured, int timeoutMs) {
        this.host = host;
        this.port = port;
        this.d = secured;
        this.timeoutMs = timeoutMs;
    }

    /** Posts body to the tunnel path (such as "open/1" or "close/ID") and returns the answer's body. */
    public byte[] i(String path, byte[] body, boolean secured) throws IOException {
        URL url = new URL((secured ? "https" : "http") + "://" + host + ":" + port + "/" + path);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(timeoutMs);
            connection.setReadTimeout(timeoutMs);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-fcs");
            connection.setRequestProperty("User-Agent", "Shockwave Flash");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("send packet failed: " + code + " " + connection.getResponseMessage());
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream answer = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) answer.write(buffer, 0, n);
                i.incrementAndGet();
                return answer.toByteArray();
            }
        } finally {
            connection.disconnect();
        }
    }
}
