/*
 * Declares a View that only exposes its AppCompatActivity and a Model that stores the current
 * user's info and fetches a book's records for an account and a month.
 */
package com.velvovan.familybook.mvp.contract;

import androidx.appcompat.app.AppCompatActivity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.velvovan.familybook.mvp.model.entity.CurUserInfo;
import com.velvovan.familybook.mvp.model.entity.resp.GetBookResult;

import io.reactivex.Observable;

public interface CeShiContract {

    interface View extends IView {
        AppCompatActivity getActivity();
    }

    interface Model extends IModel {
        void saveCurUserInfo(CurUserInfo curUserInfo);

        Observable<GetBookResult> reqBillInfo(long bookId, String account, String ym);
    }
}
