// Stands in for MPAndroidChart's LineDataProvider (com.github.PhilJay:MPAndroidChart), which is not
// served: what a line chart tells a fill formatter about itself. Written from the app's calls.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.components.YAxis;

public interface LineDataProvider {

    YAxis getAxisLeft();
}
