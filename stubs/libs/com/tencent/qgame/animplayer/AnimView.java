// Stands in for VAP's AnimView (io.github.tencent:vap), which is not served. A plain stand-in for
// the video-animation renderer: it decodes nothing; it reads the file's size and length where the
// platform can, then reports to its listener as a player would: failure for a missing or unreadable
// file, config, start, one render call per frame time, and end after the set number of passes.
// Written from the app's calls (setLoop, startPlay, setAnimListener).
package com.tencent.qgame.animplayer;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.qgame.animplayer.inter.IAnimListener;

import java.io.File;

/**
 * VAP's AnimView also has stopPlay and setScaleType, but this one has neither, so a play ends only
 * when its passes run out or the view leaves the window.
 */
public class AnimView extends FrameLayout {

    private static final int FAILED_FILE_NOT_FOUND = 10007;
    private static final int FAILED_FILE_UNREADABLE = 10008;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private IAnimListener listener;
    private int loop = 1;
    private boolean playing;
    private AnimConfig config;
    private int frame;
    private int passesLeft;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) return;
            IAnimListener l = listener;
            if (l != null) l.e(frame, config);
            frame++;
            if (frame >= config.totalFrames) {
                frame = 0;
                passesLeft--;
                if (passesLeft <= 0) {
                    playing = false;
                    if (l != null) l.a();
                    return;
                }
            }
            handler.postDelayed(this, 1000L / Math.max(1, config.fps));
        }
    };

    public AnimView(Context context) {
        this(context, null);
    }

    public AnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAnimListener(IAnimListener listener) {
        this.listener = listener;
    }

    /** Number of passes through the file. */
    public void setLoop(int loop) {
        this.loop = Math.max(1, loop);
    }

    /** Plays the file; may be called off the main thread, the listener is called on it. */
    public void startPlay(File file) {
        if (file == null || !file.exists()) {
            fail(FAILED_FILE_NOT_FOUND, "file not found: " + file);
            return;
        }
        if (!file.canRead()) {
            fail(FAILED_FILE_UNREADABLE, "file can't be read: " + file);
            return;
        }
        AnimConfig cfg = new AnimConfig();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            cfg.width = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            cfg.height = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            cfg.durationMs = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (RuntimeException e) {
            // Length unknown: treated as a single frame below.
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing held
            }
        }
        cfg.totalFrames = (int) Math.max(1, cfg.durationMs * cfg.fps / 1000);
        handler.post(() -> begin(cfg));
    }

    private static int parse(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void begin(AnimConfig cfg) {
        handler.removeCallbacks(tick);
        IAnimListener l = listener;
        if (l != null && !l.f(cfg)) return;
        config = cfg;
        frame = 0;
        passesLeft = loop;
        playing = true;
        if (l != null) l.d();
        handler.post(tick);
    }

    private void fail(int code, String message) {
        handler.post(() -> {
            if (listener != null) listener.c(code, message);
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        boolean wasPlaying = playing;
        playing = false;
        handler.removeCallbacks(tick);
        if (wasPlaying && listener != null) listener.b();
    }
}
