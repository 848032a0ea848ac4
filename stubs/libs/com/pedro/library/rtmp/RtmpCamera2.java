// Stands in for RootEncoder's RtmpCamera2 (com.github.pedroSG94.RootEncoder), which is not served:
// a Camera2Base that streams over RTMP. Connecting is real: the client opens a connection to the
// URL's host and port and reports to the ConnectChecker (see RtmpClient).
package com.pedro.library.rtmp;

import android.content.Context;

import com.pedro.common.ConnectChecker;
import com.pedro.library.base.Camera2Base;
import com.pedro.library.view.OpenGlView;
import com.pedro.rtmp.rtmp.RtmpClient;

public class RtmpCamera2 extends Camera2Base {

    private final RtmpClient client;
    private int audioSampleRate;
    private boolean audioStereo;

    public RtmpCamera2(OpenGlView openGlView, ConnectChecker connectChecker) {
        super(openGlView);
        client = new RtmpClient(connectChecker);
    }

    public RtmpCamera2(Context context, ConnectChecker connectChecker) {
        super(context);
        client = new RtmpClient(connectChecker);
    }

    /** Hands the microphone's sample rate and channels to the client. */
    @Override
    public void i() {
        audioSampleRate = d.getSampleRate();
        audioStereo = d.isStereo();
    }

    @Override
    public void j(String url) {
        client.connect(url);
    }

    @Override
    public void k() {
        client.disconnect();
    }
}
