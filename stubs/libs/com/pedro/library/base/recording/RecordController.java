// Stands in for RootEncoder's RecordController (com.github.pedroSG94.RootEncoder), which is not
// served: the state of recording the stream to a file (this stand-in records nothing, so it stays
// STOPPED unless the app sets it). Short names as the app uses them: a (status), b() (recording
// or paused), f and g (the video and audio formats handed to the recorder).
package com.pedro.library.base.recording;

import android.media.MediaFormat;

public class RecordController {

    public enum Status {
        STARTED, STOPPED, RECORDING, PAUSED, RESUMED
    }

    public Status a = Status.STOPPED;
    public MediaFormat f;
    public MediaFormat g;

    public boolean b() {
        return a != Status.STOPPED;
    }
}
