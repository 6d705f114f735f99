package com.velvovan.familybook.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.velvovan.cytero_utils_library.KbDensityUtil;

/**
 * The coloured rounded card behind a book; the colour is a colour value, not a resource id.
 */
public class RoundBgView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * 8dp is converted to pixels once, when the view is built.
     */
    private final float mRadius = KbDensityUtil.dip2px(8);

    public RoundBgView(Context context) {
        this(context, null);
    }

    public RoundBgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        mPaint.setColor(color);
        // Without invalidate the new colour would show only on the next redraw from some other
        // cause. Until setColor is called, the paint keeps its default colour.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The rect is reset on every draw so the card follows size changes.
        mRect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(mRect, mRadius, mRadius, mPaint);
    }
}
