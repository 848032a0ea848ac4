// Stands in for RootEncoder's GetMicrophoneData (com.github.pedroSG94.RootEncoder), which is not
// served: takes the frames a microphone reads. Written from the app's a_2 (a(Frame)).
package com.pedro.encoder.input.audio;

import com.pedro.encoder.Frame;

public interface GetMicrophoneData {

    void a(Frame frame);
}
