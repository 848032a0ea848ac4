// Stands in for RootEncoder's FpsListener (com.github.pedroSG94.RootEncoder), which is not served:
// counts frames and tells its Callback the frames per second once a second.
package com.pedro.library.util;

public class FpsListener {

    public interface Callback {
        void onFps(int fps);
    }

    private Callback callback;
    private int frames;
    private long start = System.currentTimeMillis();

    public void setCallback(Callback callback) {
        this.callback = callback;
        frames = 0;
        start = System.currentTimeMillis();
    }

    /** Counts one frame. */
    public void calculateFps() {
        frames++;
        long now = System.currentTimeMillis();
        if (now - start >= 1000) {
            if (callback != null) callback.onFps(frames);
            frames = 0;
            start = now;
        }
    }
}
