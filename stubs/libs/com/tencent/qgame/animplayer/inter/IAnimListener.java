// Stands in for VAP's IAnimListener (io.github.tencent:vap), which is not served: what an AnimView
// reports while it plays. Written from the app's VapAnim.kt, which names the members a to f.
package com.tencent.qgame.animplayer.inter;

import com.tencent.qgame.animplayer.AnimConfig;

public interface IAnimListener {

    /** Playing came to its end. */
    void a();

    /** The player was torn down. */
    void b();

    /** Playing failed; code tells the kind of failure. */
    void c(int code, String message);

    /** Playing started. */
    void d();

    /** A frame was shown. */
    void e(int frameIndex, AnimConfig config);

    /** The file's settings are known; answering false cancels playing. */
    boolean f(AnimConfig config);
}
