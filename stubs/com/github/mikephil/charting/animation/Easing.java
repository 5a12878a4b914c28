// Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting.animation.Easing): easing curves
// for chart animations. Written for this project from the app's calls.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {

    public enum EasingOption implements TimeInterpolator {
        Linear {
            @Override
            public float getInterpolation(float t) {
                return t;
            }
        },
        EaseInOutQuad {
            @Override
            public float getInterpolation(float t) {
                return t < 0.5f ? 2 * t * t : -1 + (4 - 2 * t) * t;
            }
        }
    }
}
