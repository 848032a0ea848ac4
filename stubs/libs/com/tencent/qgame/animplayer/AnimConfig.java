// Stands in for VAP's AnimConfig (io.github.tencent:vap), which is not served: the settings of the
// animation being played. Written from the app's calls, which only pass it on.
package com.tencent.qgame.animplayer;

public class AnimConfig {

    public int width;
    public int height;
    public int fps = 25;
    public int totalFrames;
    /** Length of one pass through the file, in milliseconds. */
    public long durationMs;

    @Override
    public String toString() {
        return "AnimConfig(width=" + width + ", height=" + height + ", fps=" + fps
                + ", totalFrames=" + totalFrames + ", durationMs=" + durationMs + ")";
    }
}
