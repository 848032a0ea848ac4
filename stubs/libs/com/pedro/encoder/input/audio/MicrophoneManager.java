// Stands in for RootEncoder's MicrophoneManager (com.github.pedroSG94.RootEncoder), which is not
// served: records PCM audio with AudioRecord on its own thread and hands each frame to its
// GetMicrophoneData; a muted microphone hands over silence. The short names are the ones the app
// reads: a (buffer size), c (the frame taker) and c() (read one frame), f (running), i (muted),
// b(...) create, d() start, e() stop.
package com.pedro.encoder.input.audio;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.NoiseSuppressor;

import com.pedro.encoder.Frame;

import java.util.Arrays;

public class MicrophoneManager {

    /** Size of one frame's buffer, in bytes. */
    public int a = 2048;
    /** Takes the frames read. */
    public GetMicrophoneData c;
    /** True while recording. */
    public volatile boolean f;
    /** True while muted: frames are then silence. */
    public volatile boolean i;

    private AudioRecord audioRecord;
    private byte[] buffer;
    private Thread thread;
    private int sampleRate = 32000;
    private boolean stereo = true;

    public MicrophoneManager(GetMicrophoneData getMicrophoneData) {
        c = getMicrophoneData;
    }

    /** Creates the recorder; false if the device (or the permission) does not allow it. */
    @SuppressLint("MissingPermission")
    public boolean b(int sampleRate, boolean isStereo, boolean echoCanceler, boolean noiseSuppressor) {
        this.sampleRate = sampleRate;
        this.stereo = isStereo;
        int channel = isStereo ? AudioFormat.CHANNEL_IN_STEREO : AudioFormat.CHANNEL_IN_MONO;
        try {
            int min = AudioRecord.getMinBufferSize(sampleRate, channel, AudioFormat.ENCODING_PCM_16BIT);
            if (min > 0) a = Math.max(a, min);
            release();
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, sampleRate, channel,
                    AudioFormat.ENCODING_PCM_16BIT, a * 5);
            if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                release();
                return false;
            }
            int session = audioRecord.getAudioSessionId();
            if (echoCanceler && AcousticEchoCanceler.isAvailable()) {
                AcousticEchoCanceler canceler = AcousticEchoCanceler.create(session);
                if (canceler != null) canceler.setEnabled(true);
            }
            if (noiseSuppressor && NoiseSuppressor.isAvailable()) {
                NoiseSuppressor suppressor = NoiseSuppressor.create(session);
                if (suppressor != null) suppressor.setEnabled(true);
            }
            buffer = new byte[a];
            return true;
        } catch (RuntimeException e) {
            release();
            return false;
        }
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public boolean isStereo() {
        return stereo;
    }

    /** Starts recording and handing frames over. */
    public synchronized void d() {
        if (f || audioRecord == null) return;
        try {
            audioRecord.startRecording();
        } catch (IllegalStateException e) {
            return;
        }
        f = true;
        thread = new Thread(() -> {
            while (f) {
                Frame frame = c();
                if (frame != null && c != null) c.a(frame);
            }
        }, "MicrophoneManager");
        thread.setDaemon(true);
        thread.start();
    }

    /** Reads one frame; null when nothing could be read. */
    public Frame c() {
        AudioRecord record = audioRecord;
        if (record == null || buffer == null) return null;
        int size = record.read(buffer, 0, buffer.length);
        if (size <= 0) {
            if (size == 0) Thread.yield();
            return null;
        }
        byte[] data = Arrays.copyOf(buffer, size);
        if (i) Arrays.fill(data, (byte) 0);
        return new Frame(data, 0, size, System.nanoTime() / 1000);
    }

    /** Stops recording and frees the recorder. */
    public synchronized void e() {
        f = false;
        Thread t = thread;
        thread = null;
        if (t != null && t != Thread.currentThread()) {
            try {
                t.join(500);
            } catch (InterruptedException ie) {
                Thread.currentThread().interrupt();
            }
        }
        release();
    }

    private void release() {
        if (audioRecord != null) {
            try {
                audioRecord.stop();
            } catch (IllegalStateException ignored) {
                // not recording
            }
            audioRecord.release();
            audioRecord = null;
        }
    }
}
