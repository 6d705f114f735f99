/*
 * A chart marker that shows the highlighted entry's Y value in a TextView and is positioned
 * centred above the point.
 */
package com.velvovan.familybook.app.utils.chart;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.velvovan.familybook.R;

public class IeMarkerView extends MarkerView {
    private TextView tvIeNumber;

    public IeMarkerView(Context context) {
        super(context, R.layout.marker_view);
        tvIeNumber = findViewById(R.id.tv_income_expend_number);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        super.refreshContent(e, highlight);
        float y = e.getY();
        // String.valueOf on a float always keeps a decimal part, so a value of 100 is shown as
        // "100.0".
        tvIeNumber.setText(String.valueOf(y));
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // The offset is half the width to the left and the full height upward. A 120×60 marker
        // gets (-60, -60), which places its bottom centre on the draw point.
        int width = getWidth();
        int halfWidth = width / 2;
        return new MPPointF(-halfWidth, -getHeight());
    }
}
