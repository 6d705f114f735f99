// Stand-in for MPAndroidChart Legend: the chart legend component (not drawn).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
