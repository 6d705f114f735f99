/*
 * Contract for exporting a book's records. The Model lists an account's books and fetches one
 * book's records between two formatted dates. The View shows the book name, the date range and a
 * MultiStateView state.
 */
package com.velvovan.familybook.mvp.contract;

import androidx.appcompat.app.AppCompatActivity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.kennyc.view.MultiStateView;
import com.velvovan.familybook.mvp.model.entity.resp.GetBookResult;
import com.velvovan.familybook.mvp.model.entity.resp.GetMyAllBookResult;

import io.reactivex.Observable;

import java.util.Date;

public interface ExportBookContract {

    interface View extends IView {
        AppCompatActivity getActivity();
        void setBookName(String bookName);
        void setDefaultDateRange();
        /**
         * isStart chooses which end of the range date sets: the start when true, the end when
         * false.
         */
        void setDate(Date date,boolean isStart);
        void setMultiStateView(MultiStateView.ViewState state);
    }

    interface Model extends IModel {
        Observable<GetMyAllBookResult> reqMyBooks(String account);

        Observable<GetBookResult> reqBookIeDataByDateRange(long bookId, String startDateFormat, String endDateFormat);
    }
}
