/*
 * Login contract. The Model stores the current user's CurUserInfo and fetches a book's records for
 * an account and a month. The View exposes its activity and a no-argument setResult.
 */
package com.velvovan.familybook.mvp.contract;

import androidx.appcompat.app.AppCompatActivity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.velvovan.familybook.mvp.model.entity.CurUserInfo;
import com.velvovan.familybook.mvp.model.entity.resp.GetBookResult;

import io.reactivex.Observable;

public interface LoginContract {

    interface View extends IView {
        AppCompatActivity getActivity();

        void setResult();
    }

    interface Model extends IModel {
        void saveCurUserInfo(CurUserInfo curUserInfo);

        Observable<GetBookResult> reqBillInfo(long bookId, String account, String ym);
    }
}
