// Stands in for RootEncoder's MicrophoneSource (com.github.pedroSG94.RootEncoder), which is not
// served: the device microphone as an AudioSource (see MicrophoneManager), with mute.
package com.pedro.library.util.sources.audio;

import com.pedro.encoder.Frame;
import com.pedro.encoder.input.audio.GetMicrophoneData;
import com.pedro.encoder.input.audio.MicrophoneManager;

public class MicrophoneSource extends AudioSource {

    private volatile GetMicrophoneData target;
    private final MicrophoneManager microphone = new MicrophoneManager(this::deliver);
    private boolean created;

    private void deliver(Frame frame) {
        GetMicrophoneData t = target;
        if (t != null) t.a(frame);
    }

    @Override
    public boolean init(int sampleRate, boolean isStereo, boolean echoCanceler, boolean noiseSuppressor) {
        created = microphone.b(sampleRate, isStereo, echoCanceler, noiseSuppressor);
        return created;
    }

    @Override
    public void start(GetMicrophoneData getMicrophoneData) {
        target = getMicrophoneData;
        if (created) microphone.d();
    }

    @Override
    public void stop() {
        microphone.e();
        created = false;
        target = null;
    }

    @Override
    public boolean isRunning() {
        return microphone.f;
    }

    @Override
    public void release() {
        stop();
    }

    public void mute() {
        microphone.i = true;
    }

    public void unMute() {
        microphone.i = false;
    }

    public boolean isMuted() {
        return microphone.i;
    }
}
