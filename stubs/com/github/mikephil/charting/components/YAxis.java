// Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting.components.YAxis): an axis of the
// entries' y values. Written for this project from the app's calls.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private boolean mDrawZeroLine;

    /** Draws a line at y = 0 when that is in the range. */
    public void setDrawZeroLine(boolean enabled) {
        mDrawZeroLine = enabled;
    }

    public boolean isDrawZeroLineEnabled() {
        return mDrawZeroLine;
    }
}
