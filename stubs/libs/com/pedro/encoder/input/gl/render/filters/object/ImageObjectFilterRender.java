// Stands in for RootEncoder's ImageObjectFilterRender (com.github.pedroSG94.RootEncoder), which is
// not served: puts a bitmap on the stream. Written from the app's calls.
package com.pedro.encoder.input.gl.render.filters.object;

import android.graphics.Bitmap;

import com.pedro.encoder.utils.gl.ImageStreamObject;

public class ImageObjectFilterRender extends BaseObjectFilterRender {

    public ImageObjectFilterRender() {
        z = new ImageStreamObject();
    }

    public void setImage(Bitmap bitmap) {
        ((ImageStreamObject) z).a = bitmap;
        C = true;
    }
}
