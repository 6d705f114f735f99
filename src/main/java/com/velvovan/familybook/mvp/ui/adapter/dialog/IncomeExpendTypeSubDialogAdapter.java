/*
 * Binds sub-types into the dialog list, showing only the name; the layout's delete button is
 * hidden on every row.
 */
package com.velvovan.familybook.mvp.ui.adapter.dialog;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvovan.familybook.R;
import com.velvovan.familybook.mvp.model.entity.book.IncomeExpendSubTypeBean;

import java.util.List;

public class IncomeExpendTypeSubDialogAdapter extends BaseQuickAdapter<IncomeExpendSubTypeBean, BaseViewHolder> {
    public IncomeExpendTypeSubDialogAdapter(List<IncomeExpendSubTypeBean> list) {
        super(R.layout.rv_item_dialog_ie_sub_type, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeExpendSubTypeBean type) {
        helper.setText(R.id.tv_income_expend_type_name, type.getName());

        // 隐藏删除按钮
        ImageView ivDel = helper.itemView.findViewById(R.id.iv_del_type_btn);
        // Set on every bind, so no row of this list, recycled or new, shows the delete button that
        // the layout carries.
        ivDel.setVisibility(View.GONE);
    }
}
