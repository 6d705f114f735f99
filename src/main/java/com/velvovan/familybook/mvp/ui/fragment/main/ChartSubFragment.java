/*
 * Shows one month's income or expense summary for the current book: a budget balance, a per-type
 * ranking list, and a daily line chart with the month's total and daily average. Each view is
 * filled by its own RxJava request, which runs on the io scheduler and delivers on the main
 * thread. The handler writes into view fields that onDetach mostly nulls, which is why the UI
 * updates check for null first. The year-month comes from a parent ChartFragment when there is
 * one, otherwise from today. The book id is read from a static field on every request, and the
 * income/expense flag comes from the fragment arguments.
 */
package com.velvovan.familybook.mvp.ui.fragment.main;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.mikephil.charting.data.Entry;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.velvovan.familybook.R;
import com.velvovan.familybook.app.AppLifecyclesImpl;
import com.velvovan.familybook.app.handler.ArouterHandler;
import com.velvovan.familybook.app.utils.chart.ChartUtils;
import com.velvovan.familybook.app.utils.chart.MyLineChart;
import com.velvovan.familybook.mvp.model.SeeIeTypeAllDataBean;
import com.velvovan.familybook.mvp.model.entity.book.EasyIeTypeBean;
import com.velvovan.familybook.mvp.model.entity.book.IncomeExpendBean;
import com.velvovan.familybook.mvp.model.entity.resp.GetBookMonthInfomeOrExpendDatasResult;
import com.velvovan.familybook.mvp.model.entity.resp.GetBudgetInfoResult;
import com.velvovan.familybook.mvp.model.entity.resp.GetIncomeExpendRankingResult;
import com.velvovan.familybook.mvp.ui.adapter.ie_type.IeTypeProgressBarAdapter;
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

// 收支图表图层
public class ChartSubFragment extends Fragment implements OnItemClickListener {
    /**
     * Argument key for the income flag; newInstance writes it, and onActivityCreated and
     * onIsVisible read it back.
     */
    private static final String IS_INCOME = "isIncome";
    private TextView tvBudgetBalance, tvIeRankingTitle;
    /**
     * True for income, false for expense; it picks the titles, the request type and the adapter
     * mode, and stays false when there are no arguments.
     */
    private boolean mIsIncome;
    private TextView tvAverageValue, tvTotalExpendNumber, tvTotalIncomeExpendTitle;
    private MyLineChart lineChart;
    private IeTypeProgressBarAdapter mAdapter;
    /**
     * Backing list shared with the adapter; reqRankingNext clears and refills it in place, so the
     * adapter sees new rows without being replaced.
     */
    private List<EasyIeTypeBean> mIeTypeList = new ArrayList<>();
    private RecyclerView rvIncomeExpendRankingList;

