// Stands in for RootEncoder's AudioSource (com.github.pedroSG94.RootEncoder), which is not served:
// where a GenericStream takes its sound from.
package com.pedro.library.util.sources.audio;

import com.pedro.encoder.input.audio.GetMicrophoneData;

public abstract class AudioSource {

    public abstract boolean init(int sampleRate, boolean isStereo, boolean echoCanceler, boolean noiseSuppressor);

    public abstract void start(GetMicrophoneData getMicrophoneData);

    public abstract void stop();

    public abstract boolean isRunning();

    public abstract void release();
}
