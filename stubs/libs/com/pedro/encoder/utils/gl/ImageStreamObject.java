// Stands in for RootEncoder's ImageStreamObject (com.github.pedroSG94.RootEncoder), which is not
// served: a bitmap drawn onto the stream. The app sets the bitmap through the field a.
package com.pedro.encoder.utils.gl;

import android.graphics.Bitmap;

public class ImageStreamObject extends StreamObjectBase {

    public Bitmap a;

    @Override
    public int getWidth() {
        return a == null ? 0 : a.getWidth();
    }

    @Override
    public int getHeight() {
        return a == null ? 0 : a.getHeight();
    }
}
