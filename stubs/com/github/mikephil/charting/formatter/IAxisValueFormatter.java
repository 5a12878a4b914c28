// Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting.formatter.IAxisValueFormatter):
// turns an axis value into its label. Written for this project from the app's calls.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
