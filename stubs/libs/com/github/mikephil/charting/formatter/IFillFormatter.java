// Stands in for MPAndroidChart's IFillFormatter (com.github.PhilJay:MPAndroidChart), which is not
// served: gives the value down (or up) to which the area under a line is filled. Written from the
// app's DispatchListener.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public interface IFillFormatter {

    float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider);
}
