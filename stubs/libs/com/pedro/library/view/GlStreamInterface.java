// Stands in for RootEncoder's GlStreamInterface (com.github.pedroSG94.RootEncoder), which is not
// served: the off-screen GL interface a stream draws through without a preview. A plain stand-in
// (see GlInterface). Short names as the app uses them: j, k (stream size), o (video muted:
// black frames are sent), x (the stream turns with the device).
package com.pedro.library.view;

import android.content.Context;
import android.graphics.Point;

import com.pedro.encoder.input.gl.render.filters.BaseFilterRender;

import java.util.ArrayList;
import java.util.List;

public class GlStreamInterface implements GlInterface {

    public int j = 640;
    public int k = 480;
    public boolean o;
    public boolean x;

    private final Context context;
    private final List<BaseFilterRender> filters = new ArrayList<>();
    private int rotation;
    private boolean running;

    public GlStreamInterface(Context context) {
        this.context = context;
    }

    @Override
    public void a() {
        o = false;
    }

    @Override
    public void b() {
        o = true;
    }

    @Override
    public void c() {
        clearFilters();
    }

    @Override
    public void f() {
        stop();
    }

    @Override
    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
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
        j = width;
        k = height;
    }

    @Override
    public Point getEncoderSize() {
        return new Point(j, k);
    }

    @Override
    public void setRotation(int rotation) {
        this.rotation = rotation;
    }
}
