/*
 * Contract for joining a ledger by its code: the Model sends ledgerCode and returns a
 * JoinLedgerResult Observable, and the View only exposes its activity.
 */
package com.velvovan.familybook.mvp.contract;

import androidx.appcompat.app.AppCompatActivity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.velvovan.familybook.mvp.model.entity.resp.JoinLedgerResult;

import io.reactivex.Observable;

public interface JoinLedgerContract {

    interface View extends IView {
        AppCompatActivity getActivity();
    }

    interface Model extends IModel {

        Observable<JoinLedgerResult> joinLedger(String ledgerCode);
    }
}
