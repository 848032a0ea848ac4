// Part of the stand-in for RootEncoder (com.github.pedroSG94.RootEncoder), which is not served:
// what the stream draws through, a preview view (OpenGlView) or an off-screen one
// (GlStreamInterface). A plain stand-in: it keeps its filters, size, rotation and state and draws
// nothing. Short names as the app calls them: a() shows the video again, b() sends black frames
// instead of the video, c() removes all filters, f() stops.
package com.pedro.library.view;

import android.graphics.Point;

import com.pedro.encoder.input.gl.render.filters.BaseFilterRender;

public interface GlInterface {

    void a();

    void b();

    void c();

    void f();

    void start();

    boolean isRunning();

    void setFilter(BaseFilterRender filter);

    void clearFilters();

    void setEncoderSize(int width, int height);

    Point getEncoderSize();

    void setRotation(int rotation);
}
