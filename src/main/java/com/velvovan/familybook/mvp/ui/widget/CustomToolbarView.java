/*
 * A toolbar built by inflating a fixed layout into this RelativeLayout: a title, an optional
 * right-hand text, and optional left and right icons. Constructors that receive attributes read
 * them first with initTypeValue; initView then inflates the layout, looks up the child views and
 * applies those values, so the two calls must stay in this order. After construction, the setters
 * change the title, text size, background and click handlers on the inflated children.
 */
package com.velvovan.familybook.mvp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvovan.familybook.R;

public class CustomToolbarView extends RelativeLayout {

    private ImageView mIvLeftArrowBtn;
    private TextView mTvTitle;
    private TextView mTvRight;
    private ImageView mIvRightArrBtn;
    private RelativeLayout mRlRoot;

    private int mRootBgColor;
    private int mTextColor = Color.BLACK;
    private String mTextStr = "";
    private String mTextRightStr = "";
    private int mTextSize;
    private int mLeftArrowResId;
    private int mRightArrowResId;


    public CustomToolbarView(Context context) {
        super(context);
        // Built from code only, so no attributes are read: the title text and right text stay
        // empty, the layout's text size stays, and both icons stay visible with no image, because
        // their resource IDs stay 0, not -1.
        initView(context);

    }

    public CustomToolbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTypeValue(context, attrs);
        initView(context);

    }

    public CustomToolbarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTypeValue(context, attrs);
        initView(context);

    }

    public CustomToolbarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initTypeValue(context, attrs);
        initView(context);
    }

    public void initTypeValue(Context context, AttributeSet attr) {
        TypedArray ta = context.obtainStyledAttributes(attr, R.styleable.CustomToolbarView);
        // 0 stands for no color set, and initView then keeps the layout's own background.
        mRootBgColor = ta.getColor(R.styleable.CustomToolbarView_toolbar_bg_color, 0);
        mTextColor = ta.getColor(R.styleable.CustomToolbarView_toolbar_tv_color, Color.BLACK);
        // getString gives null when the attribute is absent. setText shows null as empty, and the
        // right text is then hidden by the TextUtils.isEmpty check.
        mTextStr = ta.getString(R.styleable.CustomToolbarView_toolbar_tv_content);
        mTextRightStr = ta.getString(R.styleable.CustomToolbarView_toolbar_tv_right_content);
        // 0 when the attribute is missing; initView then keeps the layout's text sizes.
        mTextSize = ta.getDimensionPixelSize(R.styleable.CustomToolbarView_toolbar_tv_size, 0);
        // -1 marks a missing icon; initView hides that icon and leaves its image untouched.
        mLeftArrowResId = ta.getResourceId(R.styleable.CustomToolbarView_toolbar_left_arrow, -1);
        mRightArrowResId = ta.getResourceId(R.styleable.CustomToolbarView_toolbar_right_arrow, -1);
        ta.recycle();
    }

    public void initView(Context context) {
        // Passing this with true adds the inflated children directly to this view, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context)
                .inflate(R.layout.layout_custom_titlebar, this, true);

        mRlRoot = findViewById(R.id.rl_root);
        mTvTitle = findViewById(R.id.toolbar_tv_title);
        mTvRight = findViewById(R.id.toolbar_right_btn);
        mIvLeftArrowBtn = findViewById(R.id.toolbar_ib_left_btn);
        mIvRightArrBtn = findViewById(R.id.toolbar_ib_right_btn);

        if (mRootBgColor != 0) {
            mRlRoot.setBackgroundColor(mRootBgColor);
        }

        mTvTitle.setTextColor(mTextColor);
        mTvTitle.setText(mTextStr);
        if (mTextSize > 0) mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        mTvRight.setText(mTextRightStr);
        mTvRight.setTextColor(mTextColor);
        if (mTextSize > 0) mTvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);

        //自定义按钮图片
        if (mLeftArrowResId != -1) {
            mIvLeftArrowBtn.setImageResource(mLeftArrowResId);
        }
        if (mRightArrowResId != -1) {
            mIvRightArrBtn.setImageResource(mRightArrowResId);
        }

        //自定以按钮是否显示
        mTvRight.setVisibility(TextUtils.isEmpty(mTextRightStr) ? GONE : VISIBLE);
        // Visibility follows the values read: the right text disappears when it is empty or null,
        // and each icon disappears when its ID is -1.
        mIvLeftArrowBtn.setVisibility(mLeftArrowResId != -1 ? VISIBLE : GONE);
        mIvRightArrBtn.setVisibility(mRightArrowResId != -1 ? VISIBLE : GONE);
    }


    public void setLeftViewClickListener(View.OnClickListener listener) {
        // A null listener is ignored, so these methods cannot remove a handler already set.
        if (mIvLeftArrowBtn != null && listener != null) {
            mIvLeftArrowBtn.setOnClickListener(listener);
        }
    }

    public void setRightViewClickListener(View.OnClickListener listener) {
        if (mIvRightArrBtn != null && listener != null) {
            mIvRightArrBtn.setOnClickListener(listener);
        }
    }

    public void setRightTvClickListener(View.OnClickListener listener) {
        if (mTvRight != null && listener != null) {
            mTvRight.setOnClickListener(listener);
        }
    }

    /**
     * The size is in pixels, because of COMPLEX_UNIT_PX, and it changes only the title, not the
     * right text.
     */
    public void setTvSize(float size) {
        if (mTvTitle != null) {
            mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
    public void setTitle(String title) {
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        }
    }
    public void setTitle(int resId) {
        if (mTvTitle != null) {
            try {
                // An unknown ID throws Resources.NotFoundException, which is printed and leaves
                // the current title unchanged.
                String str = getResources().getString(resId);
                mTvTitle.setText(str);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    public void setRlRootBgColor(int color) {
        if (mRlRoot != null) {
            mRlRoot.setBackgroundColor(color);
        }
    }
}
