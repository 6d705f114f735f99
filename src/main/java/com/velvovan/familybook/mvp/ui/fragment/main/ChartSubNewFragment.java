/*
 * Shows one month of either income or expense data for the current book: a total and per-day
 * average, a budget balance, a line chart, and a ranked list of categories whose rows open a
 * detail screen. Each time the fragment resumes or becomes visible, it reads the income/expense
 * flag from its arguments, rebuilds the ranking adapter and resets the chart. It then fires
 * independent requests: budget and month data come back through RxJava observers on the main
 * thread, while the ranking arrives from the presenter through setRankingList. The month comes
 * from a parent ChartFragment when there is one, and the book id from the static
 * AppLifecyclesImpl.sCurShowBookId, so both are read fresh on every refresh rather than stored.
 */
package com.velvovan.familybook.mvp.ui.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.mikephil.charting.data.Entry;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.velvovan.familybook.R;
import com.velvovan.familybook.app.AppLifecyclesImpl;
import com.velvovan.familybook.app.handler.ArouterHandler;
import com.velvovan.familybook.app.utils.chart.ChartUtils;
import com.velvovan.familybook.app.utils.chart.MyLineChart;
import com.velvovan.familybook.di.component.DaggerChartSubNewComponent;
import com.velvovan.familybook.di.module.ChartSubNewModule;
import com.velvovan.familybook.mvp.contract.ChartSubNewContract;
import com.velvovan.familybook.mvp.model.SeeIeTypeAllDataBean;
import com.velvovan.familybook.mvp.model.entity.SeeIeTypeAllDataNewBean;
import com.velvovan.familybook.mvp.model.entity.TheListReps;
import com.velvovan.familybook.mvp.model.entity.book.EasyIeTypeBean;
import com.velvovan.familybook.mvp.model.entity.book.IncomeExpendBean;
import com.velvovan.familybook.mvp.model.entity.resp.GetBookMonthInfomeOrExpendDatasResult;
import com.velvovan.familybook.mvp.model.entity.resp.GetBudgetInfoResult;
import com.velvovan.familybook.mvp.model.entity.resp.GetIncomeExpendRankingResult;
import com.velvovan.familybook.mvp.presenter.ChartSubNewPresenter;
import com.velvovan.familybook.mvp.ui.adapter.IeTypeProgressNewBarAdapter;
import com.velvovan.familybook.mvp.ui.handler.chart.ChartDataRequestHandler;
import com.velvovan.familybook.mvp.ui.handler.chart.ChartHandler;
import com.velvovan.familybook.mvp.ui.handler.chart.IncomeExpendRankingHandler;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Serves as the contract's view for ChartSubNewPresenter and as the click listener for the ranking
 * rows.
 */
public class ChartSubNewFragment extends BaseFragment<ChartSubNewPresenter> implements ChartSubNewContract.View, OnItemClickListener {

    private IeTypeProgressNewBarAdapter mAdapter;
    /**
     * One list instance is shared with every adapter built by loadRanking; reqRankingNext clears
     * and refills it in place, so the adapter sees new rows without being handed a new list.
     */
    private List<TheListReps.DataBean> mIeTypeList = new ArrayList<>();

    private static final String IS_INCOME = "isIncome";

