/*
 * Draws a horizontal bar as two rounded rectangles: a solid background across the full width and,
 * over it, a gradient-filled rectangle. The gradient rectangle's width is progress divided by the
 * maximum, times the view width. Values come from XML attributes at construction and can be
 * changed with the setters. The setters do not redraw, so callers call refreshView afterwards.
 */
package com.velvovan.familybook.mvp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.velvovan.familybook.R;

public class CustomProgressBar extends View {
    private Paint mPaint;
    private Paint mBgPaint;
    private float maxValue;
    private float progress;
    private int bgColor;
    private int endColor;
    private int startColor;
    private int cornerRadius;
    private RectF mRectF;
    private LinearGradient gradient;

    public CustomProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context.obtainStyledAttributes(attrs, R.styleable.CustomProgressBar));
    }

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context.obtainStyledAttributes(attrs, R.styleable.CustomProgressBar));
    }

    private void init(TypedArray types) {
        maxValue = types.getFloat(R.styleable.CustomProgressBar_pb_max_value, 100f);
        progress = types.getFloat(R.styleable.CustomProgressBar_pb_progress, 0f);
        bgColor = types.getColor(R.styleable.CustomProgressBar_pb_bg_color, Color.GRAY);
        startColor = types.getColor(R.styleable.CustomProgressBar_pb_start_color, Color.WHITE);
        endColor = types.getColor(R.styleable.CustomProgressBar_pb_end_color, Color.WHITE);
        cornerRadius = types.getInteger(R.styleable.CustomProgressBar_pb_radius, 0);
        types.recycle();

        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);

        // The gradient runs from (0,0) to (100,100) in pixels whatever the view size, and CLAMP
        // holds the end color beyond that point.
        gradient = new LinearGradient(0, 0, 100, 100, startColor, endColor, Shader.TileMode.CLAMP);
        mPaint.setShader(gradient);

        mBgPaint = new Paint();
        mBgPaint.setStyle(Paint.Style.FILL);
        mBgPaint.setAntiAlias(true);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The rectangle is built once, at the first draw, from the size at that moment; later
        // draws only move its right edge.
        initRect();
        mBgPaint.setColor(bgColor);
        // The right edge is reset to the full width before each background draw, because the
        // progress draw below narrows the same rectangle.
        mRectF.right = getWidth();
        canvas.drawRoundRect(mRectF, cornerRadius, cornerRadius, mBgPaint);

        mPaint.setShader(gradient);
        if (maxValue > 0f) {
            if (progress >= maxValue) {
                mRectF.right = getWidth();
            } else {
                // Example: width 300, max 100 and progress 40 give 300 / 100 × 40 = 120 pixels.
                // maxValue is a float, so the division keeps fractions.
                mRectF.right = (getWidth() / maxValue) * progress;
            }
        } else {
            // A zero max, which setMaxValue produces for any negative input, draws no progress at
            // all.
            mRectF.right = 0;
        }
        canvas.drawRoundRect(mRectF, cornerRadius, cornerRadius, mPaint);
    }

    private void initRect() {
        if (mRectF == null) {
            mRectF = new RectF(0, 0, getWidth(), getHeight());
        }
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = Math.max(maxValue, 0f);
    }

    public void setProgress(float progress) {
        // Negative progress clamps to 0, so the bar is never drawn leftward.
        this.progress = Math.max(progress, 0f);
    }

    public void setBgColor(int color) {
        this.bgColor = color;
    }

    public void setProgressColor(String start, String end) {
        this.startColor = Color.parseColor(start);
        this.endColor = Color.parseColor(end);
        gradient = new LinearGradient(0, 0, 100, 100, startColor, endColor, Shader.TileMode.CLAMP);
    }

    public void setProgressColor(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        gradient = new LinearGradient(0, 0, 100, 100, startColor, endColor, Shader.TileMode.CLAMP);
    }

    public float getMaxValue() {
        return maxValue;
    }

    public void refreshView() {
        invalidate();
    }
}
