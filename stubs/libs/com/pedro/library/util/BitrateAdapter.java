// Stands in for RootEncoder's BitrateAdapter (com.github.pedroSG94.RootEncoder), which is not
// served: from the bitrate the connection really carries, works out the bitrate the encoder should
// use, and tells its Listener (field a). The app implements Listener.onBitrateAdapted and calls it
// as b(bitrate).
package com.pedro.library.util;

public class BitrateAdapter {

    public interface Listener {
        void onBitrateAdapted(int bitrate);

        default void b(int bitrate) {
            onBitrateAdapted(bitrate);
        }
    }

    public Listener a;
    private int maxBitrate;
    private int current;

    public BitrateAdapter() {
    }

    public BitrateAdapter(Listener listener) {
        a = listener;
    }

    public void setMaxBitrate(int maxBitrate) {
        this.maxBitrate = maxBitrate;
        current = maxBitrate;
    }

    public int getMaxBitrate() {
        return maxBitrate;
    }

    /**
     * Lowers the bitrate to 90% of what got through when the connection carried less than 80% of
     * it, raises it by a tenth (up to the maximum) when it carried nearly all of it.
     */
    public void adaptBitrate(long actualBitrate) {
        if (maxBitrate <= 0) return;
        int next = current;
        if (actualBitrate < current * 0.8) {
            next = (int) Math.max(maxBitrate / 10, actualBitrate * 0.9);
        } else if (actualBitrate >= current * 0.95) {
            next = (int) Math.min(maxBitrate, current * 1.1);
        }
        if (next != current) {
            current = next;
            if (a != null) a.b(current);
        }
    }
}
