// Part of the stand-in for RootEncoder (com.github.pedroSG94.RootEncoder), which is not served:
// where an object filter puts its picture on the stream (BaseObjectFilterRender's field A), in
// percent of the stream: b the size, c the top-left corner.
package com.pedro.encoder.input.gl;

import android.graphics.PointF;

public class Sprite {

    public final PointF b = new PointF(10f, 10f);
    public final PointF c = new PointF(0f, 0f);
}
