/*
 * Shows per-type income or expense totals from TheListReps.DataBean items, each with the type
 * name, its price rounded to two decimals and a colored CustomProgressBar scaled against a shared
 * sum. The sum starts at 0 and changes only through setTotalSum, so it must be set before rows
 * bind, or followed by a refresh, for the bars to use it.
 */
package com.velvovan.familybook.mvp.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvovan.familybook.R;
import com.velvovan.familybook.app.constants.BookBgColorConstant;
import com.velvovan.familybook.mvp.model.entity.TheListReps;
import com.velvovan.familybook.mvp.ui.widget.CustomProgressBar;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * 收支类型进度条适配器
 */
public class IeTypeProgressNewBarAdapter extends BaseQuickAdapter<TheListReps.DataBean, BaseViewHolder> {
    private boolean mIsIncome;
    private float sum;//收支类型统计总和

    public IeTypeProgressNewBarAdapter(@Nullable List<TheListReps.DataBean> data,boolean isIncome) {
        super(R.layout.rv_item_income_expend_progressbar, data);
        mIsIncome =isIncome;
    }

    @Override
    protected void convert(BaseViewHolder helper, TheListReps.DataBean dataBean) {
        helper.setText(R.id.tv_income_expend_title, dataBean.getTypeName());
        //保留两位小数
        float price = dataBean.getPrice();
        // new BigDecimal(float) keeps the float's exact binary value, so rounding works on that
        // value; for example 3.456f becomes 3.46 and is shown as "3.46".
        BigDecimal result = new BigDecimal(price);
        result = result.setScale(2, RoundingMode.HALF_EVEN);
        float amount = result.floatValue();
        helper.setText(R.id.tv_income_expend_number, String.valueOf(amount));//金额
        helper.setTextColor(R.id.tv_income_expend_number, getContext().getResources().getColor(R.color.cl_333));//金额

        CustomProgressBar progressBar = helper.getView(R.id.pb_income_expend);
        int adapterPosition = helper.getAdapterPosition();
        // Colors are looked up by adapter position, so each row index gets its own translucent
        // start color and solid end color.
        int startColor = BookBgColorConstant.getTranslucentColorId(adapterPosition);
        int endColor = BookBgColorConstant.getColorId(adapterPosition);

        progressBar.setMaxValue(sum);
        progressBar.setProgress(amount);
        progressBar.setProgressColor(startColor, endColor);
    }

    public void setTotalSum(float sum) {
        this.sum = sum;
    }
}
