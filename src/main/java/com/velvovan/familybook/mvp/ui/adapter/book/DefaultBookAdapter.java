/*
 * Binds each book to a card with a background colour picked by position, its name and remark, and
 * a fixed two-line income and expense summary.
 */
package com.velvovan.familybook.mvp.ui.adapter.book;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvovan.familybook.R;
import com.velvovan.familybook.app.constants.BookBgColorConstant;
import com.velvovan.familybook.mvp.model.entity.book.BookBean;
import com.velvovan.familybook.mvp.ui.widget.RoundBgView;

import java.util.List;

public class DefaultBookAdapter extends BaseQuickAdapter<BookBean, BaseViewHolder> {
    public DefaultBookAdapter(List<BookBean> list) {
        super(R.layout.rv_item_book4, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookBean bean) {
        RoundBgView roundBgView = helper.getView(R.id.round_bg_view);
        // The colour comes from the row's position, not from the book, so a book shown at another
        // position gets another colour.
        int colorId = BookBgColorConstant.getColorId(helper.getAdapterPosition());
        roundBgView.setColor(colorId);

        helper.setText(R.id.tv_book_name, bean.getName());
        helper.setText(R.id.tv_remark, bean.getRemark());
        // Always shows zero income and zero expense on two lines; no figure from the book is read.
        helper.setText(R.id.tv_income_expend_number, "收入：0"+"\n"+"支出：0");
    }
}
