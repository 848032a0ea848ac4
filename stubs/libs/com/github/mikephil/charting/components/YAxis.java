// Stands in for MPAndroidChart's YAxis (com.github.PhilJay:MPAndroidChart), which is not served:
// the value range of a chart's vertical axis. Written from the app's calls.
package com.github.mikephil.charting.components;

public class YAxis {

    /** Lowest value the axis shows. */
    public float D;
    /** Highest value the axis shows. */
    public float E;
}
