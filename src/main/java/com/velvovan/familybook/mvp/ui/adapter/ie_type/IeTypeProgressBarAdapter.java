/*
 * Binds each type's monthly income or expense total as a rounded amount and a progress bar scaled
 * against a total the caller supplies. Call setTotalSum before the rows bind; the value is read on
 * every bind, so changing it needs a refresh to redraw the bars.
 */
package com.velvovan.familybook.mvp.ui.adapter.ie_type;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvovan.familybook.R;
import com.velvovan.familybook.app.constants.BookBgColorConstant;
import com.velvovan.familybook.mvp.model.entity.book.EasyIeTypeBean;
import com.velvovan.familybook.mvp.ui.widget.CustomProgressBar;

import java.math.BigDecimal;
import java.util.List;

public class IeTypeProgressBarAdapter extends BaseQuickAdapter<EasyIeTypeBean, BaseViewHolder> {
    private boolean mIsIncome;
    private float sum;

    public IeTypeProgressBarAdapter(List<EasyIeTypeBean> list, boolean isIncome) {
        super(R.layout.rv_item_income_expend_progressbar, list);
        mIsIncome = isIncome;
    }

    @Override
    protected void convert(BaseViewHolder helper, EasyIeTypeBean item) {
        helper.setText(R.id.tv_income_expend_title, item.getName());

        float ie = item.getMonthTotalIe();
        // Rounds half up to two decimals, and that rounded value drives both the text and the bar;
        // for example 8.126 becomes 8.13.
        float ieAmount = new BigDecimal(ie).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();

        helper.setText(R.id.tv_income_expend_number, String.valueOf(ieAmount));
        helper.setTextColor(R.id.tv_income_expend_number, ContextCompat.getColor(getContext(), R.color.cl_333));

        CustomProgressBar pb = helper.getView(R.id.pb_income_expend);

        int curPosition = helper.getAdapterPosition();
        int startColor = BookBgColorConstant.getTranslucentColorId(curPosition);
        int endColor = BookBgColorConstant.getColorId(curPosition);

        // Stays zero until setTotalSum is called, and in that case the bar has a zero maximum.
        pb.setMaxValue(sum);
        pb.setProgress(ieAmount);
        pb.setProgressColor(startColor, endColor);
    }

    public void setTotalSum(float sum) {
        this.sum = sum;
    }
}
