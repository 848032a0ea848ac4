// Stands in for RootEncoder's SurfaceFilterRender (com.github.pedroSG94.RootEncoder), which is not
// served: puts what is drawn into a SurfaceTexture (D) on the stream and tells its
// SurfaceReadyCallback (F) when that texture exists. Short names as the app's TaskRunner reads
// them.
package com.pedro.encoder.input.gl.render.filters.object;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.pedro.encoder.utils.gl.StreamObjectBase;

public class SurfaceFilterRender extends BaseObjectFilterRender {

    public interface SurfaceReadyCallback {
        void a();
    }

    public SurfaceTexture D;
    public SurfaceReadyCallback F;
    private Surface surface;

    public SurfaceFilterRender(SurfaceReadyCallback callback) {
        F = callback;
        z = new StreamObjectBase() {
            @Override
            public int getWidth() {
                return 0;
            }

            @Override
            public int getHeight() {
                return 0;
            }
        };
    }

    /** Makes the texture to draw into and tells the callback. */
    public void initGl() {
        if (D == null) {
            // RootEncoder ties this SurfaceTexture to a GL external texture it generates; this
            // stub uses texture name 0 and never draws from it.
            D = new SurfaceTexture(0);
            surface = new Surface(D);
        }
        if (F != null) F.a();
    }
}
