// Stand-in for MPAndroidChart IndexAxisValueFormatter: labels looked up by the rounded value as index.
package com.github.mikephil.charting.formatter;

public class IndexAxisValueFormatter extends ValueFormatter {
    private final String[] mValues;

    public IndexAxisValueFormatter(String[] values) {
        mValues = values;
    }

    @Override
    public String getFormattedValue(float value) {
        // 1.6 gives label 2 here; the library gives an empty string because it truncates 1.6 to 1.
        int i = Math.round(value);
        return i >= 0 && i < mValues.length ? mValues[i] : "";
    }
}
