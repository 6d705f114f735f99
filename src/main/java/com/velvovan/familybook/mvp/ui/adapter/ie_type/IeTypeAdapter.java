/*
 * Binds income and expense sub-types into bordered name chips, switching text colour and border
 * together by each sub-type's selection state.
 */
package com.velvovan.familybook.mvp.ui.adapter.ie_type;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvovan.familybook.R;
import com.velvovan.familybook.mvp.model.entity.book.IncomeExpendSubTypeBean;

import java.util.List;

public class IeTypeAdapter extends BaseQuickAdapter<IncomeExpendSubTypeBean, BaseViewHolder> {
    public IeTypeAdapter(List<IncomeExpendSubTypeBean> list) {
        super(R.layout.rv_item_income_expend_type, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeExpendSubTypeBean type) {
        helper.setText(R.id.tv_income_expend_type_name, type.getName());

        helper.setTextColor(R.id.tv_income_expend_type_name, ContextCompat.getColor(getContext(), type.isSelect() ? R.color.cl_31D19E : R.color.cl_666));
        // Border and text colour are set in both branches, so a recycled chip never keeps the
        // previous sub-type's selected look.
        helper.setBackgroundResource(R.id.tv_income_expend_type_name,
                type.isSelect() ? R.drawable.shape_border_31d19e_4 : R.drawable.shape_border_ececec_4);
    }
}
