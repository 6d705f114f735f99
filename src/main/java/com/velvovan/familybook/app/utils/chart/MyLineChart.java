/*
 * A LineChart that draws highlights with an IeMarkerView held through a WeakReference, instead of
 * the chart's own marker. ChartUtils sets the marker through setIeMarkerView and checks
 * isMarkerAllNull to rebuild it after it has been cleared.
 */
package com.velvovan.familybook.app.utils.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.lang.ref.WeakReference;

public class MyLineChart extends LineChart {
    /**
     * This field stays null until setIeMarkerView runs, so both isMarkerAllNull and drawMarkers
     * depend on that call having been made first.
     */
    private WeakReference<IeMarkerView> mDetailsReference;

    public boolean isMarkerAllNull() {
        return mDetailsReference.get() == null;
    }

    public void setIeMarkerView(IeMarkerView detailsMarkerView) {
        mDetailsReference = new WeakReference<>(detailsMarkerView);
    }

    public MyLineChart(Context context) {
        super(context);
    }

    public MyLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawMarkers(Canvas canvas) {
        IeMarkerView detailsMarkerView = mDetailsReference.get();
        // Each highlight is drawn only when a marker is still alive, markers are enabled and there
        // is something highlighted.
        if (detailsMarkerView != null && isDrawMarkersEnabled() && valuesToHighlight()) {
            for (int i = 0; i < mIndicesToHighlight.length; i++) {
                Highlight highlight = mIndicesToHighlight[i];
                IDataSet set = mData.getDataSetByIndex(highlight.getDataSetIndex());
                Entry e = mData.getEntryForHighlight(highlight);
                int entryIndex = set.getEntryIndex(e);
                // Entries beyond the animated part are skipped. With 10 entries and an X phase of
                // 0.5, any entry index above 5 is not drawn.
                if (e == null || entryIndex > set.getEntryCount() * mAnimator.getPhaseX())
                    continue;

                float[] pos = getMarkerPosition(highlight);

                // check bounds
                if (!mViewPortHandler.isInBounds(pos[0], pos[1])) {
                    continue;
                }

                // callbacks to update the content
                detailsMarkerView.refreshContent(e, highlight);

                // The marker is drawn 30 pixels above the point, on top of IeMarkerView's own
                // upward offset.
                detailsMarkerView.draw(canvas, pos[0], pos[1] - 30);

            }
        }
    }
}
