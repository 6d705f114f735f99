/*
 * Binds the user's books into cards showing a colour picked by position, the book name, the days
 * since creation, the creator's name and avatar, and up to three member avatars. An edit mode
 * switched through setIsEditStatus shows a selection icon on each row; the caller must refresh the
 * list after changing it, since the flag is only read while rows bind. Day counts are measured
 * against one moment captured when the adapter is built, using a formatter and calendar shared by
 * every bind.
 */
package com.velvovan.familybook.mvp.ui.adapter.book;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvovan.familybook.R;
import com.velvovan.familybook.app.constants.BookBgColorConstant;
import com.velvovan.familybook.mvp.model.entity.book.BookBean;
import com.velvovan.familybook.mvp.model.entity.book.BookUser;
import com.velvovan.familybook.mvp.ui.widget.RoundBgView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MyBookAdapter extends BaseQuickAdapter<BookBean, BaseViewHolder> {
    /**
     * Creation dates must match the year-month-day pattern; text that does not parse makes getDay
     * return -1.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * Captured once in the constructor, so day counts stay measured to the adapter's creation
     * moment until a new adapter is built.
     */
    private Date mCurDate;
    private Calendar mCalendar;
    private boolean isEditStatus;

    public MyBookAdapter(List<BookBean> list) {
        super(R.layout.rv_item_my_book, list);
        mCurDate = new Date();
        mCalendar = Calendar.getInstance();
    }

    public void setIsEditStatus(boolean isEditStatus) {
        // Only stored; rows already on screen keep their old state until they are bound again.
        this.isEditStatus = isEditStatus;
    }

    public boolean isEditStatus() {
        return isEditStatus;
    }

    @Override
    protected void convert(BaseViewHolder helper, BookBean book) {
        RoundBgView roundBgView = helper.getView(R.id.round_bg_view);
        int colorId = BookBgColorConstant.getColorId(helper.getAdapterPosition());
        roundBgView.setColor(colorId);

        helper.setText(R.id.tv_book_name, book.getName());
        // Appends the day unit to the count; a missing or unparseable date shows as -1.
        helper.setText(R.id.tv_day, getDay(book.getCreateDate()) + "天");

        BookUser user = BookUser.getCreateUser(book.getUserList());
        helper.setText(R.id.tv_user_name, user.getNickname());
        ImageView ivHead = helper.getView(R.id.iv_user_head);
        Glide.with(getContext()).load(user.getHeadUrl())
                .error(R.mipmap.default_head_ic)
                .placeholder(R.mipmap.default_head_ic)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(ivHead);

        loadHeads(helper, book.getUserList());

        // Both views are hidden outside edit mode and shown inside it, so switching the flag and
        // rebinding changes every row.
        helper.setGone(R.id.view_temp01, !isEditStatus);
        helper.setGone(R.id.iv_select_ic, !isEditStatus);

        if (isEditStatus) {
            ImageView ivSelect = helper.getView(R.id.iv_select_ic);
            int picNo = book.isSelect() ? R.mipmap.select_01 : R.mipmap.unselect_01;
            Glide.with(getContext()).load(picNo).into(ivSelect);
        }
    }

    private void loadHeads(BaseViewHolder helper, List<BookUser> userList) {
        ImageView[] imgHeads = new ImageView[]{
                helper.getView(R.id.iv_member01),
                helper.getView(R.id.iv_member02),
                helper.getView(R.id.iv_member03)};

        // Only the first three members get a head. Views for missing members are cleared, so a
        // recycled row shows no heads from an earlier book.
        for (int i = 0; i < 3; i++) {
            if (userList.size() > i) {
                BookUser user = userList.get(i);
                Glide.with(getContext()).load(user.getHeadUrl())
                        .error(R.mipmap.default_head_ic)
                        .placeholder(R.mipmap.default_head_ic)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(imgHeads[i]);
            } else {
                Glide.with(getContext()).clear(imgHeads[i]);
                imgHeads[i].setImageDrawable(null);
            }
        }
    }

    private long getDay(String createDate) {
        if (createDate != null) {
            try {
                Date date = sdf.parse(createDate);
                if (date != null) {
                    mCalendar.setTime(date);
                    long startTime = mCalendar.getTimeInMillis();
                    mCalendar.setTime(mCurDate);
                    long endTime = mCalendar.getTimeInMillis();
                    // Whole days between local midnight of the creation date and the stored
                    // moment, cut toward zero: 36 hours apart gives 1. A creation date after that
                    // moment gives zero or a negative count.
                    return ((endTime - startTime) / (1000 * 60 * 60 * 24));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Returned for a null date, a parse failure or a null parse result, and shown as it is in
        // the row.
        return -1;
    }
}
