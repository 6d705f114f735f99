/*
 * Shows each BookUser as a row with the nickname and a circular avatar that Glide loads from the
 * head URL.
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
import com.velvovan.familybook.mvp.model.entity.book.BookUser;

import java.util.List;

/**
 * 成员列表适配器
 */
public class MemberAdapter extends BaseQuickAdapter<BookUser, BaseViewHolder> {
    public MemberAdapter(@Nullable List<BookUser> data) {
        super(R.layout.rv_item_member, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookUser bookUser) {
        helper.setText(R.id.tv_user_name,bookUser.getNickname());
        ImageView ivHead = helper.getView(R.id.iv_user_head);
        // The default head image shows while loading and again if the load fails; a new
        // circle-crop RequestOptions is built on each bind, and the request is tied to the
        // adapter's context.
        Glide.with(getContext())
                .load(bookUser.getHeadUrl())
                .error(R.mipmap.default_head_ic)
                .placeholder(R.mipmap.default_head_ic)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(ivHead);
    }
}
