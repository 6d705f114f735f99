/*
 * Declares the view and model for the VIP centre. The model fetches prices and privileges by app
 * name, and fetches payment parameters for an account through two separate calls. Both payment
 * calls return PayResp. The view shows privileges with their count, prices, user info and a
 * MultiStateView state, and can close itself.
 */
package com.velvovan.familybook.mvp.contract;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.kennyc.view.MultiStateView;
import com.velvovan.familybook.mvp.model.entity.resp.GetVipPricesResult;
import com.velvovan.familybook.mvp.model.entity.resp.GetVipPrivilegeResult;
import com.velvovan.familybook.mvp.model.entity.resp.PayResp;

import io.reactivex.Observable;

public interface VipCenterContract {
    interface View extends IView {
        /**
         * privilegeCount, the number of privileges, goes into the list's title.
         */
        void loadPrivileges(RecyclerView.Adapter adapter,int privilegeCount);
        void loadPrices(RecyclerView.Adapter adapter);
        void setUserInfo();
        /**
         * Lets the caller end the screen from outside the view.
         */
        void KillMyself();
        AppCompatActivity getActivity();

        void setMultiStateView(MultiStateView.ViewState viewState);
    }

    interface Model extends IModel {
        Observable<GetVipPricesResult>getVipPrices(String appName);

        Observable<GetVipPrivilegeResult>getVipPrivilege(String appName);

        /**
         * getWxPayParam and getZfbPayParm take the same account and return the same PayResp type,
         * so callers pick one by which method they invoke.
         */
        Observable<PayResp>getWxPayParam(String account);

        Observable<PayResp>getZfbPayParm(String account);
    }
}
