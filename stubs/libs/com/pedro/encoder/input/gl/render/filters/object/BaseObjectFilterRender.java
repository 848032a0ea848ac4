// Part of the stand-in for RootEncoder (com.github.pedroSG94.RootEncoder), which is not served: a
// filter that puts a picture (z) on the stream at a place and size (A). Short names as the app
// uses them: C (picture changed, load it again), g(w, h) = setDefaultScale, h(x, y) = setPosition.
package com.pedro.encoder.input.gl.render.filters.object;

import android.graphics.PointF;

import com.pedro.encoder.input.gl.Sprite;
import com.pedro.encoder.input.gl.render.filters.BaseFilterRender;
import com.pedro.encoder.utils.gl.StreamObjectBase;

public abstract class BaseObjectFilterRender extends BaseFilterRender {

    public StreamObjectBase z;
    public final Sprite A = new Sprite();
    public boolean C;

    /** Sizes the picture at its own pixel size on a stream of the given size. */
    public void setDefaultScale(int streamWidth, int streamHeight) {
        if (z == null || streamWidth <= 0 || streamHeight <= 0) return;
        A.b.set(z.getWidth() * 100f / streamWidth, z.getHeight() * 100f / streamHeight);
    }

    public void g(int streamWidth, int streamHeight) {
        setDefaultScale(streamWidth, streamHeight);
    }

    /** Puts the picture's top-left corner at (x, y), in percent of the stream. */
    public void setPosition(float x, float y) {
        A.c.set(x, y);
    }

    public void h(float x, float y) {
        setPosition(x, y);
    }

    public PointF getPosition() {
        return A.c;
    }

    public PointF getScale() {
        return A.b;
    }
}
