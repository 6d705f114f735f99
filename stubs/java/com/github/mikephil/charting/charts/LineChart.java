// Stand-in for MPAndroidChart LineChart: plain drawing of axes, lines and highlight; a tap selects the nearest value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public class LineChart extends Chart {
    protected LineData mData;
    protected Highlight[] mIndicesToHighlight;
    protected ChartAnimator mAnimator = new ChartAnimator();
    protected ViewPortHandler mViewPortHandler = new ViewPortHandler();
    /**
     * onDraw draws neither the description nor the legend, so these two only hold settings;
     * MPAndroidChart draws both.
     */
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    /**
     * Point values are written with this fixed default formatter, and a data set's own value
     * formatter is not used, unlike MPAndroidChart.
     */
    private final ValueFormatter mValueFormatter = new ValueFormatter() {
    };
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private String mNoDataText = "No chart data available.";
    private boolean mDrawGridBackground;
    private float mExtraBottomOffset;
    private OnChartValueSelectedListener mListener;
    /** The value range shown, set on each draw. */
    private float mXMin, mXMax, mYMin, mYMax;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /** Zooming is not supported by this stand-in. */
    public void setScaleEnabled(boolean enabled) {
    }

    /** In dp. */
    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = offset;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        mListener = l;
    }

    public LineData getData() {
        return mData;
    }

    public void setData(LineData data) {
        mData = data;
        mIndicesToHighlight = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public boolean isDrawMarkersEnabled() {
        // Fixed to true with no way to turn it off, while MPAndroidChart returns a flag set
        // through setDrawMarkers.
        return true;
    }

    public boolean valuesToHighlight() {
        return mIndicesToHighlight != null && mIndicesToHighlight.length > 0 && mIndicesToHighlight[0] != null;
    }

    /** Highlights without calling the listener; null clears the highlight. */
    public void highlightValue(Highlight high) {
        highlightValue(high, false);
    }

    private void highlightValue(Highlight h, boolean callListener) {
        Entry e = h == null || mData == null ? null : mData.getEntryForHighlight(h);
        mIndicesToHighlight = e == null ? null : new Highlight[]{h};
        if (callListener && mListener != null) {
            if (e == null) mListener.onNothingSelected();
            else mListener.onValueSelected(e, h);
        }
        invalidate();
    }

    protected float[] getMarkerPosition(Highlight h) {
        return new float[]{px(h.getX()), py(h.getY())};
    }

    /** This chart keeps no marker of its own; subclasses draw theirs here. */
    protected void drawMarkers(Canvas canvas) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null || mData.getEntryCount() == 0) return super.onTouchEvent(event);
        // Only the lift of a touch is handled, so there is no drag, fling or zoom as in
        // MPAndroidChart; tapping the value already highlighted clears it.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Highlight h = nearest(event.getX());
            Highlight cur = valuesToHighlight() ? mIndicesToHighlight[0] : null;
            boolean same = h != null && cur != null && h.getX() == cur.getX()
                    && h.getDataSetIndex() == cur.getDataSetIndex();
            highlightValue(same ? null : h, true);
        }
        return true;
    }

    private Highlight nearest(float x) {
        Highlight best = null;
        float bestDist = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            LineDataSet set = (LineDataSet) mData.getDataSetByIndex(i);
            for (int j = 0; set.isHighlightEnabled() && j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float dist = Math.abs(px(e.getX()) - x);
                if (dist < bestDist) {
                    bestDist = dist;
                    best = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        return best;
    }

    private float px(float x) {
        RectF c = mViewPortHandler.getContentRect();
        return c.left + (x - mXMin) / (mXMax - mXMin) * c.width();
    }

    private float py(float y) {
        RectF c = mViewPortHandler.getContentRect();
        return c.bottom - (y - mYMin) / (mYMax - mYMin) * c.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float d = getResources().getDisplayMetrics().density;
        mPaint.setStyle(Paint.Style.FILL);
        if (mData == null || mData.getEntryCount() == 0) {
            mPaint.setColor(0xFFF7BD33);
            mPaint.setTextSize(12 * d);
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        computeRange();
        List<Float> yLabels = labels(mYMin, mYMax, mAxisLeft);
        List<Float> xLabels = labels(mXMin, mXMax, mXAxis);
        XAxis.XAxisPosition pos = mXAxis.getPosition();
        // BOTH_SIDED falls through to the bottom layout here, with line and labels only below,
        // whereas MPAndroidChart draws them on both sides.
        boolean xTop = pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.TOP_INSIDE;
        boolean xInside = pos == XAxis.XAxisPosition.TOP_INSIDE || pos == XAxis.XAxisPosition.BOTTOM_INSIDE;
        float xText = mXAxis.getTextSize() * d;
        float xSpace = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled() && !xInside ? xText + 5 * d : 0;
        float min = 15 * d;
        RectF c = mViewPortHandler.getContentRect();
        c.set(Math.max(min, labelWidth(mAxisLeft, yLabels, d)), xTop ? Math.max(min, xSpace) : min,
                getWidth() - Math.max(min, labelWidth(mAxisRight, yLabels, d)),
                getHeight() - (xTop ? min : Math.max(min, xSpace)) - mExtraBottomOffset * d);

        if (mDrawGridBackground) {
            mPaint.setColor(0xFFF0F0F0);
            canvas.drawRect(c, mPaint);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        for (YAxis a : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!a.isEnabled()) continue;
            if (a.isDrawGridLinesEnabled()) {
                setLinePaint(a.getGridColor(), a.getGridLineWidth() * d);
                for (float v : yLabels) canvas.drawLine(c.left, py(v), c.right, py(v), mPaint);
            }
            float ax = a == mAxisLeft ? c.left : c.right;
            setLinePaint(0xFF808080, d);
            if (a.isDrawAxisLineEnabled()) canvas.drawLine(ax, c.top, ax, c.bottom, mPaint);
        }
        if (mXAxis.isEnabled()) {
            if (mXAxis.isDrawGridLinesEnabled()) {
                setLinePaint(mXAxis.getGridColor(), mXAxis.getGridLineWidth() * d);
                for (float v : xLabels) canvas.drawLine(px(v), c.top, px(v), c.bottom, mPaint);
            }
            setLinePaint(0xFF808080, d);
            float ay = xTop ? c.top : c.bottom;
            if (mXAxis.isDrawAxisLineEnabled()) canvas.drawLine(c.left, ay, c.right, ay, mPaint);
        }

        int save = canvas.save();
        canvas.clipRect(c);
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            drawDataSet(canvas, (LineDataSet) mData.getDataSetByIndex(i), c, d);
        }
        for (int i = 0; valuesToHighlight() && i < mIndicesToHighlight.length; i++) {
            Entry e = mData.getEntryForHighlight(mIndicesToHighlight[i]);
            if (e == null) continue;
            setLinePaint(0xFFFFBB73, d);
            canvas.drawLine(px(e.getX()), c.top, px(e.getX()), c.bottom, mPaint);
            canvas.drawLine(c.left, py(e.getY()), c.right, py(e.getY()), mPaint);
        }
        canvas.restoreToCount(save);

        mPaint.setStyle(Paint.Style.FILL);
        for (YAxis a : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!a.isEnabled() || !a.isDrawLabelsEnabled()) continue;
            boolean inside = a.getLabelPosition() == YAxis.YAxisLabelPosition.INSIDE_CHART;
            boolean left = a == mAxisLeft;
            float off = a.getXOffset() * d;
            mPaint.setColor(a.getTextColor());
            mPaint.setTextSize(a.getTextSize() * d);
            mPaint.setTextAlign(left != inside ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float tx = left ? (inside ? c.left + off : c.left - off) : (inside ? c.right - off : c.right + off);
            for (float v : yLabels) {
                canvas.drawText(a.getValueFormatter().getFormattedValue(v), tx, py(v) + mPaint.getTextSize() / 3, mPaint);
            }
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mPaint.setColor(mXAxis.getTextColor());
            mPaint.setTextSize(xText);
            mPaint.setTextAlign(Paint.Align.CENTER);
            float ty = xTop ? c.top - 5 * d : c.bottom + 5 * d + xText;
            if (xInside) ty = xTop ? c.top + 5 * d + xText : c.bottom - 5 * d;
            for (float v : xLabels) canvas.drawText(mXAxis.getValueFormatter().getFormattedValue(v), px(v), ty, mPaint);
        }
        drawMarkers(canvas);
    }

    private void computeRange() {
        mXMin = mData.getXMin();
        mXMax = mData.getXMax();
        if (mXMin == mXMax) {
            mXMin -= 1;
            mXMax += 1;
        }
        float yMin = mData.getYMin(), yMax = mData.getYMax();
        if (yMin == yMax) {
            yMin -= 1;
            yMax += 1;
        }
        float range = yMax - yMin;
        // Only the left axis settings shape the y range, and its labels serve both axes; the top
        // space is a fixed 10 percent, where MPAndroidChart gives each axis its own range and
        // space-top setting.
        Float custom = mAxisLeft.getAxisMinimum();
        mYMin = custom != null ? custom : yMin - range * mAxisLeft.getSpaceBottom() / 100f;
        mYMax = Math.max(yMax + range * 0.1f, mYMin + 1);
    }

    /** Label values at round steps of about range / label count, never finer than the granularity. */
    private static List<Float> labels(float min, float max, AxisBase axis) {
        double raw = (max - min) / axis.getLabelCount();
        double mag = Math.pow(10, Math.floor(Math.log10(raw)));
        float step = (float) Math.max(Math.ceil(raw / mag) * mag, axis.getGranularity());
        List<Float> out = new ArrayList<>();
        float first = (float) Math.ceil(min / step) * step;
        for (int i = 0; i < 100 && first + i * step <= max + step * 1e-3f; i++) out.add(first + i * step);
        return out;
    }

    private float labelWidth(YAxis a, List<Float> labels, float d) {
        if (!a.isEnabled() || !a.isDrawLabelsEnabled() || a.getLabelPosition() == YAxis.YAxisLabelPosition.INSIDE_CHART) {
            return 0;
        }
        mPaint.setTextSize(a.getTextSize() * d);
        float w = 0;
        for (float v : labels) w = Math.max(w, mPaint.measureText(a.getValueFormatter().getFormattedValue(v)));
        return w + a.getXOffset() * d;
    }

    private void setLinePaint(int color, float width) {
        mPaint.setColor(color);
        mPaint.setStrokeWidth(width);
    }

    private void drawDataSet(Canvas canvas, LineDataSet set, RectF c, float d) {
        int n = set.getEntryCount();
        if (n == 0) return;
        mPath.reset();
        float lastX = 0, lastY = 0;
        for (int j = 0; j < n; j++) {
            Entry e = set.getEntryForIndex(j);
            float x = px(e.getX()), y = py(e.getY());
            if (j == 0) {
                mPath.moveTo(x, y);
            } else if (set.getMode() == LineDataSet.Mode.LINEAR) {
                mPath.lineTo(x, y);
            } else if (set.getMode() == LineDataSet.Mode.STEPPED) {
                mPath.lineTo(x, lastY);
                mPath.lineTo(x, y);
            } else {
                // Every mode other than LINEAR and STEPPED, the Bezier modes included, is drawn
                // with this one curve, with no cubic intensity as in MPAndroidChart.
                mPath.cubicTo((lastX + x) / 2, lastY, (lastX + x) / 2, y, x, y);
            }
            lastX = x;
            lastY = y;
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(mPath);
            fill.lineTo(lastX, c.bottom);
            fill.lineTo(px(set.getEntryForIndex(0).getX()), c.bottom);
            fill.close();
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getFillColor());
            canvas.drawPath(fill, mPaint);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        setLinePaint(set.getColor(), set.getLineWidth() * d);
        canvas.drawPath(mPath, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(9 * d);
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (int j = 0; j < n && (set.isDrawCirclesEnabled() || set.isDrawValuesEnabled()); j++) {
            Entry e = set.getEntryForIndex(j);
            float x = px(e.getX()), y = py(e.getY());
            // Circles take the line colour and a fixed 4 dp radius; MPAndroidChart uses the data
            // set's circle colours and radius.
            if (set.isDrawCirclesEnabled()) canvas.drawCircle(x, y, 4 * d, mPaint);
            if (set.isDrawValuesEnabled()) canvas.drawText(mValueFormatter.getFormattedValue(e.getY()), x, y - 5 * d, mPaint);
        }
    }
}
