/*
 * A toolbar view: it inflates a title bar layout into itself, then styles a title text and
 * optional left and right arrow images from XML attributes. Each constructor calls initView; the
 * ones that take an AttributeSet first call initTypeValue, which fills the fields that initView
 * then applies. The public setters change the inflated children after construction.
 */
package com.velvovan.cytero_utils_library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvovan.cytero_utils_library.R;

public class CustomToolbarView extends RelativeLayout {

    private RelativeLayout mRlRoot;
    private TextView mTvTitle;
    private ImageView mIvLeftArrowBtn;
    private ImageView mIvRightArrBtn;
    private int mRootBgColor;
    private int mTextSize = 0;
    private int mTextColor = Color.BLACK;
    /**
     * -1 is the initTypeValue default when the attribute is absent. initView treats -1 as "no
     * image" and hides that arrow.
     */
    private int mLeftArrowResId;
    private int mRightArrowResId;
    private String mTextStr = "";

    /**
     * With no AttributeSet, initTypeValue is skipped and every styling field keeps its declared or
     * Java default.
     */
    public CustomToolbarView(Context context) {
        super(context);
        initView(context);
    }

    public CustomToolbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This must come before initView, because initView only reads the fields that this call
        // fills.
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
        TypedArray array = context.obtainStyledAttributes(attr, R.styleable.CustomToolbarView);
        mRootBgColor = array.getColor(R.styleable.CustomToolbarView_toolbar_bg_color, 0);
        mTextColor = array.getColor(R.styleable.CustomToolbarView_toolbar_tv_color, Color.BLACK);
        // getString gives null when the attribute is missing, which replaces the "" default.
        mTextStr = array.getString(R.styleable.CustomToolbarView_toolbar_tv_content);
        mTextSize = array.getDimensionPixelSize(R.styleable.CustomToolbarView_toolbar_tv_size, 0);
        mLeftArrowResId = array.getResourceId(R.styleable.CustomToolbarView_toolbar_left_arrow, -1);
        mRightArrowResId = array.getResourceId(R.styleable.CustomToolbarView_toolbar_right_arrow, -1);
        array.recycle();
    }

    public void initView(Context context) {
        // Passing attachToRoot as true makes the layout's views children of this view, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_custom_titlebar, this, true);
        mRlRoot = findViewById(R.id.rl_root);
        mTvTitle = findViewById(R.id.toolbar_tv_title);
        mIvLeftArrowBtn = findViewById(R.id.toolbar_ib_left_btn);
        mIvRightArrBtn = findViewById(R.id.toolbar_ib_right_btn);

        // A colour of 0 is taken as "not set", so an explicitly transparent 0x00000000 leaves the
        // layout's background unchanged.
        if (mRootBgColor != 0)
            mRlRoot.setBackgroundColor(mRootBgColor);

        //标题
        mTvTitle.setTextColor(mTextColor);
        mTvTitle.setText(mTextStr);
        // The size comes from getDimensionPixelSize, so it is applied as raw pixels, not sp; without
        // the attribute (0) the layout's text size stays.
        if (mTextSize > 0) mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);

        //箭头
        if (mLeftArrowResId != -1)
            mIvLeftArrowBtn.setImageResource(mLeftArrowResId);
        if (mRightArrowResId != -1)
            mIvRightArrBtn.setImageResource(mRightArrowResId);

        // hide arrow buttons that have no image set
        mIvLeftArrowBtn.setVisibility(mLeftArrowResId == -1 ? GONE : VISIBLE);
        mIvRightArrBtn.setVisibility(mRightArrowResId == -1 ? GONE : VISIBLE);
    }

    //设置左右
    public void setLeftViewClickListener(OnClickListener clickListener){
        // A null listener is ignored, so this cannot remove a listener that is already set.
        if(mIvLeftArrowBtn != null && clickListener != null)
            mIvLeftArrowBtn.setOnClickListener(clickListener);
    }

    public void setRightViewClickListener(OnClickListener clickListener){
        if(mIvRightArrBtn != null && clickListener != null)
            mIvRightArrBtn.setOnClickListener(clickListener);
    }

    //字体大小
    public void setTvSize(float size) {
        if (mTvTitle != null) {
            // The size is in raw pixels, so 24f is 24 px on every screen density, unlike
            // setTextSize(float), which uses sp.
            mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    //标题内容
    public void setTitle(String title) {
        if (mTvTitle != null)
            mTvTitle.setText(title);
    }

    public void setTitle(int resId){
        if(mTvTitle != null){
            try {
                // An unknown id makes getString throw. The exception is caught and printed, and
                // the current title stays.
                mTvTitle.setText(getResources().getString(resId));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setRlRootBgColor(int color) {
        if (mRlRoot != null)
            mRlRoot.setBackgroundColor(color);
    }

}
