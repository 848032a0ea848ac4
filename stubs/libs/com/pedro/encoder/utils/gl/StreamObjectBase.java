// Part of the stand-in for RootEncoder (com.github.pedroSG94.RootEncoder), which is not served: the
// picture an object filter draws onto the stream (BaseObjectFilterRender's field z).
package com.pedro.encoder.utils.gl;

public abstract class StreamObjectBase {

    public abstract int getWidth();

    public abstract int getHeight();
}