    /**
     * Keeping the flag in the arguments Bundle lets it survive the fragment being recreated by the
     * system.
     */
    public static ChartSubFragment newInstance(boolean isIncome) {
        Bundle args = new Bundle();
        args.putBoolean(IS_INCOME, isIncome);
        ChartSubFragment fragment = new ChartSubFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing view references here makes later main-thread callbacks see null and skip their
        // UI updates.
        lineChart = null;
        tvBudgetBalance = null;
        tvIeRankingTitle = null;
        tvAverageValue = null;
        tvTotalExpendNumber = null;
        rvIncomeExpendRankingList = null;
        mIeTypeList.clear();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chart_sub, container, false);
        initView(view);
        return view;
    }

    /**
     * Must run before onActivityCreated, which uses these fields right away.
     */
    private void initView(View view) {
        tvTotalExpendNumber = view.findViewById(R.id.tv_total_expend_number);
        tvAverageValue = view.findViewById(R.id.tv_average_value);
        tvBudgetBalance = view.findViewById(R.id.tv_budget_balance);
        tvIeRankingTitle = view.findViewById(R.id.tv_income_expend_ranking_list_title);
        tvTotalIncomeExpendTitle = view.findViewById(R.id.tv_total_income_expend_title);
        rvIncomeExpendRankingList = view.findViewById(R.id.rv_income_expend_ranking_list);
        lineChart = view.findViewById(R.id.line_chart);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without arguments, mIsIncome keeps its current value.
        if (getArguments() != null) mIsIncome = getArguments().getBoolean(IS_INCOME);
        tvIeRankingTitle.setText(mIsIncome ? "收入排行榜" : "支出排行榜");
        tvTotalIncomeExpendTitle.setText(mIsIncome ? "总收入" : "总支出");
        loadRanking();
        ChartUtils.initChart(lineChart);
        String selectYm = getSelectYm();
        long bookId = AppLifecyclesImpl.sCurShowBookId;
        // refreshData starts the budget, ranking and monthly requests for the chosen month using
        // the same static book id.
        refreshData(selectYm);
        //C 请求YM的信息
        reqBudgetInfo(bookId, selectYm);
        reqIncomeExpendByYm(bookId, selectYm);
    }

    private void loadRanking() {
        // A new adapter is built on each call, since onIsVisible calls this too; every adapter is
        // wired to the same mIeTypeList.
        mAdapter = new IeTypeProgressBarAdapter(mIeTypeList, mIsIncome);
        mAdapter.setOnItemClickListener(this);
        rvIncomeExpendRankingList.setAdapter(mAdapter);
        // Tells RecyclerView that content changes do not change its own size, so it skips relayout
        // of itself.
        rvIncomeExpendRankingList.setHasFixedSize(true);
        rvIncomeExpendRankingList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        String selectYm = getSelectYm();
        // The position indexes the adapter's data, which is mIeTypeList; the item, flag and month
        // are bundled and passed on for navigation.
        EasyIeTypeBean item = mAdapter.getItem(position);
        SeeIeTypeAllDataBean data = new SeeIeTypeAllDataBean(item, mIsIncome, selectYm);
        ArouterHandler.toSeeIeInfo(data);
    }

    /**
     * 请求预算信息
     *
     * @param bookId 账本Id
     * @param ym     选择的年月
     */
    private void reqBudgetInfo(long bookId, String ym) {
        // The budget request takes a date string derived from the year-month rather than the
        // year-month itself.
        String ymd = ChartDataRequestHandler.ymCoverYmd(ym);
        ChartDataRequestHandler.getBudgetInfo(bookId, ymd)
                .subscribeOn(Schedulers.io())
                .timeout(4, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<GetBudgetInfoResult>() {
                    Disposable mDisposable;

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull GetBudgetInfoResult result) {
                        // Disposing after the first value ends the subscription, so onComplete is
                        // not delivered afterwards.
                        unDispose(mDisposable);
                        float price = result.getData().getPrice();
                        setBudgetBalance(price);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        unDispose(mDisposable);
                        // A failed request is shown the same as having no budget.
                        setBudgetBalance(0f);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void setBudgetBalance(float budgetBalance) {
        if (tvBudgetBalance != null) {
            // A negative or zero balance shows "0"; for example, -25.5 shows "0" and 120.5 shows
            // "120.5".
            if (budgetBalance <= 0) {
                // 无预算余额时显示 0
                tvBudgetBalance.setText(String.valueOf(0));
            } else {
                tvBudgetBalance.setText(String.valueOf(budgetBalance));
            }
        }
    }

    /**
     * 请求收支排行榜数据 （收入、支出）
     *
     * @param bookId 账本Id
     * @param ym     选择的年月
     */
    private void reqIncomeExpendRankingData(long bookId, String ym) {
        // An invalid result is turned into an error, so onError clears the list. A valid one goes
        // to sort with the book id, and that list is emitted instead.
        ChartDataRequestHandler.reqIncomeExpendRankingDatas(bookId, ym, mIsIncome)
                .flatMap((Function<GetIncomeExpendRankingResult, ObservableSource<List<EasyIeTypeBean>>>) result -> {
                    if (GetIncomeExpendRankingResult.isNotNull(result)) {
                        return IncomeExpendRankingHandler.sort(result.getData(), bookId);
                    } else return Observable.error(new Throwable());
                })
                .subscribeOn(Schedulers.io())
                .timeout(6, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<EasyIeTypeBean>>() {
                    Disposable mDisposable;

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull List<EasyIeTypeBean> list) {
                        unDispose(mDisposable);
                        reqRankingNext(list);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Only the message is logged; the list is then emptied.
                        Log.i("ContentValues", "onErrorss: " + e.getMessage());
                        unDispose(mDisposable);
                        // Null stands for no rows and is handled by reqRankingNext.
                        reqRankingNext(null);

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    private void reqRankingNext(List<EasyIeTypeBean> list) {
        // Skips the update when the view or adapter is gone.
        if (mAdapter != null && rvIncomeExpendRankingList != null) {
            mIeTypeList.clear();
            if (list != null) mIeTypeList.addAll(list);
            // Sum of every row's monthly total, passed to the adapter with the rows; rows of 30
            // and 70 give 100, and an empty list gives 0.
            float totalSum = 0;
            for (EasyIeTypeBean bean : mIeTypeList) {
                totalSum += bean.getMonthTotalIe();
            }
            mAdapter.setTotalSum(totalSum);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 请求月收支信息，并显示到图表上
     *
     * @param bookId 账本Id
     * @param ym     选择的年月
     */
    private void reqIncomeExpendByYm(long bookId, String ym) {
        // Fetches the month's income or expense records, depending on mIsIncome.
        ChartDataRequestHandler.getMonthIncomeExpendDatas(bookId, ym, mIsIncome)
                .subscribeOn(Schedulers.io())
                .timeout(4, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<GetBookMonthInfomeOrExpendDatasResult>() {

                    Disposable disposable;

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(@NonNull GetBookMonthInfomeOrExpendDatasResult result) {
                        unDispose(disposable);
                        // ym is passed on because both the average and the chart depend on the
                        // month's length.
                        reqIncomeExpendDataNext(ym, result.getData());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        unDispose(disposable);
                        // A failed month shows zeros, not the month shown before.
                        reqIncomeExpendDataNext(ym, new ArrayList<>());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void reqIncomeExpendDataNext(String ym, List<IncomeExpendBean> data) {
        // The total is computed and shown first, then the chart is built from the same list.
        float totalNumber = getTotalNumber(data);
        // C 设置平均数和总数
        setTotalAndAverageInfo(ym, totalNumber);
        loadChart(ym, data);
    }

    /**
     * 加载表格
     *
     * @param ym       选择的年月
     * @param dataBean 收支列表
     */
    private void loadChart(String ym, List<IncomeExpendBean> dataBean) {
        // Without a chart, no background job is started.
        if (lineChart == null) return;
        // The ChartHandler for this month turns the records into chart entries on the io thread.
        new ChartHandler(ym).getDataList(dataBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<List<Entry>>() {
                    Disposable mDisposable;

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull List<Entry> entries) {
                        unDispose(mDisposable);
                        // Checked again because the fragment may detach while the entries are
                        // being built.
                        if (ChartSubFragment.this.lineChart != null) {
                            ChartUtils.notifyDataSetChanged(ChartSubFragment.this.lineChart, entries);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // On failure the chart keeps whatever entries it had.
                        unDispose(mDisposable);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取此月的总收入（总支出）
     *
     * @param dataBean 收支列表
     */
    private float getTotalNumber(List<IncomeExpendBean> dataBean) {
        // Plain float sum of amounts; an empty list gives 0.
        float totalNumber = 0f;
        for (IncomeExpendBean bean : dataBean) {
            totalNumber += bean.getAmount();
        }
        return totalNumber;
    }

    /**
     * 设置（本月）的平均值和（本月）总收入（总支出）
     *
     * @param ym 选择的年月
     */
    private void setTotalAndAverageInfo(String ym, float totalNumber) {
        if (tvAverageValue != null) {
            // Divides by the number of days in the month; for example, 310 over a 31-day month
            // gives 10.0, and 100 over 30 days gives 3.3333.
            float average = totalNumber / ChartHandler.getMonthDays(ym);
            //C 平均数和总数
            BigDecimal bigDecimal = new BigDecimal(average);
            // BigDecimal takes the float's exact binary value, then rounds half-up to two places,
            // so 3.3333 shows as 3.33.
            float floatValue = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            tvAverageValue.setText(String.valueOf(floatValue));
            // The total is shown unrounded through String.valueOf(float).
            tvTotalExpendNumber.setText(String.valueOf(totalNumber));
        }
    }

    //C 刷新数据：预算、收支排行榜、图表（平均数、总收入/总支出）
    void refreshData(String selectYm) {
        // Package-private so classes in this package can trigger a reload; the book id is read at
        // call time, so a changed book is picked up.
        long bookId = AppLifecyclesImpl.sCurShowBookId;
        reqBudgetInfo(bookId, selectYm);
        reqIncomeExpendRankingData(bookId, selectYm);
        reqIncomeExpendByYm(bookId, selectYm);
    }

    private String getSelectYm() {
        // Only a ChartFragment parent supplies the month; any other parent, or none, falls back to
        // the current month formatted as yyyy-MM.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof ChartFragment) {
            ChartFragment parent = (ChartFragment) parentFragment;
            return parent.getSelectYm();
        }
        return new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(new Date());
    }

    private void unDispose(Disposable disposable) {
        // Checks null and the disposed state, so repeated calls are harmless.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        String selectYm = getSelectYm();
        // The ranking is reloaded on every resume, whether or not the page is visible.
        reqIncomeExpendRankingData(AppLifecyclesImpl.sCurShowBookId, selectYm);
        // The full reload runs only when both the user-visible hint and the hidden state say the
        // page is shown.
        if (getUserVisibleHint() && !isHidden()) onIsVisible(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint() && !isHidden()) onIsVisible(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Compared before super stores the new hint, since getUserVisibleHint returns the old
        // value here.
        boolean visibleChange = isVisibleToUser != getUserVisibleHint();
        super.setUserVisibleHint(isVisibleToUser);
        // Acts only when resumed; before that, onResume handles the reload.
        if (isResumed() && visibleChange) {
            onIsVisible(getUserVisibleHint());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Called when a FragmentTransaction shows or hides this fragment.
        onIsVisible(!hidden);
    }

    /**
     * The same steps run for both true and false: reread the flag, reset the titles, rebuild the
     * adapter, reinit the chart and reissue all three requests.
     */
    private void onIsVisible(boolean isVisible) {
        if (getArguments() != null) {
            mIsIncome = getArguments().getBoolean(IS_INCOME);
        }
        tvIeRankingTitle.setText(mIsIncome ? "收入排行榜" : "支出排行榜");
        tvTotalIncomeExpendTitle.setText(mIsIncome ? "总收入" : "总支出");
        loadRanking();
        ChartUtils.initChart(lineChart);
        String selectYm = getSelectYm();
        long bookId = AppLifecyclesImpl.sCurShowBookId;
        //C 请求YM的信息
        reqBudgetInfo(bookId, selectYm);
        reqIncomeExpendRankingData(bookId, selectYm);
        reqIncomeExpendByYm(bookId, selectYm);
    }
}
