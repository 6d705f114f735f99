/*
 * Contract for the ranking detail of one income or expense type. The Model fetches all records of
 * that type from a SeeIeTypeAllDataBean request. It also turns a list of IncomeExpendBean into
 * another list asynchronously. The View shows the total, the average and the list, plus a titled
 * income maximum and a titled expense budget figure.
 */
package com.velvovan.familybook.mvp.contract;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.kennyc.view.MultiStateView;
import com.velvovan.familybook.mvp.model.SeeIeTypeAllDataBean;
import com.velvovan.familybook.mvp.model.entity.book.IncomeExpendBean;
import com.velvovan.familybook.mvp.model.entity.resp.GetIeTypeAllIncomeOrExpendDataResult;

import io.reactivex.Observable;

import java.util.List;

public interface ChartDetailRankingContract {

    interface View extends IView {
        AppCompatActivity getActivity();

        void setTotalNumber(float totalNumber);

        void setAverageValue(float averageValue);

        void loadDataList(RecyclerView.Adapter adapter);

        /**
         * title is the label shown with the number.
         */
        void setIncomeMaxNumber(String title,float maxNumber);

        void setExpendBudgetNumber(String title,float budgetNumber);

        void setMultiStateView(MultiStateView.ViewState state);
    }

    interface Model extends IModel {
        /**
         * Gives the processed list as an Observable, not directly, so the caller must subscribe to
         * receive it.
         */
        Observable<List<IncomeExpendBean>> initData(List<IncomeExpendBean> srcList);

        Observable<GetIeTypeAllIncomeOrExpendDataResult> getIeTypeAllIncomeOrExpendData(SeeIeTypeAllDataBean reqBody);
    }
}
