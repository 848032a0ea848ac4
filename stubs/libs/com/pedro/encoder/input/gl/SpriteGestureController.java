// Stands in for RootEncoder's SpriteGestureController (com.github.pedroSG94.RootEncoder), which is
// not served: moves an object filter's picture with a finger on the preview. Written from the
// app's calls (no-argument constructor, setBaseObjectFilterRender).
package com.pedro.encoder.input.gl;

import android.view.MotionEvent;
import android.view.View;

import com.pedro.encoder.input.gl.render.filters.object.BaseObjectFilterRender;

public class SpriteGestureController {

    private BaseObjectFilterRender render;
    private float lastX;
    private float lastY;

    public void setBaseObjectFilterRender(BaseObjectFilterRender render) {
        this.render = render;
    }

    /** Drags the picture when the touch started on it; true if it did. */
    public boolean onTouchEvent(View view, MotionEvent event) {
        if (render == null || view.getWidth() == 0 || view.getHeight() == 0) return false;
        float x = event.getX() * 100f / view.getWidth();
        float y = event.getY() * 100f / view.getHeight();
        Sprite sprite = render.A;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                return x >= sprite.c.x && x <= sprite.c.x + sprite.b.x && y >= sprite.c.y && y <= sprite.c.y + sprite.b.y;
            case MotionEvent.ACTION_MOVE:
                render.setPosition(sprite.c.x + x - lastX, sprite.c.y + y - lastY);
                lastX = x;
                lastY = y;
                return true;
            default:
                return false;
        }
    }
}
