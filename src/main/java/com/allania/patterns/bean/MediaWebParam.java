/*
 * Holds one playback rate, which the no-argument constructor fixes at 1, and renders it in a
 * status string.
 */
package com.allania.patterns.bean;

public class MediaWebParam {

    /*当前速度*/
    public final float rate;

    public MediaWebParam() {
        rate = 1;
    }

    /**
     * Every key except rate is printed as a constant literal, not read from a field.
     */
    @Override
    public final String toString() {
        return "MediaWebParam{" +
                "switchState=" + false +
                ", status=" + 0 +
                ", pattern=" + null +
                ", currentTime=" + 0 +
                ", totalTime=" + 0 +
                ", rate=" + rate +
                ", patternStatus=" + 0 +
                ", panelStatus=" + 0 +
                ", showGuide=" + 0 +
                '}';
    }
}
