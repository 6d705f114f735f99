/*
 * Binds income and expense types into the dialog list, showing each name and colouring the
 * selected type's text with the accent green.
 */
package com.velvovan.familybook.mvp.ui.adapter.dialog;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvovan.familybook.R;
import com.velvovan.familybook.mvp.model.entity.book.IncomeExpendTypeBean;

import java.util.List;

public class IncomeExpendTypeDialogAdapter extends BaseQuickAdapter<IncomeExpendTypeBean, BaseViewHolder> {
    public IncomeExpendTypeDialogAdapter(List<IncomeExpendTypeBean> list) {
        super(R.layout.rv_item_dialog_ie_type, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeExpendTypeBean type) {
        helper.setText(R.id.tv_income_expend_type_name, type.getName());

        // Both branches set a colour, so a recycled row that showed a selected type is reset to
        // dark text for an unselected one.
        helper.setTextColor(R.id.tv_income_expend_type_name,
                ContextCompat.getColor(getContext(),
                        type.isSelect() ? R.color.cl_2DC897 : R.color.cl_333));
    }
}
