/*
 * Contract for the main screen. The View hosts a pager fed by a FragmentStatePagerAdapter, exposes
 * a FragmentManager and can tell its fragments to refresh. The Model fetches book data and the ad
 * switch.
 */
package com.velvovan.familybook.mvp.contract;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.velvovan.familybook.mvp.model.entity.Resp;
import com.velvovan.familybook.mvp.model.entity.resp.GetBookResult;

import io.reactivex.Observable;

public interface MainContract {
    interface View extends IView {
        void notifyFragmentRefreshData();
        void loadVp(FragmentStatePagerAdapter adapter);
        FragmentManager getFragmentMana();
        AppCompatActivity getActivity();
    }
    interface Model extends IModel {
        /**
         * Takes no month, unlike the reqBillInfo and reqBookData methods in other contracts that
         * also take ym.
         */
        Observable<GetBookResult> reqBookData(long bookId, String account);
        /**
         * Asks the server whether ads are switched on for the app named appName.
         */
        Observable<Resp> adSwitch(String appName);
    }
}
