// Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting.formatter.IValueFormatter): turns
// a drawn data value into its text. Written for this project from the app's calls.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

public interface IValueFormatter {
    String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler);
}
