/*
 * Contract for the budget page, which lives in a Fragment. The Model fetches, by book id, daily
 * expense info, monthly records, the expense-type ranking and budget info. The View shows the
 * budget against spending for a date range, daily expense figures and a list of expense types.
 */
package com.velvovan.familybook.mvp.contract;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.velvovan.familybook.mvp.model.entity.resp.GetBookExpendInfoByDayResult;
import com.velvovan.familybook.mvp.model.entity.resp.GetBookResult;
import com.velvovan.familybook.mvp.model.entity.resp.GetBudgetInfoResult;
import com.velvovan.familybook.mvp.model.entity.resp.GetIncomeExpendRankingResult;

import io.reactivex.Observable;

public interface BudgetContract {

    interface View extends IView {
        FragmentActivity getActivity();
        Fragment getFragment();
        /**
         * startDay and endDay come as Strings, so any date formatting is done before this call.
         */
        void setBudgetInfo(float budget, float expend,String startDay,String endDay);
        /**
         * The average, lowest and highest daily expense of the month; the View only displays them.
         */
        void setExpendInfo(float averageDay,float minDay, float maxDay);
        void loadExpendTypes(RecyclerView.Adapter adapter);
    }

    interface Model extends IModel {
        Observable<GetBookExpendInfoByDayResult> getBookExpendInfoByDay(long bookId);
        /**
         * account is the asking user; ym selects the month of the records.
         */
        Observable<GetBookResult> reqBillInfo(long bookId, String account,String ym);
        Observable<GetIncomeExpendRankingResult> reqBudgetRankingDatas(long bookId);
        Observable<GetBudgetInfoResult> reqBudgetInfo(long bookId, String month);
    }
}
