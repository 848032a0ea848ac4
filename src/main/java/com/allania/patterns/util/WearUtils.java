/*
 * Downloads a pattern file over HTTP with one shared OkHttpClient and writes it where
 * Pattern.getFile places the file for the given id. The download runs on a new thread, and the
 * result is posted to the main looper so listeners can update views.
 */
package com.allania.patterns.util;

import android.os.Handler;
import android.os.Looper;

import com.allania.btservice.bean.Pattern;
import com.allania.patterns.controller.listener.IPatternManager;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Pattern file helpers of the patterns module.
 */
public final class WearUtils {
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * Downloads the pattern data at path into the local file of pattern id (Pattern.getFile) on a
     * background thread; the listener hears the result on the main thread.
     */
    public static void downloadPattern(String id, String path, IPatternManager.IDownLoadLisenter listener) {
        // Created on the calling thread but bound to the main looper, so posting works whichever
        // thread calls.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean ok = false;
            Pattern target = new Pattern();
            target.setId(id);
            File file = target.getFile();
            // try-with-resources closes the response on every path, including exceptions.
            try (Response response = client.newCall(new Request.Builder().url(path).build()).execute()) {
                if (response.isSuccessful() && response.body() != null) {
                    // Creates the parent directories first. The mkdirs result is ignored; a
                    // directory that cannot be created makes the copy throw, which counts as
                    // failure.
                    file.getParentFile().mkdirs();
                    try (InputStream in = response.body().byteStream()) {
                        // REPLACE_EXISTING overwrites an earlier download of the same id.
                        Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    }
                    ok = true;
                }
            } catch (Exception ignored) {
            }
            // Copied into an effectively final variable because the lambda below cannot capture
            // the reassigned ok.
            boolean success = ok;
            main.post(() -> {
                // Exactly one callback runs per call. A non-successful response, a null body or
                // any exception leads to onDownloadFailed.
                if (success) listener.onDownloadSuccess();
                else listener.onDownloadFailed();
            });
        }).start();
    }
}
