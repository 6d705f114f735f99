/*
 * Drives the budget fragment. init gives the view an adapter over an empty expense-type list, then
 * decides which book to show. When the shared static sCurShowBookId is -1, it first asks the
 * server for the account's default book and stores that id; otherwise it loads the book at once.
 * getInfo starts three requests for the book: the budget totals, the per-type expense ranking, and
 * the expense average, minimum and maximum. Each runs on an io thread, is observed on the main
 * thread and is tied to the fragment's lifecycle. Budget and expense responses fall back to zeros
 * on failure, and tapping a ranking row opens that type's detail.
 */
package com.velvovan.familybook.mvp.presenter;

import android.app.Application;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.velvovan.familybook.app.AppLifecyclesImpl;
import com.velvovan.familybook.app.handler.ArouterHandler;
import com.velvovan.familybook.app.handler.CurUserHandler;
import com.velvovan.familybook.app.utils.BudgetDateUtils;
import com.velvovan.familybook.app.utils.RxUtils;
import com.velvovan.familybook.mvp.contract.BudgetContract;
import com.velvovan.familybook.mvp.model.entity.book.EasyIeTypeBean;
import com.velvovan.familybook.mvp.model.entity.book.IncomeExpendTypeBean;
import com.velvovan.familybook.mvp.model.entity.resp.GetBookExpendInfoByDayResult;
import com.velvovan.familybook.mvp.model.entity.resp.GetBookResult;
import com.velvovan.familybook.mvp.model.entity.resp.GetBudgetInfoResult;
import com.velvovan.familybook.mvp.model.entity.resp.GetIncomeExpendRankingResult;
import com.velvovan.familybook.mvp.ui.adapter.ie_type.BudgetProgressBarAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class BudgetPresenter extends BasePresenter<BudgetContract.Model, BudgetContract.View> implements OnItemClickListener {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * Built by each init call around mExpendList; onItemClick and reqBudgetRankingDataNext use it,
     * so both need init to have run first.
     */
    private BudgetProgressBarAdapter mAdapter;
    /**
     * reqBudgetRankingDataNext clears and refills this same list and then calls
     * notifyDataSetChanged on the adapter built from it.
     */
    private List<IncomeExpendTypeBean> mExpendList = new ArrayList<>();

    @Inject
    public BudgetPresenter(BudgetContract.Model model, BudgetContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        this.mAdapter = null;

        mExpendList.clear();
    }

    /**
     * loadExpendTypeList runs first so mAdapter exists before any ranking response reaches
     * reqBudgetRankingDataNext, which calls notifyDataSetChanged on it without a null check.
     */
    public void init() {
        loadExpendTypeList();

        long billId = AppLifecyclesImpl.sCurShowBookId;
        // -1 means no book is chosen yet; on this path getInfo is called from
        // reqDefaultBillInfoNext, and only after a successful reply.
        if (billId == -1) reqDefaultBillInfo();
        else {
            getInfo(billId);
        }
    }

    /**
     * The three requests do not wait for one another and update separate parts of the screen, so
     * their responses may arrive and render in any order.
     */
    private void getInfo(long billId) {
        reqBudgetInfo(getFragment(), billId);
        reqBudgetRanking(getFragment(), billId);
        reqBookExpendInfo(getFragment(), billId);
    }

    private void loadExpendTypeList() {
        mAdapter = new BudgetProgressBarAdapter(mExpendList);
        mAdapter.setOnItemClickListener(this);

        mRootView.loadExpendTypes(mAdapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Reads the item from mAdapter rather than the adapter argument; in this class the
        // listener is registered only on mAdapter.
        IncomeExpendTypeBean bean = mAdapter.getItem(position);
        ArouterHandler.toSeeExpendTypeInfo(bean);
    }

    /**
     * init calls this when sCurShowBookId is -1: the server answers with the account's default
     * book, whose id then becomes the current one.
     */
    public void reqDefaultBillInfo() {
        String account = CurUserHandler.getAccount();

        // Sent as the current id, which is -1 when init takes this path.
        final long billId = AppLifecyclesImpl.sCurShowBookId;

        // Today's date, from the same helper that reqBudgetInfo uses for its request.
        final String ym = BudgetDateUtils.getYmdStr(new Date());
        mModel.reqBillInfo(billId, account, ym)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<GetBookResult>(mErrorHandler) {
                    @Override
                    public void onNext(GetBookResult result) {
                        // Skips handling once the activity is gone; an error is forwarded as a
                        // null result.
                        if (mRootView.getActivity() != null) reqDefaultBillInfoNext(result, ym);
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (mRootView.getActivity() != null) reqDefaultBillInfoNext(null, ym);
                    }
                });
    }

    /**
     * A failed result, or a null one from an error, leaves the book id and the screen unchanged.
     */
    private void reqDefaultBillInfoNext(GetBookResult result, String ym) {
        if (GetBookResult.isSuccess(result)) {
            // Stored before loading, so a later init reuses this book instead of asking for the
            // default again.
            AppLifecyclesImpl.sCurShowBookId = result.getData().getBookId();
            getInfo(result.getData().getBookId());
        }
    }

    private void reqBudgetInfo(Fragment fragment, long billId) {
        final String ymd = BudgetDateUtils.getYmdStr(new Date());
        this.mModel.reqBudgetInfo(billId, ymd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(fragment)))
                .subscribe(new ErrorHandleSubscriber<GetBudgetInfoResult>(mErrorHandler) {
                    // Kept from onSubscribe so that onNext and onError can dispose this
                    // subscription after the first response.
                    Disposable mDisposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(GetBudgetInfoResult result) {
                        unDispose(mDisposable);
                        // A null fragment means the view was released, and the response is then
                        // dropped without touching the view.
                        if (getFragment() != null) reqBudgetNext(result, ymd);
                    }

                    @Override
                    public void onError(Throwable t) {
                        unDispose(mDisposable);
                        // An error still refreshes the budget area, with zeros and an empty start
                        // date.
                        if (getFragment() != null) reqBudgetNext(null, ymd);
                    }
                });
    }

    /**
     * Remaining is budget minus spent: a budget of 3000 with 1200 spent gives 1800, and with 3500
     * spent gives -500, which is passed on as negative. A failed or null result shows 0, 0 and an
     * empty start date, along with the ymd that was requested.
     */
    private void reqBudgetNext(GetBudgetInfoResult result, String ymd) {
        float totalNumber = 0;
        float remainValue = 0;
        String startDate = "";
        if (GetBudgetInfoResult.isSuccess(result)) {
            GetBudgetInfoResult.BudgetBean budgetBean = result.getData();
            totalNumber = budgetBean.getBudgetPrice();
            remainValue = totalNumber - budgetBean.getPrice();
            startDate = budgetBean.getStartdate();
        }
        // 显示预算金额
        mRootView.setBudgetInfo(totalNumber, remainValue, startDate, ymd);
    }

    private void reqBudgetRanking(Fragment fragment, long billId) {
        this.mModel.reqBudgetRankingDatas(billId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(fragment)))
                .subscribe(new ErrorHandleSubscriber<GetIncomeExpendRankingResult>(mErrorHandler) {
                    Disposable mDisposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(GetIncomeExpendRankingResult result) {
                        unDispose(mDisposable);
                        // billId is the parameter captured from reqBudgetRanking, so the rows are
                        // tagged with the book that was requested.
                        if (getFragment() != null) reqBudgetRankingDataNext(billId, result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Unlike the other two requests, an error leaves the current ranking rows
                        // on screen.
                        unDispose(mDisposable);
                    }
                });
    }

    private void reqBudgetRankingDataNext(long billId, GetIncomeExpendRankingResult result) {
        // Cleared first, so a null or empty result leaves an empty list rather than the earlier
        // rows.
        mExpendList.clear();
        if (GetIncomeExpendRankingResult.isNotNull(result)) {
            for (EasyIeTypeBean bean : result.getData()) {
                // Each server bean is tagged with the book id and copied into an
                // IncomeExpendTypeBean, the type that onItemClick passes to ArouterHandler;
                // getMonthTotalIe becomes its total expend.
                bean.setBookId(billId);

                IncomeExpendTypeBean expendBean = new IncomeExpendTypeBean();
                expendBean.setBookId(bean.getBookId());
                expendBean.setTypeId(bean.getTypeId());
                expendBean.setName(bean.getName());
                expendBean.setTotalExpend(bean.getMonthTotalIe());
                expendBean.setBudget(bean.getBudget());

                mExpendList.add(expendBean);
            }
        }
        // Runs whether or not the result had data, so the adapter reflects the cleared or refilled
        // list.
        mAdapter.notifyDataSetChanged();
    }

    private void reqBookExpendInfo(Fragment fragment, long billId) {
        this.mModel.getBookExpendInfoByDay(billId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(fragment)))
                .subscribe(new ErrorHandleSubscriber<GetBookExpendInfoByDayResult>(mErrorHandler) {
                    Disposable mDisposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mDisposable = d;
                    }

                    @Override
                    public void onError(Throwable t) {
                        unDispose(mDisposable);
                        if (getFragment() != null) reqBookExpendInfoNext(null);
                    }

                    @Override
                    public void onNext(GetBookExpendInfoByDayResult result) {
                        unDispose(mDisposable);
                        if (getFragment() != null) reqBookExpendInfoNext(result);
                    }
                });
    }

    private void reqBookExpendInfoNext(GetBookExpendInfoByDayResult result) {
        // A failed or null result shows the average, minimum and maximum as 0.
        if (GetBookExpendInfoByDayResult.isSuccess(result)) {
            GetBookExpendInfoByDayResult.DataBean dataBean = result.getData();
            mRootView.setExpendInfo(dataBean.getAvgPrice(), dataBean.getMinPrice(), dataBean.getMaxPrice());
        } else mRootView.setExpendInfo(0, 0, 0);
    }

    private void unDispose(Disposable disposable) {
        if (disposable != null) disposable.dispose();
    }

    private Fragment getFragment() {
        // Returns null when mRootView is null; the response callbacks take this as the sign that
        // the screen is gone and skip every view update.
        if (this.mRootView != null) return mRootView.getFragment();
        return null;
    }

}
