package com.velvovan.familybook.mvp.contract;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.velvovan.familybook.mvp.model.entity.Resp;
import com.velvovan.familybook.mvp.model.entity.resp.GetBookResult;
import com.velvovan.familybook.mvp.model.entity.resp.GetBudgetInfoResult;

import io.reactivex.Observable;

import java.util.Date;

public interface DetailedContract {

    interface View extends IView {
        FragmentActivity getActivity();
        Fragment getFragment();
        void setBookName(String bookName);
        void setBudgetInfo(float budget, float allowance);
        void setIncomeExpendInfo(float income, float expend);
        void loadDetailedList(RecyclerView.Adapter adapter);
        /**
         * Lets the presenter show or hide the loading indicator of the list.
         */
        void setLoadData(boolean isLoading);
        void setYearMonthDate(Date date);
    }

    interface Model extends IModel {
        /**
         * Takes a date "yyyy-MM-dd" and returns how many days of its month remain after it.
         */
        int getRemainingDay(String ymd);
        Observable<Resp> firstOpenStatics(String appName, String channelName, String version);
        Observable<Resp> setStatics(String appName, String channelName, String pid);

        Observable<GetBookResult> reqBillInfo(long bookId, String account, String ym);

        /**
         * account is the asking user; ym selects the month of the records.
         */
        Observable<GetBookResult> reqBookData(long bookId, String account, String ym);

        /**
         * Budget is keyed by book and a date "yyyy-MM-dd" in the month it covers.
         */
        Observable<GetBudgetInfoResult> reqBudgetInfo(long bookId, String ymd);
    }
}
