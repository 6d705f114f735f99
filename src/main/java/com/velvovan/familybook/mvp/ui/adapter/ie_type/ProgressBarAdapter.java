/*
 * Binds each type's budget as a number and as a bar scaled against a total budget set by the
 * caller. setTotalBudget must be called before the rows bind, and a change only shows after the
 * rows are bound again.
 */
package com.velvovan.familybook.mvp.ui.adapter.ie_type;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvovan.familybook.R;
import com.velvovan.familybook.app.constants.BookBgColorConstant;
import com.velvovan.familybook.mvp.model.entity.book.IncomeExpendTypeBean;
import com.velvovan.familybook.mvp.ui.widget.CustomProgressBar;

import java.util.List;

public class ProgressBarAdapter extends BaseQuickAdapter<IncomeExpendTypeBean, BaseViewHolder> {
    private float totalBudget;

    public ProgressBarAdapter(List<IncomeExpendTypeBean> list) {
        super(R.layout.rv_item_income_expend_progressbar, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeExpendTypeBean item) {
        helper.setText(R.id.tv_income_expend_title, item.getName());
        // Shows the raw float budget with no rounding, unlike the spending amounts in the other
        // progress adapters.
        helper.setText(R.id.tv_income_expend_number, String.valueOf(item.getBudget()));
        helper.setTextColor(R.id.tv_income_expend_number, ContextCompat.getColor(getContext(), R.color.cl_333));

        CustomProgressBar pb = helper.getView(R.id.pb_income_expend);

        // The total is cut to a whole number before it becomes the maximum, so 250.75 becomes 250,
        // while each row's own budget is passed unrounded as its progress.
        pb.setMaxValue((int) totalBudget);
        pb.setProgress(item.getBudget());

        int curPosition = helper.getAdapterPosition();
        int startColor = BookBgColorConstant.getTranslucentColorId(curPosition);
        int endColor = BookBgColorConstant.getColorId(curPosition);
        pb.setProgressColor(startColor, endColor);
    }

    public void setTotalBudget(float totalBudget) {
        this.totalBudget = totalBudget;
    }
}
