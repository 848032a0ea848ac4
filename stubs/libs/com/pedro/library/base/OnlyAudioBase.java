// Stands in for RootEncoder's OnlyAudioBase (com.github.pedroSG94.RootEncoder), which is not
// served: microphone and audio encoder of an audio-only stream. The app reaches the encoder as c
// (see AudioEncoder and MicrophoneManager).
package com.pedro.library.base;

import com.pedro.encoder.audio.AudioEncoder;
import com.pedro.encoder.input.audio.MicrophoneManager;

public abstract class OnlyAudioBase {

    public AudioEncoder c;
    public MicrophoneManager microphoneManager;

    protected OnlyAudioBase() {
        c = new AudioEncoder();
        microphoneManager = new MicrophoneManager(frame -> c.a(frame));
    }
}
