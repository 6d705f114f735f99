// Stand-in for MPAndroidChart ChartAnimator: charts are not animated, so the whole line is always shown.
package com.github.mikephil.charting.animation;

public class ChartAnimator {
    public float getPhaseX() {
        return 1f;
    }
}
