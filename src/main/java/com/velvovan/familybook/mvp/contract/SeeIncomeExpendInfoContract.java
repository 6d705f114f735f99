/*
 * Declares the view and model for viewing a single income or expend record. The model looks a
 * record up by id and deletes one by id and account. The view shows the record with a date string,
 * switches MultiStateView states and can set a result and go back.
 */
package com.velvovan.familybook.mvp.contract;

import androidx.appcompat.app.AppCompatActivity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.kennyc.view.MultiStateView;
import com.velvovan.familybook.mvp.model.entity.GetIncomeExpendBeanResult;
import com.velvovan.familybook.mvp.model.entity.book.IncomeExpendBean;
import com.velvovan.familybook.mvp.model.entity.resp.DelIncomeExpendDataResult;

import io.reactivex.Observable;

public interface SeeIncomeExpendInfoContract {
    interface View extends IView {

        AppCompatActivity getActivity();

        /**
         * ymdWeek arrives as a ready string, so date formatting happens before the view is called.
         */
        void setIeInfo(IncomeExpendBean bean, String ymdWeek);

        void setMultiStateView(MultiStateView.ViewState viewState);

        void setResultAndBack();
    }

    interface Model extends IModel {

        Observable<GetIncomeExpendBeanResult> queryIncomeExpendInfo(long id);

        /**
         * Deletion needs both the record id and the account making the request.
         */
        Observable<DelIncomeExpendDataResult>reqDelIeData(long id,String account);
    }
}
