// Stands in for RootEncoder's Frame (com.github.pedroSG94.RootEncoder), which is not served: one
// buffer of raw audio (or video) data with its time.
package com.pedro.encoder;

public class Frame {

    private final byte[] buffer;
    private final int offset;
    private final int size;
    private final long timeStamp;

    public Frame(byte[] buffer, int offset, int size, long timeStamp) {
        this.buffer = buffer;
        this.offset = offset;
        this.size = size;
        this.timeStamp = timeStamp;
    }

    public byte[] getBuffer() {
        return buffer;
    }

    public int getOffset() {
        return offset;
    }

    public int getSize() {
        return size;
    }

    public long getTimeStamp() {
        return timeStamp;
    }
}
