// Stands in for RootEncoder's Camera2ApiManager (com.github.pedroSG94.RootEncoder), which is not
// served. A plain stand-in for the camera: it looks cameras up through the CameraManager but opens
// none; opening, switching and closing keep the state the app reads. The short names are the
// app's: b (preview SurfaceView), c (preview TextureView), d (encoder surface), e (CameraManager),
// f (camera thread handler), g (capture session, none here), h (prepared), i (camera id to open),
// j (facing), l (running), m (fps); d(manager, facing) finds a camera id, g(id) and f(facing)
// open, b(reset) closes, c(surfaces) builds a capture request (null: no camera device is open).
package com.pedro.encoder.input.video;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;

import java.util.List;

public class Camera2ApiManager {

    public SurfaceView b;
    public TextureView c;
    public Surface d;
    public CameraManager e;
    public Handler f;
    public CameraCaptureSession g;
    public boolean h;
    public String i;
    public CameraHelper.Facing j = CameraHelper.Facing.BACK;
    public boolean l;
    public int m = 30;

    private HandlerThread thread;

    public Camera2ApiManager(Context context) {
        e = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    }

    /** Id of the first camera with the given facing; null if there is none. */
    public static String d(CameraManager manager, CameraHelper.Facing facing) {
        if (manager == null) return null;
        int wanted = facing == CameraHelper.Facing.FRONT
                ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK;
        try {
            for (String id : manager.getCameraIdList()) {
                Integer lens = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                if (lens != null && lens == wanted) return id;
            }
        } catch (CameraAccessException | RuntimeException e) {
            return null;
        }
        return null;
    }

    private CameraHelper.Facing facingOf(String id) {
        if (id == null || e == null) return null;
        try {
            Integer lens = e.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
            if (lens == null) return null;
            return lens == CameraCharacteristics.LENS_FACING_FRONT ? CameraHelper.Facing.FRONT : CameraHelper.Facing.BACK;
        } catch (CameraAccessException | RuntimeException ex) {
            return null;
        }
    }

    private void startThread() {
        if (thread == null) {
            thread = new HandlerThread("Camera2ApiManager");
            thread.start();
            f = new Handler(thread.getLooper());
        }
    }

    /** Opens the camera with the given id (the current facing's when null). */
    public void g(String cameraId) {
        startThread();
        CameraHelper.Facing facing = facingOf(cameraId);
        if (facing != null) j = facing;
        i = cameraId != null ? cameraId : d(e, j);
        l = true;
    }

    /** Opens the first camera with the given facing. */
    public void f(CameraHelper.Facing facing) {
        startThread();
        j = facing;
        i = d(e, facing);
        l = true;
    }

    /** Switches between the back and front cameras. */
    public void switchCamera() {
        CameraHelper.Facing other = j == CameraHelper.Facing.FRONT ? CameraHelper.Facing.BACK : CameraHelper.Facing.FRONT;
        String otherId = d(e, other);
        boolean hasCameras = false;
        try {
            hasCameras = e != null && e.getCameraIdList().length > 0;
        } catch (CameraAccessException | RuntimeException ignored) {
            // treated as no cameras listed
        }
        if (hasCameras && otherId == null) throw new CameraOpenException("No camera facing " + other);
        j = other;
        i = otherId;
    }

    /** Closes the camera; resetSurface also forgets the encoder surface. */
    public void b(boolean resetSurface) {
        l = false;
        g = null;
        if (resetSurface) {
            d = null;
            h = false;
        }
        if (thread != null) {
            thread.quitSafely();
            thread = null;
            f = null;
        }
    }

    /** A repeating request drawing into the given surfaces; null while no camera device is open. */
    public CaptureRequest c(List<Surface> surfaces) {
        // This stub never opens a camera device, so it always gives null; RootEncoder's
        // Camera2ApiManager builds the request from the CameraDevice it opened.
        return null;
    }
}