    /**
     * The flag goes into the arguments bundle so it survives re-creation of the fragment; onResume
     * and onIsVisible read it back into mIsIncome.
     */
    public static ChartSubNewFragment newInstance(boolean isIncome) {
        Bundle args = new Bundle();
        args.putBoolean(IS_INCOME, isIncome);
        ChartSubNewFragment fragment = new ChartSubNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stays false until the arguments are read, so without arguments the fragment behaves as the
     * expense view.
     */
    private boolean mIsIncome;
    @BindView(R.id.tv_total_income_expend_title)
    TextView tvTotalIncomeExpendTitle;
    @BindView(R.id.tv_total_expend_number)
    TextView tvTotalExpendNumber;
    @BindView(R.id.tv_temp_02)
    TextView tvTemp02;
    @BindView(R.id.tv_average_value)
    TextView tvAverageValue;
    @BindView(R.id.tv_budget_title)
    TextView tvBudgetTitle;
    @BindView(R.id.tv_budget_balance)
    TextView tvBudgetBalance;
    @BindView(R.id.line_chart)
    MyLineChart lineChart;
    @BindView(R.id.cl_chart)
    ConstraintLayout clChart;
    @BindView(R.id.tv_income_expend_ranking_list_title)
    TextView tvIeRankingTitle;
    @BindView(R.id.rv_income_expend_ranking_list)
    RecyclerView rvIncomeExpendRankingList;


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the injection component with this fragment as the module's view and injects
        // mPresenter, which the refresh methods call.
        DaggerChartSubNewComponent
                .builder()
                .appComponent(appComponent)
                .chartSubNewModule(new ChartSubNewModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chart_sub_new, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is read before anything else because the titles, the adapter mode and every
        // request below depend on it.
        if (getArguments() != null) {
            mIsIncome = getArguments().getBoolean(IS_INCOME);
        }
        // The titles switch between the income and expense wording for the ranking list and the
        // total.
        tvIeRankingTitle.setText(mIsIncome ? "收入排行榜" : "支出排行榜");
        tvTotalIncomeExpendTitle.setText(mIsIncome ? "总收入" : "总支出");
        loadRanking();
        ChartUtils.initChart(lineChart);
        String ym = getSelectYm();
        long bookId = AppLifecyclesImpl.sCurShowBookId;
        // A book id of -1 sends the presenter to reqDefaultBillInfo for the month; any other id
        // goes through refreshData, which also asks the presenter for the ranking.
        if (bookId == -1) {
            mPresenter.reqDefaultBillInfo(ym);
        } else {
            refreshData(ym);
        }
        // These two requests run whichever branch was taken, so budget and month figures are
        // requested even when the book id is -1.
        reqBudgetInfo(bookId, ym);
        reqIncomeExpendByYm(bookId, ym);
    }


    /**
     * Creates a fresh adapter on each call, built on the shared mIeTypeList and the current
     * mIsIncome, and attaches it with a vertical linear layout; it must run after mIsIncome is
     * read so the adapter gets the right mode.
     */
    private void loadRanking() {
        mAdapter = new IeTypeProgressNewBarAdapter(mIeTypeList, mIsIncome);
        mAdapter.setOnItemClickListener(this);
        rvIncomeExpendRankingList.setAdapter(mAdapter);
        rvIncomeExpendRankingList.setHasFixedSize(true);
        rvIncomeExpendRankingList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        String ym = getSelectYm();
        // The position indexes the adapter's data; the clicked category, the flag, the month and
        // the current book are packed into one bean, and its fields are copied into the bean the
        // router takes.
        TheListReps.DataBean typeBean = mAdapter.getItem(position);
        SeeIeTypeAllDataNewBean seeIeTypeAllDatasNewBean = new SeeIeTypeAllDataNewBean(typeBean, mIsIncome, ym, AppLifecyclesImpl.sCurShowBookId);
        SeeIeTypeAllDataBean sBean = new SeeIeTypeAllDataBean(
                seeIeTypeAllDatasNewBean.bookId,
                seeIeTypeAllDatasNewBean.typeId,
                seeIeTypeAllDatasNewBean.typeName,
                seeIeTypeAllDatasNewBean.budget,
                seeIeTypeAllDatasNewBean.isIncome,
                seeIeTypeAllDatasNewBean.ym
        );
        ArouterHandler.toSeeIeInfo(sBean);
    }


    private void reqBudgetInfo(long bookId, String strYm) {
        // Converts the month to the date form the request expects, gives up after 4 seconds by
        // landing in onError, and lets AutoDispose end the subscription at the lifecycle event
        // matching the one it started in, e.g. onPause for a call made from onResume.
        ChartDataRequestHandler.getBudgetInfo(bookId, ChartDataRequestHandler.ymCoverYmd(strYm))
                .subscribeOn(Schedulers.io())
                .timeout(4, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<GetBudgetInfoResult>() {
                    Disposable mDisposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(GetBudgetInfoResult getBudgetInfoResult) {
                        // Disposes on the first result, so only one value is shown per request.
                        unDispose(mDisposable);
                        float price = getBudgetInfoResult.getData().getPrice();
                        setBudgetBalance(price);
                    }

                    @Override
                    public void onError(Throwable e) {
                        unDispose(mDisposable);
                        // Failures and timeouts show a balance of 0 rather than keeping the
                        // previous month's value.
                        setBudgetBalance(0);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Non-positive balances show as 0: for example, -12.5 shows 0 and 88.5 shows 88.5. The null
     * check skips the update once the views have been unbound.
     */
    private void setBudgetBalance(float budgetBalance) {
        if (tvBudgetBalance != null) {
            if (budgetBalance <= 0) tvBudgetBalance.setText(String.valueOf(0));
            else tvBudgetBalance.setText(String.valueOf(budgetBalance));
        }
    }


    private void reqIncomeExpendRankingData(long bookId, String ym) {
        // Fetches the ranking for the current flag, turns an incomplete response into an error,
        // and sorts the rest for the book; this subscription has a 6-second timeout, is not tied
        // to the lifecycle, and its onNext disposes without touching the views.
        ChartDataRequestHandler.reqIncomeExpendRankingDatas(bookId, ym, mIsIncome)
                .flatMap((Function<GetIncomeExpendRankingResult, ObservableSource<List<EasyIeTypeBean>>>) getIncomeExpendRankingResult -> {
                    //排工具:1、数据完整
                    if (GetIncomeExpendRankingResult.isNotNull(getIncomeExpendRankingResult)) {
                        return IncomeExpendRankingHandler.sort(getIncomeExpendRankingResult.getData(), bookId);
                    } else {
                        return Observable.error(new Throwable());
                    }
                })
                .subscribeOn(Schedulers.io())
                .timeout(6, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<EasyIeTypeBean>>() {
                    private Disposable mDisposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(List<EasyIeTypeBean> easyIeTypeBeans) {
                        unDispose(mDisposable);
                    }

                    @Override
                    public void onError(Throwable e) {
                        unDispose(mDisposable);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Refills the shared list and gives the adapter the sum of all prices before redrawing; with
     * prices 30 and 70 the total is 100, and a null list leaves it empty with total 0. Nothing
     * changes if the adapter or the list view is gone.
     */
    private void reqRankingNext(List<TheListReps.DataBean> typeBeans) {
        if (mAdapter != null) {
            if (rvIncomeExpendRankingList != null) {
                mIeTypeList.clear();
                if (typeBeans != null) mIeTypeList.addAll(typeBeans);
                float sum = 0f;
                for (TheListReps.DataBean temp : mIeTypeList) {
                    sum += temp.getPrice();
                }
                mAdapter.setTotalSum(sum);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    private void reqIncomeExpendByYm(final long bookId, final String ym) {
        // Loads the month's records for the flag with a 4-second timeout; both a result and a
        // failure end in reqIncomeExpendDataNext, so the total, the average and the chart are
        // redrawn on either outcome.
        ChartDataRequestHandler.getMonthIncomeExpendDatas(bookId, ym, mIsIncome)
                .subscribeOn(Schedulers.io())
                .timeout(4, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<GetBookMonthInfomeOrExpendDatasResult>() {
                    Disposable mDisposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(GetBookMonthInfomeOrExpendDatasResult result) {
                        unDispose(mDisposable);
                        reqIncomeExpendDataNext(ym, result.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        unDispose(mDisposable);
                        // A month without records comes here too: it shows zeros, not the month shown before.
                        reqIncomeExpendDataNext(ym, new ArrayList<>());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The total and average are set before the chart is built from the same list.
     */
    private void reqIncomeExpendDataNext(final String ym, List<IncomeExpendBean> list) {
        setTotalAndAverageInfo(ym, getTotalNumber(list));
        loadChart(ym, list);
    }

    private void loadChart(final String ym, List<IncomeExpendBean> list) {
        // The chart may already be unbound here, and it is checked again in onNext because the
        // entries are built on an io thread first.
        if (lineChart == null) return;
        new ChartHandler(ym).getDataList(list)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<List<Entry>>() {
                    Disposable mDisposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(List<Entry> entryList) {
                        unDispose(mDisposable);
                        if (lineChart != null) {
                            ChartUtils.notifyDataSetChanged(lineChart, entryList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        unDispose(mDisposable);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sums the amounts; an empty list gives 0, which is how the error path produces its zeros.
     */
    private float getTotalNumber(List<IncomeExpendBean> list) {
        float total = 0;
        for (IncomeExpendBean temp : list) {
            total += temp.getAmount();
        }
        return total;
    }


    private void setTotalAndAverageInfo(String ym, float total) {
        // This single null check also covers tvTotalExpendNumber, because both views are bound and
        // unbound together.
        if (tvAverageValue != null) {
            int days = ChartHandler.getMonthDays(ym);
            //日平均消费
            float average = total / days;
            // Divides by the month's day count and rounds half up to two places through
            // BigDecimal; for example, 100 over 30 days gives 3.3333333, which becomes 3.33.
            BigDecimal bigDecimal = new BigDecimal(average);
            float averageValue = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            tvAverageValue.setText(String.valueOf(averageValue));
            tvTotalExpendNumber.setText(String.valueOf(total));
        }
    }

    /**
     * Part of the view contract, and also called from onResume: it requests the budget, asks the
     * presenter for the ranking with the book id narrowed to int, and loads the month's records.
     */
    @Override
    public void refreshData(String ym) {
        long bookId = AppLifecyclesImpl.sCurShowBookId;
        reqBudgetInfo(bookId, ym);
        mPresenter.getBangDan((int) bookId, ym, mIsIncome);
        reqIncomeExpendByYm(bookId, ym);
    }


    /**
     * Uses the parent ChartFragment's selected month when nested in one; otherwise it formats the
     * current date as year-month with the default locale.
     */
    private String getSelectYm() {
        String ym = "";
        Fragment fragment = getParentFragment();
        if (fragment instanceof ChartFragment)
            ym = ((ChartFragment) fragment).getSelectYm();
        else
            ym = new SimpleDateFormat("yyyy-MM", Locale.getDefault())
                    .format(new Date());
        return ym;
    }

    /**
     * Null-safe and repeatable, so each observer can call it from both onNext and onError.
     */
    private void unDispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) disposable.dispose();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a page that was actually showing reports becoming invisible, and onIsVisible does
        // nothing for false.
        if (getUserVisibleHint() && !isHidden()) {
            onIsVisible(false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The change is measured against the hint before super updates it, and handled only while
        // resumed, so hint changes before resume are left to onResume.
        boolean visibleChange = (isVisibleToUser != getUserVisibleHint());
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed() && visibleChange) onIsVisible(getUserVisibleHint());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again after a hide re-runs the full reload in onIsVisible.
        onIsVisible(!hidden);
    }


    /**
     * Repeats the onResume setup, but always asks the presenter for the ranking with the current
     * book id, with no separate case for -1.
     */
    private void onIsVisible(boolean isVisible) {
        if (isVisible) {
            if (getArguments() != null) {
                mIsIncome = getArguments().getBoolean(IS_INCOME);
            }
            tvIeRankingTitle.setText(mIsIncome ? "收入排行榜" : "支出排行榜");
            tvTotalIncomeExpendTitle.setText(mIsIncome ? "总收入" : "总支出");
            loadRanking();
            ChartUtils.initChart(lineChart);
            String ym = getSelectYm();
            long bookId = AppLifecyclesImpl.sCurShowBookId;
            reqBudgetInfo(bookId, ym);
            mPresenter.getBangDan((int) bookId, ym, mIsIncome);
            reqIncomeExpendByYm(bookId, ym);
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message before showing it as a snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Rejects a null intent before starting the activity.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setRankingList(List<TheListReps.DataBean> data) {
        reqRankingNext(data);
    }
}
