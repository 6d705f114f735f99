/*
 * Shows month buttons from DateBean items, coloring each title by its select flag so the selected
 * month stands out.
 */
package com.velvovan.familybook.mvp.ui.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvovan.familybook.R;
import com.velvovan.familybook.mvp.model.entity.DateBean;

import java.util.List;

/**
 * 月份适配器
 */
public class MonthsAdapter extends BaseQuickAdapter<DateBean, BaseViewHolder> {
    private int normalColor = Color.parseColor("#FF1C1C1C");
    private int selectColor = Color.parseColor("#FF31D19E");

    public MonthsAdapter(@Nullable List<DateBean> data) {
        super(R.layout.rv_item_month, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DateBean item) {
        helper.setText(R.id.tv_month_btn,item.getTitle());
        // The color follows isSelect on every bind, so changed flags need a rebind, such as
        // notifyDataSetChanged, before the colors update.
        helper.setTextColor(R.id.tv_month_btn,item.isSelect()?selectColor:normalColor);
    }
}
