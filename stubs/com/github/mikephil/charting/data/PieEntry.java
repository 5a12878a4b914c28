// Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting.data.PieEntry): one slice, sized by
// its value. Written for this project from the app's calls.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {

    public PieEntry(float value) {
        super(0f, value);
    }

    public float getValue() {
        return getY();
    }
}
