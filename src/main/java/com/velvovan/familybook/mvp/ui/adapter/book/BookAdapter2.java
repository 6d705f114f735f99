/*
 * Binds each book's name into a row, darkening the text when the book is selected and greying it
 * otherwise; unlike the bordered variant it reads the plain isSelect with no income/expense flag.
 */
package com.velvovan.familybook.mvp.ui.adapter.book;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvovan.familybook.R;
import com.velvovan.familybook.mvp.model.entity.book.BookBean;

import java.util.List;

public class BookAdapter2 extends BaseQuickAdapter<BookBean, BaseViewHolder> {

    public BookAdapter2(List<BookBean> list) {
        super(R.layout.rv_item_book, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookBean book) {
        helper.setText(R.id.tv_book_name, book.getName());
        // Both branches set a colour, so a recycled row never keeps the previous book's colour.
        helper.setTextColor(R.id.tv_book_name,
                ContextCompat.getColor(getContext(),
                        book.isSelect() ? R.color.cl_333 : R.color.cl_999));
    }
}
