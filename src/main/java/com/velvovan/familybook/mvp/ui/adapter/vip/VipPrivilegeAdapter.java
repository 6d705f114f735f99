/*
 * Fills each rv_item_privilege row with a privilege title and an icon that Glide loads from the
 * item's image URL. The default_head mipmap is shown when loading fails. The adapter only binds;
 * the rows come from the list passed to the constructor.
 */
package com.velvovan.familybook.mvp.ui.adapter.vip;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvovan.familybook.R;
import com.velvovan.familybook.mvp.model.entity.resp.GetVipPrivilegeResult;

import java.util.List;

public class VipPrivilegeAdapter extends BaseQuickAdapter<GetVipPrivilegeResult.Bean, BaseViewHolder> {

    public VipPrivilegeAdapter(List<GetVipPrivilegeResult.Bean> data) {
        super(R.layout.rv_item_privilege, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetVipPrivilegeResult.Bean item) {
        ImageView ivIcon = helper.getView(R.id.iv_privilege_icon);
        // Glide is tied to the adapter's context, so loads follow that context's lifecycle, and
        // into() replaces any earlier request on the recycled ImageView.
        Glide.with(getContext()).load(item.getImgurl()).error(R.mipmap.default_head).into(ivIcon);
        helper.setText(R.id.tv_privilege_name,item.getTitle());
    }
}
