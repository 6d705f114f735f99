/*
 * Binds each VIP price option to an rv_item_price row, showing its mark, price and remark, and
 * draws the row with an orange border and text when the item's select flag is set, grey otherwise.
 * The selection is read from the item itself, so code that changes isSelect must refresh the
 * adapter before the colours change.
 */
package com.velvovan.familybook.mvp.ui.adapter.vip;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvovan.familybook.R;
import com.velvovan.familybook.mvp.model.entity.resp.GetVipPricesResult;

import java.util.List;

public class VipPriceAdapter  extends BaseQuickAdapter<GetVipPricesResult.Bean, BaseViewHolder> {

    /**
     * The colours are parsed once per adapter and reused for every bound row.
     */
    private int selectColor = Color.parseColor("#ffbe4d");
    private int normalColor = Color.parseColor("#999999");

    public VipPriceAdapter(List<GetVipPricesResult.Bean> data) {
        super(R.layout.rv_item_price, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetVipPricesResult.Bean item) {
        helper.setText(R.id.tv_month,item.getMark());
        helper.setText(R.id.tv_price,"￥"+item.getPrice());
        helper.setText(R.id.tv_month2,"￥"+item.getRemark());

        // Each selection-dependent property is set in both branches, so a recycled holder never
        // keeps the highlight of the item it showed before.
        helper.setBackgroundResource(R.id.cl_price,item.isSelect()?R.drawable.shape_border_ffbe4d_4:R.drawable.shape_border_999_4);
        helper.setTextColor(R.id.tv_month,item.isSelect()?selectColor:normalColor);
        helper.setTextColor(R.id.tv_price,item.isSelect()?selectColor:normalColor);
        helper.setTextColor(R.id.tv_month2,item.isSelect()?selectColor:normalColor);
    }
}
