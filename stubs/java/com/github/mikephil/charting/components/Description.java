// Stand-in for MPAndroidChart Description: the chart description component (not drawn).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
