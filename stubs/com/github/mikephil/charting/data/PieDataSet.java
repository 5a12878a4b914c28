// Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting.data.PieDataSet): the slices of a
// pie. Written for this project from the app's calls.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }
}
