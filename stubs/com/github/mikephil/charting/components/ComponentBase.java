// Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting.components.ComponentBase): what
// every chart component has: whether it is drawn. Written for this project from the app's calls.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    private boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}
