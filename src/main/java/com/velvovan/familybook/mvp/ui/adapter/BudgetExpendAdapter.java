/*
 * Binds IncomeExpendBean entries into rows of the budget expense list, each showing a circular
 * icon loaded by Glide next to the entry's name, creation date and amount. The circle-crop options
 * and the icon size are prepared once per adapter and reused for every row it binds.
 */
package com.velvovan.familybook.mvp.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvovan.familybook.R;
import com.velvovan.familybook.mvp.model.entity.book.IncomeExpendBean;
import com.velvovan.cytero_utils_library.KbDensityUtil;

import java.util.List;

/**
 * 预算支出适配器
 */
public class BudgetExpendAdapter extends BaseQuickAdapter<IncomeExpendBean, BaseViewHolder> {
    private RequestOptions mOptions;
    /**
     * Pixel size that KbDensityUtil.dip2px returns for 36, passed to Glide's override so each icon
     * is decoded at that width and height instead of at its source size.
     */
    private int size = KbDensityUtil.dip2px(36);

    public BudgetExpendAdapter(@Nullable List<IncomeExpendBean> data) {
        super(R.layout.rv_item_budget_expend, data);
        mOptions = RequestOptions.bitmapTransform(new CircleCrop());
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeExpendBean incomeExpendBean) {
        ImageView ivIcon = helper.getView(R.id.iv_budget_expend_ic);
        Glide.with(getContext())
                .load(incomeExpendBean.getIconUrl())
                .apply(mOptions)
                .override(size)
                .error(R.mipmap.default_head)
                .into(ivIcon);
        helper.setText(R.id.tv_budget_expend_title, incomeExpendBean.getName())
                .setText(R.id.tv_expend_date, incomeExpendBean.getCreateDate())
                .setText(R.id.tv_budget_expend_number, String.valueOf(incomeExpendBean.getAmount()));
    }

}
