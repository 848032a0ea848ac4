// Stands in for RootEncoder's Camera2Base (com.github.pedroSG94.RootEncoder), which is not served:
// camera, microphone, encoders and stream client of a camera stream. A plain stand-in for the
// device side (see Camera2ApiManager, MicrophoneManager, the encoders); the stream side connects
// for real (see RtmpCamera2). The app drives it through its fields, under these short names:
// a context, b camera, c video encoder, d microphone, e audio encoder, f streaming, g GL view (null
// without one), h audio prepared, i on preview, j in background, k record controller, l and m
// preview size; and the methods b() GL view, e(w, h, rotation) start the GL view, f(view) swap the
// GL view, g() stop preview, h() switch camera, i() hand the audio settings to the client,
// j(url) connect, k() disconnect.
package com.pedro.library.base;

import android.content.Context;

import com.pedro.encoder.audio.AudioEncoder;
import com.pedro.encoder.input.audio.MicrophoneManager;
import com.pedro.encoder.input.video.Camera2ApiManager;
import com.pedro.encoder.input.video.CameraOpenException;
import com.pedro.encoder.video.VideoEncoder;
import com.pedro.library.base.recording.RecordController;
import com.pedro.library.view.GlInterface;
import com.pedro.library.view.OpenGlView;

public abstract class Camera2Base {

    public Context a;
    public Camera2ApiManager b;
    public VideoEncoder c;
    public MicrophoneManager d;
    public AudioEncoder e;
    public boolean f;
    public GlInterface g;
    public boolean h;
    public boolean i;
    public boolean j;
    public RecordController k;
    public int l = 640;
    public int m = 480;

    protected Camera2Base(OpenGlView openGlView) {
        this(openGlView.getContext());
        g = openGlView;
    }

    protected Camera2Base(Context context) {
        a = context;
        b = new Camera2ApiManager(context);
        c = new VideoEncoder();
        e = new AudioEncoder();
        d = new MicrophoneManager(frame -> e.a(frame));
        k = new RecordController();
    }

    /** The GL view the stream draws through. */
    public GlInterface b() {
        if (g == null) throw new IllegalStateException("No OpenGlView or GlStreamInterface set");
        return g;
    }

    /** Sizes and starts the GL view for the given stream size and rotation. */
    public void e(int width, int height, int rotation) {
        if (g == null) return;
        g.setEncoderSize(width, height);
        g.setRotation(rotation);
        if (!g.isRunning()) g.start();
        b.d = c.v;
        b.m = c.y;
        b.h = true;
    }

    /** Draws through another GL view from now on (such as an off-screen one in the background). */
    public void f(GlInterface view) {
        GlInterface old = g;
        boolean wasRunning = old != null && old.isRunning();
        if (old != null && old != view) old.f();
        g = view;
        if (view != null && (wasRunning || f)) {
            view.setEncoderSize(c.w, c.x);
            view.setRotation(c.A);
            view.start();
        }
    }

    /** Stops the preview (not while streaming). */
    public void g() {
        if (f || !i) return;
        if (g != null) g.f();
        b.b(false);
        i = false;
    }

    public void h() throws CameraOpenException {
        b.switchCamera();
    }

    public abstract void i();

    public abstract void j(String url);

    public abstract void k();
}
