// Stands in for HMS Scan Kit's RemoteView (com.huawei.hms:scan), which is not served. A plain
// stand-in for the camera scanning view: it opens no camera and decodes nothing; a scan result
// given to it through onScanned is handed to the result callback on the main thread while the view
// is started and resumed, as the scanner would hand one it had read. Written from the app's calls.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

public class RemoteView extends FrameLayout {

    /**
     * Kept but never read: this stub limits no scanning area, whereas Scan Kit reads codes only
     * inside the bounding box it is given.
     */
    private final Rect boundingBox;
    private final int format;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnResultCallback callback;
    private boolean started;
    private boolean resumed;

    private RemoteView(Builder builder) {
        super(builder.context);
        boundingBox = builder.boundingBox == null ? null : new Rect(builder.boundingBox);
        format = builder.format;
        setBackgroundColor(Color.BLACK);
    }

    public void setOnResultCallback(OnResultCallback callback) {
        this.callback = callback;
    }

    /** A code has been read: hands it to the callback if the scanner is running. */
    public void onScanned(String originalValue) {
        handler.post(() -> {
            if (started && resumed && callback != null) {
                // scanType here is just the format the builder was given, 0 when none was set,
                // whereas Scan Kit reports the format it actually decoded.
                callback.onResult(new HmsScan[]{new HmsScan(originalValue, format)});
            }
        });
    }

    public void onCreate(Bundle savedInstanceState) {
        // Nothing to restore: no camera session is kept.
    }

    public void onStart() {
        started = true;
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onStop() {
        started = false;
        resumed = false;
    }

    public void onDestroy() {
        started = false;
        resumed = false;
        callback = null;
        handler.removeCallbacksAndMessages(null);
    }

    public static class Builder {
        private Activity context;
        private Rect boundingBox;
        private int format;

        public Builder setContext(Activity context) {
            this.context = context;
            return this;
        }

        public Builder setBoundingBox(Rect boundingBox) {
            this.boundingBox = boundingBox;
            return this;
        }

        /** The code formats to read (0 reads every format). */
        public Builder setFormat(int format) {
            this.format = format;
            return this;
        }

        public RemoteView build() {
            return new RemoteView(this);
        }
    }
}
