/*
 * Lists income or expense entries with name, amount and creation date, drawing each amount as a
 * CustomProgressBar against one total held by the adapter.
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
 * 收支进度条适配器
 */
public class IncomeExpendProgressBarAdapter extends BaseQuickAdapter<IncomeExpendBean, BaseViewHolder> {
    private float totalNumber;//收入总额/支出总额/总结余

    public IncomeExpendProgressBarAdapter(@Nullable List<IncomeExpendBean> data, float totalNumber) {
        super(R.layout.rv_item_income_expend_progressbar_date, data);
        this.totalNumber = totalNumber;
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeExpendBean incomeExpendBean) {
        helper.setText(R.id.tv_income_expend_title, incomeExpendBean.getName())
                .setText(R.id.tv_income_expend_number, String.valueOf(incomeExpendBean.getAmount()))
                .setText(R.id.tv_date, incomeExpendBean.getCreateDate());
        CustomProgressBar progressBar = helper.getView(R.id.pb_income_expend);
        // An entry of 40 against a total of 160 sets a maximum of 160 and progress of 40.
        progressBar.setMaxValue(totalNumber);
        progressBar.setProgress(incomeExpendBean.getAmount());
    }

    /**
     * Only rows bound after this call use the new scale; rows already on screen keep the old
     * maximum until the adapter rebinds them, such as after notifyDataSetChanged.
     */
    public void setTotalNumber(float totalNumber) {
        this.totalNumber = totalNumber;
    }
}
