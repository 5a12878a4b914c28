// Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting.components.XAxis): the axis of
// the entries' x values and on which side it is drawn. Written for this project from the app's
// calls.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM
    }

    private XAxisPosition mPosition = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }
}
