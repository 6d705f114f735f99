/*
 * Loads chart data for one month: a ranking list for a bill, and the info of the book currently
 * shown. getBangDan turns the income flag into a type string and passes the model's list straight
 * to the view. reqDefaultBillInfo reads the shared static AppLifecyclesImpl.sCurShowBookId and
 * asks the model for that book's info for the month. reqDefaultBillInfoNext then writes the
 * returned id back to that static and asks the view to refresh, or sets it to -1, which blocks
 * later requests.
 */
package com.velvovan.familybook.mvp.presenter;

import android.app.Application;
import android.util.Log;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.velvovan.familybook.app.AppLifecyclesImpl;
import com.velvovan.familybook.app.handler.CurUserHandler;
import com.velvovan.familybook.app.utils.RxUtils;
import com.velvovan.familybook.mvp.contract.ChartSubNewContract;
import com.velvovan.familybook.mvp.model.entity.TheListReps;
import com.velvovan.familybook.mvp.model.entity.resp.GetBookResult;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class ChartSubNewPresenter extends BasePresenter<ChartSubNewContract.Model, ChartSubNewContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public ChartSubNewPresenter(ChartSubNewContract.Model model, ChartSubNewContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Injected references are cleared after the base teardown so the presenter holds none of
        // them once the view is gone.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void getBangDan(int billId,String ym,boolean isIncome){

        Log.d(TAG, "getBangDan: " + billId + ym + isIncome);

        // The model takes a type string, not a flag: true gives "income" and false gives "spend".
        String ieType = isIncome?"income":"spend";

        mModel.getBangDan(billId,ym,ieType)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<TheListReps>(mErrorHandler) {
                    @Override
                    public void onNext(TheListReps theListReps) {

                        // Only the data list is passed on; the wrapper's other fields are not
                        // checked here.
                        mRootView.setRankingList(theListReps.getData());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                        Log.i(TAG, "onError: " + t.getMessage());
                    }
                });


    }

    public void reqDefaultBillInfo(String curYM) {
        String account = CurUserHandler.getAccount();
        // Static state shared across the app, where -1 means no book is selected; no request is
        // made in that case.
        long curBookId = AppLifecyclesImpl.sCurShowBookId;
        if (curBookId == -1) {
            return;
        }

        mModel.reqBillInfo( curBookId,account, curYM)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<GetBookResult>(mErrorHandler) {
                    @Override
                    public void onNext(GetBookResult getDefaultBookResult) {
                        // Results that arrive after the view has lost its activity are dropped so
                        // the view is not touched.
                        if(mRootView.getActivity()==null) return;
                        reqDefaultBillInfoNext(getDefaultBookResult, curYM);
                    }

                    @Override
                    public void onError(Throwable t) {
                        if(mRootView.getActivity()==null) return;
                        reqDefaultBillInfoNext(null, curYM);
                    }
                });
    }


    private void reqDefaultBillInfoNext(GetBookResult result, String curYM) {

        if (GetBookResult.isSuccess(result)) {

            // The id from the server replaces the shared one, so the next reqDefaultBillInfo call
            // uses it.
            AppLifecyclesImpl.sCurShowBookId = result.getData().getBookId();

            mRootView.refreshData(curYM);

        } else {
            // A failed result, or a null one from an error. Resetting to -1 makes later calls to
            // reqDefaultBillInfo return early until an id is set again.
            AppLifecyclesImpl.sCurShowBookId = -1;
        }

    }
}
