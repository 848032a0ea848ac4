// Stands in for RootEncoder's SpriteGestureController (com.github.pedroSG94.RootEncoder), which is
// not served: keeps the object filter whose picture touches on the preview move. The app only
// makes it and hands it the filter (no-argument constructor, setBaseObjectFilterRender).
package com.pedro.encoder.input.gl;

import com.pedro.encoder.input.gl.render.filters.object.BaseObjectFilterRender;

/**
 * Unlike RootEncoder's class, which moves and scales the filter's sprite from touch events, this
 * stub only stores the filter and handles no touches.
 */
public class SpriteGestureController {

    private BaseObjectFilterRender render;

    public void setBaseObjectFilterRender(BaseObjectFilterRender render) {
        this.render = render;
    }
}
