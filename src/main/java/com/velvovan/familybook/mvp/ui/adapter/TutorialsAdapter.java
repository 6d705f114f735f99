/*
 * List adapter that binds each tutorial's title into rv_item_tutorials. When a row is tapped, it
 * opens that row's link with an ACTION_VIEW intent, using the context given at construction.
 */
package com.velvovan.familybook.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvovan.familybook.R;
import com.velvovan.familybook.mvp.model.entity.GetTutorials;

import java.util.List;

/**
 * One row per tutorial title; tapping a row opens its link.
 */
public class TutorialsAdapter extends BaseQuickAdapter<GetTutorials.DataBean, BaseViewHolder> {

    public TutorialsAdapter(Context context, List<GetTutorials.DataBean> list) {
        super(R.layout.rv_item_tutorials, list);
        setOnItemClickListener((adapter, view, position) -> {
            // Rows with a null or empty URL do nothing on tap; otherwise the system picks an app
            // for the link. The context passed in must be able to start activities.
            String url = getItem(position).getUrl();
            if (!TextUtils.isEmpty(url))
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, GetTutorials.DataBean item) {
        // Only the title is bound. The URL is read from the same item at click time.
        helper.setText(R.id.tv_tutorial_title, item.getTitle());
    }
}
