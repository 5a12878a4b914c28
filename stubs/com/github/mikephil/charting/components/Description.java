// Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting.components.Description): the
// chart's description text, empty here. Written for this project from the app's calls.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
