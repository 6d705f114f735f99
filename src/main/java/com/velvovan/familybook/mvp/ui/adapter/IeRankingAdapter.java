/*
 * Lists income or expense entries as ranked rows, each with its name, amount and a
 * CustomProgressBar whose length is the entry's amount measured against one total given at
 * construction.
 */
package com.velvovan.familybook.mvp.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvovan.familybook.R;
import com.velvovan.familybook.mvp.model.entity.book.IncomeExpendBean;
import com.velvovan.familybook.mvp.ui.widget.CustomProgressBar;

import java.util.List;

/**
 * 收支排行适配器
 */
public class IeRankingAdapter extends BaseQuickAdapter<IncomeExpendBean, BaseViewHolder> {
    private boolean isIncome;
    /**
     * Fixed for the adapter's life since no setter exists, so a different total needs a new
     * adapter.
     */
    private float totalNumber;//当前收支类型总额

    /**
     * totalNumber is the scale for the bars, income and expense alike.
     */
    public IeRankingAdapter(@Nullable List<IncomeExpendBean> data, float totalNumber,boolean isIncome) {
        super(R.layout.rv_item_income_expend_progressbar, data);
        this.totalNumber = totalNumber;
        this.isIncome = isIncome;
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeExpendBean incomeExpendBean) {
        // The amount text is String.valueOf of the raw value, unformatted.
        helper.setText(R.id.tv_income_expend_title, incomeExpendBean.getName())
                .setText(R.id.tv_income_expend_number, String.valueOf(incomeExpendBean.getAmount()));
        CustomProgressBar progressBar = helper.getView(R.id.pb_income_expend);
        // Income bars are scaled against the type total too, so they show each row's share.
        if (isIncome){
            progressBar.setMaxValue(totalNumber);
            progressBar.setProgress(incomeExpendBean.getAmount());
        }else {
            progressBar.setMaxValue(totalNumber);
            progressBar.setProgress(incomeExpendBean.getAmount());
        }
    }
}
