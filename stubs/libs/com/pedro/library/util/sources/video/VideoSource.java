// Stands in for RootEncoder's VideoSource (com.github.pedroSG94.RootEncoder), which is not served:
// where a GenericStream takes its pictures from. Short names as the app's CameraXSource overrides
// them: a(w, h, fps) create, b() running, c() stop, d(texture) start drawing into texture (kept
// in field a), e() release.
package com.pedro.library.util.sources.video;

import android.graphics.SurfaceTexture;

public abstract class VideoSource {

    public SurfaceTexture a;

    public abstract boolean a(int width, int height, int fps);

    public abstract boolean b();

    public abstract void c();

    public abstract void d(SurfaceTexture surfaceTexture);

    public abstract void e();
}
