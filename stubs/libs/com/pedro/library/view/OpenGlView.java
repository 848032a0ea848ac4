// Stands in for RootEncoder's OpenGlView (com.github.pedroSG94.RootEncoder), which is not served:
// the camera preview view a stream draws through. A plain stand-in (see GlInterface): a
// SurfaceView that keeps the stream's filters, size and state.
package com.pedro.library.view;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.pedro.encoder.input.gl.render.filters.BaseFilterRender;

import java.util.ArrayList;
import java.util.List;

public class OpenGlView extends SurfaceView implements GlInterface {

    private final List<BaseFilterRender> filters = new ArrayList<>();
    private int encoderWidth = 640;
    private int encoderHeight = 480;
    private int rotation;
    private boolean running;
    private boolean videoMuted;
    private boolean streamHorizontalFlip;

    public OpenGlView(Context context) {
        super(context);
    }

    public OpenGlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void a() {
        videoMuted = false;
    }

    @Override
    public void b() {
        videoMuted = true;
    }

    @Override
    public void c() {
        clearFilters();
    }

    @Override
    public void f() {
        running = false;
    }

    @Override
    public void start() {
        running = true;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public synchronized void setFilter(BaseFilterRender filter) {
        filters.clear();
        if (filter != null) filters.add(filter);
    }

    @Override
    public synchronized void clearFilters() {
        filters.clear();
    }

    @Override
    public void setEncoderSize(int width, int height) {
        encoderWidth = width;
        encoderHeight = height;
    }

    @Override
    public Point getEncoderSize() {
        return new Point(encoderWidth, encoderHeight);
    }

    @Override
    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    /** The preview is mirrored on screen; the stream's flag is kept. */
    public void setIsPreviewHorizontalFlip(boolean flip) {
        setScaleX(flip ? -1f : 1f);
    }

    public void setIsStreamHorizontalFlip(boolean flip) {
        streamHorizontalFlip = flip;
    }
}
