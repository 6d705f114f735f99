/*
 * Shows one row per BookMonthIncomeExpendInfoBean, with its date label and its income, spending
 * and surplus figures.
 */
package com.velvovan.familybook.mvp.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvovan.familybook.R;
import com.velvovan.familybook.mvp.model.entity.resp.BookMonthIncomeExpendInfoBean;

import java.util.List;

/**
 * 账本月度收支信息适配器
 */
public class IeAdapter extends BaseQuickAdapter<BookMonthIncomeExpendInfoBean, BaseViewHolder> {
    public IeAdapter(@Nullable List<BookMonthIncomeExpendInfoBean> data) {
        super(R.layout.rv_item_book_month_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookMonthIncomeExpendInfoBean item) {
        // Each figure becomes text through String.valueOf with no formatting, so whatever
        // precision the bean holds appears as is; the surplus is read from the bean, not computed
        // here.
        helper.setText(R.id.tv_month, item.getDate())
                .setText(R.id.tv_income_number, String.valueOf(item.getIncome()))
                .setText(R.id.tv_expend_number, String.valueOf(item.getSpend()))
                .setText(R.id.tv_surplus_number, String.valueOf(item.getSurplus()));
    }
}
