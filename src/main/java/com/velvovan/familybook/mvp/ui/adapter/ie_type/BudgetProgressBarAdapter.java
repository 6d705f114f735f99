/*
 * Binds each type's budget row: the name, the money left or overspent rounded to two places, a
 * progress bar of spending against budget, and the budget figure. Bar colours and the amount's
 * text colour come from the row position.
 */
package com.velvovan.familybook.mvp.ui.adapter.ie_type;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvovan.familybook.R;
import com.velvovan.familybook.app.constants.BookBgColorConstant;
import com.velvovan.familybook.mvp.model.entity.book.IncomeExpendTypeBean;
import com.velvovan.familybook.mvp.ui.widget.CustomProgressBar;

import java.math.BigDecimal;
import java.util.List;

public class BudgetProgressBarAdapter extends BaseQuickAdapter<IncomeExpendTypeBean, BaseViewHolder> {
    public BudgetProgressBarAdapter(List<IncomeExpendTypeBean> list) {
        super(R.layout.rv_item_income_expend_progressbar_date, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeExpendTypeBean item) {
        helper.setText(R.id.tv_income_expend_title, item.getName());

        int colorId = BookBgColorConstant.getColorId(helper.getAdapterPosition());
        float tmpValue = item.getBudget() - item.getTotalExpend();
        // Rounds half up to two decimals; for example a budget of 100 and spending of 123.456 give
        // -23.456, which becomes -23.46 and is shown with the overspent label as 23.46.
        float residue = new BigDecimal(tmpValue)
                .setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        helper.setText(R.id.tv_income_expend_number, residue >= 0 ? "剩余" + residue : "超支" + Math.abs(residue));
        helper.setTextColor(R.id.tv_income_expend_number,
                colorId);

        CustomProgressBar pb = helper.getView(R.id.pb_income_expend);

        // The bar's maximum is the larger of budget and spending, so an overspent bar fills
        // completely instead of running past its end.
        if (item.getTotalExpend() > item.getBudget()) {
            pb.setMaxValue(item.getTotalExpend());
        } else {
            pb.setMaxValue(item.getBudget());
        }
        pb.setProgress(item.getTotalExpend());

        int curPosition = helper.getAdapterPosition();
        int startColor = BookBgColorConstant.getTranslucentColorId(curPosition);
        int endColor = BookBgColorConstant.getColorId(curPosition);
        pb.setProgressColor(startColor, endColor);

        helper.setText(R.id.tv_date, "预算 " + item.getBudget());
    }
}
