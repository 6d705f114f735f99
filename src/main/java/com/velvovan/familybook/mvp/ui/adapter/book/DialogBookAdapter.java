/*
 * Binds books into the dialog list, showing each name and marking the selected one by its text
 * colour.
 */
package com.velvovan.familybook.mvp.ui.adapter.book;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvovan.familybook.R;
import com.velvovan.familybook.mvp.model.entity.book.BookBean;

import java.util.List;

public class DialogBookAdapter extends BaseQuickAdapter<BookBean, BaseViewHolder> {

    public DialogBookAdapter(List<BookBean> list) {
        super(R.layout.rv_dialog_item_book, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookBean book) {
        helper.setText(R.id.tv_book_name, book.getName());
        // Selected books take the accent colour and all others the dark text colour; both branches
        // set a value, so recycled rows are reset.
        int resId = book.isSelect() ? R.color.cl_31D19E : R.color.cl_333;
        helper.setTextColor(R.id.tv_book_name, ContextCompat.getColor(getContext(), resId));
    }
}
