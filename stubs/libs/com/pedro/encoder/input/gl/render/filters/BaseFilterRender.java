// Part of the stand-in for RootEncoder (com.github.pedroSG94.RootEncoder), which is not served: a
// filter a GL view applies to the stream. A plain stand-in: filters keep their settings and draw
// nothing.
package com.pedro.encoder.input.gl.render.filters;

public abstract class BaseFilterRender {
}
