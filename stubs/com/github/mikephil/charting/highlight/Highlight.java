// Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting.highlight.Highlight): a
// highlighted value of a chart. Written for this project from the app's calls.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
