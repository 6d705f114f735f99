// Stand-in for MPAndroidChart ValueFormatter: turns axis and data values into label text.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        // The library returns String.valueOf(value), so 2f shows "2.0" there but "2" here.
        return new DecimalFormat("0.##").format(value);
    }
}
