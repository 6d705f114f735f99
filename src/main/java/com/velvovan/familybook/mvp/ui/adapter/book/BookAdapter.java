/*
 * Binds each book to a bordered name chip whose text colour and border switch between two styles
 * by the book's selection state, read through isSelect with the income/expense flag fixed at
 * construction.
 */
package com.velvovan.familybook.mvp.ui.adapter.book;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvovan.familybook.R;
import com.velvovan.familybook.mvp.model.entity.book.BookBean;

import java.util.List;

public class BookAdapter extends BaseQuickAdapter<BookBean, BaseViewHolder> {
    /**
     * Fixed for the adapter's whole life; it decides which of the book's selection states is
     * shown.
     */
    private boolean mIsIncome;

    public BookAdapter(List<BookBean> list, boolean isIncome) {
        super(R.layout.rv_item_book3, list);
        mIsIncome = isIncome;
    }

    @Override
    protected void convert(BaseViewHolder helper, BookBean book) {
        helper.setText(R.id.tv_book_name, book.getName());
        helper.setTextColor(R.id.tv_book_name, ContextCompat.getColor(getContext(), book.isSelect(mIsIncome) ? R.color.cl_31D19E : R.color.cl_666));
        helper.setBackgroundResource(R.id.tv_book_name, book.isSelect(mIsIncome) ? R.drawable.shape_border_31d19e_4 : R.drawable.shape_border_ececec_4);
    }
}
