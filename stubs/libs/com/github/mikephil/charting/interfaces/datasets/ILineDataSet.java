// Stands in for MPAndroidChart's ILineDataSet (com.github.PhilJay:MPAndroidChart), which is not
// served: the values of one line of a line chart. Written from the app's calls.
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {

    int getEntryCount();

    /** Value of the entry at index. */
    float getY(int index);
}
