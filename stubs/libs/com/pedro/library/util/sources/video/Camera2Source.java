// Stands in for RootEncoder's Camera2Source (com.github.pedroSG94.RootEncoder), which is not served:
// the device camera as a VideoSource. A plain stand-in over Camera2ApiManager: it keeps the
// camera's state and facing and opens no camera.
package com.pedro.library.util.sources.video;

import android.content.Context;
import android.graphics.SurfaceTexture;

import com.pedro.encoder.input.video.Camera2ApiManager;
import com.pedro.encoder.input.video.CameraHelper;
import com.pedro.encoder.input.video.CameraOpenException;

public class Camera2Source extends VideoSource {

    private final Camera2ApiManager camera;
    private int width;
    private int height;
    private int fps;

    public Camera2Source(Context context) {
        camera = new Camera2ApiManager(context);
    }

    @Override
    public boolean a(int width, int height, int fps) {
        if (width <= 0 || height <= 0 || fps <= 0) return false;
        this.width = width;
        this.height = height;
        this.fps = fps;
        camera.m = fps;
        return true;
    }

    @Override
    public boolean b() {
        return camera.l;
    }

    @Override
    public void c() {
        camera.b(false);
    }

    @Override
    public void d(SurfaceTexture surfaceTexture) {
        a = surfaceTexture;
        if (surfaceTexture != null && width > 0) surfaceTexture.setDefaultBufferSize(width, height);
        camera.f(camera.j);
    }

    @Override
    public void e() {
        camera.b(true);
        a = null;
    }

    public void switchCamera() throws CameraOpenException {
        camera.switchCamera();
    }

    public CameraHelper.Facing getCameraFacing() {
        return camera.j;
    }
}
