/*
 * Drives a screen that lists one account book's income and expense records for a chosen month,
 * with a header for totals, book name and budget. The static AppLifecyclesImpl.sCurShowBookId is
 * the shared state that picks which book is shown; -1 means there is none. init builds the list
 * adapter over mDataList and starts reqBookInfo. When the user is logged in, reqBookInfo requests
 * the month's records and the budget. A successful record response then sets the shown book id,
 * asks for the budget again, refills mDataList and updates the header. A month picked in the
 * picker goes to onTimeSelect, which repeats the request for the new month. Other methods check
 * add-record permission, open detail screens and send statistics reports.
 */
package com.velvovan.familybook.mvp.presenter;

import android.app.Application;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.velvovan.familybook.app.AppLifecyclesImpl;
import com.velvovan.familybook.app.constants.IntentReqCode;
import com.velvovan.familybook.app.handler.ArouterHandler;
import com.velvovan.familybook.app.handler.CurUserHandler;
import com.velvovan.familybook.app.handler.GetBookInfoHandler;
import com.velvovan.familybook.app.handler.ToastHandler;
import com.velvovan.familybook.app.utils.BudgetDateUtils;
import com.velvovan.familybook.app.utils.GeneralUtils;
import com.velvovan.familybook.app.utils.LogUtils;
import com.velvovan.familybook.app.utils.RxUtils;
import com.velvovan.familybook.mvp.contract.DetailedContract;
import com.velvovan.familybook.mvp.model.entity.BaseSharedPreference;
import com.velvovan.familybook.mvp.model.entity.Resp;
import com.velvovan.familybook.mvp.model.entity.book.BookUser;
import com.velvovan.familybook.mvp.model.entity.book.IncomeExpendBean;
import com.velvovan.familybook.mvp.model.entity.book.IncomeExpendTypeBean;
import com.velvovan.familybook.mvp.model.entity.resp.GetBookResult;
import com.velvovan.familybook.mvp.model.entity.resp.GetBudgetInfoResult;
import com.velvovan.familybook.mvp.model.entity.resp.QueryBookInfoByIdResult;
import com.velvovan.familybook.mvp.ui.adapter.IeDetailedAdapter;
import com.velvovan.familybook.mvp.ui.handler.detailed.DetailedBookHandler;
import com.velvovan.cytero_utils_library.KbListUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * One instance per fragment scope; implementing OnTimeSelectListener lets selectYearMonth pass
 * this presenter to the picker so the chosen month comes back to onTimeSelect.
 */
@FragmentScope
public class DetailedPresenter extends BasePresenter<DetailedContract.Model, DetailedContract.View> implements OnTimeSelectListener {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    /**
     * Created once in loadIncomeExpendList; refreshListData does nothing while it is null, so data
     * that arrives before init or after onDestroy is not shown.
     */
    private IeDetailedAdapter mDetailedAdapter;
    /**
     * The adapter holds this same list instance, so refreshListData clears and refills it in place
     * rather than replacing it; a new list would leave the adapter showing stale rows.
     */
    private List<Object> mDataList = new ArrayList<>();
    /**
     * The month being shown; null until getYmDate fills it with the current time or onTimeSelect
     * stores a picked date.
     */
    private Date mYmDate;

    @Inject
    public DetailedPresenter(DetailedContract.Model model, DetailedContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
        mAppManager = null;
        mImageLoader = null;
        mApplication = null;
        mDetailedAdapter = null;
        mDataList = null;
        mYmDate = null;
    }

    /**
     * 初始化
     */
    public void init() {
        // 初始化显示列表数据
        loadIncomeExpendList();
        // 请求账单数据
        reqBookInfo(getFragment());
    }

    // ================== 本地数据 ==============================================================

    /**
     * 加载显示列表数据
     */
    private void loadIncomeExpendList() {
        // The adapter gets mDataList by reference, which is why later refills only need
        // notifyDataSetChanged.
        mDetailedAdapter = new IeDetailedAdapter(getFragment(), mDataList);
        // 点击Item事件
        mDetailedAdapter.setOnClickListener(bean -> clickIncomeExpendItem(bean));
        // Shows or hides the empty-data layout based on KbListUtils.isNotNull for the current
        // list.
        mRootView.setLoadData(KbListUtils.isNotNull(mDataList));
        mRootView.loadDetailedList(mDetailedAdapter);
    }


    /**
     * 点击item事件
     */
    private void clickIncomeExpendItem(IncomeExpendBean bean) {
        long id = bean.getId();
        long bookId = bean.getBookId();
        // Uses Detailed_ReqCode so the opened screen can report back to this fragment, together
        // with the record's book id and record id.
        ArouterHandler.toSeeIncomeExpendInfo(
                getFragment(),
                IntentReqCode.Detailed_ReqCode,
                bookId,
                id
        );
    }

    // ---------------------- 默认账单 -----------------------------------------------------------

    /**
     * 请求默认账单信息
     */
    public void reqDefaultBillInfo() {
        // The account is read before the book-id check, but it is only used once a shown book
        // exists.
        String account = CurUserHandler.getAccount();
        long bookId = AppLifecyclesImpl.sCurShowBookId;
        if (bookId == -1) { // 默认账本信息不存在
            return;
        }
        // A retry with zero delay happens up to twice. After that, onError clears the shown book
        // id through reqDefaultBillInfoNext.
        mModel.reqBillInfo(bookId, account, "")
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 0))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<GetBookResult>(mErrorHandler) {
                    @Override
                    public void onNext(GetBookResult result) {
                        // Skips the update when the view has no activity, so a late response does
                        // not change the shared book id for a screen that is gone.
                        if (getActivity() != null) {
                            reqDefaultBillInfoNext(result);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (getActivity() != null) {
                            reqDefaultBillInfoNext(null);
                        }
                    }
                });
    }

    /**
     * Builds the same request chain as reqDefaultBillInfo, with the same -1 check, retry and
     * result handling.
     */
    private void reqDefaultBillInfo1() {
        String account = CurUserHandler.getAccount();
        long bookId = AppLifecyclesImpl.sCurShowBookId;
        if (bookId == -1) { // 默认账本信息不存在
            return;
        }
        mModel.reqBillInfo(bookId, account, "")
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 0))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<GetBookResult>(mErrorHandler) {
                    @Override
                    public void onNext(GetBookResult result) {
                        if (getActivity() != null) {
                            reqDefaultBillInfoNext(result);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (getActivity() != null) {
                            reqDefaultBillInfoNext(null);
                        }
                    }
                });
    }

    /**
     * 记录默认账本id，请求失败时重置
     */
    private void reqDefaultBillInfoNext(GetBookResult result) {
        // A successful result records its book id as the shown book. A failed result, or a null
        // one from an error, sets it to -1.
        if (GetBookResult.isSuccess(result)) {
            AppLifecyclesImpl.sCurShowBookId = result.getData().getBookId();
        } else {
            AppLifecyclesImpl.sCurShowBookId = -1;
        }
    }

    // ---------------------- 选择月份 -----------------------------------------------------------

    @Override
    public void onTimeSelect(Date date, View v) {
        // Both dates are reduced to "yyyy-MM" before they are compared. Two dates in the same
        // month give equal strings, so picking the month already shown triggers no new request and
        // leaves mYmDate unchanged.
        String ymStr = getYmStr(date);
        String curYmStr = getYmStr(getYmDate());
        if (!ymStr.equals(curYmStr)) {
            this.mYmDate = date;
            mRootView.setYearMonthDate(date);
            // 切换时间后，重新请求账单数据
            reqBookInfo(getFragment());
        }
    }

    // ---------------------- 请求账单~~~数据 ------------------------------------------------------

    /**
     * 请求账单数据
     */
    public void reqBookInfo(Fragment fragment) {
        // When logged out, the screen is reset instead of fetched. reqDataNext(null) drops the
        // shown book id, with a snackbar if one was set. reqBudgetNext(null, null) passes null to
        // the budget display.
        if (CurUserHandler.isNotLogin()) {
            // 1.重置账目数据
            reqDataNext(null);
            // 重置预算数据
            reqBudgetNext(null, null);
        } else {
            // 1.绘制账目数据
            reqMonthIncomeExpendInfo(fragment);
            // 2.绘制预算金额
            reqBudgetInfo(fragment);
        }
    }

    /**
     * Loads the chosen month's records for the shown book. flatMap comes before subscribeOn, so
     * the totals loop and sortData also run on the io scheduler. A missing fragment or an
     * unsuccessful result becomes Observable.error, which ends in onError and reqDataNext(null).
     */
    private void reqMonthIncomeExpendInfo(Fragment fragment) {
        String account = CurUserHandler.getAccount();
        long bookId = AppLifecyclesImpl.sCurShowBookId;
        String ymStr = getYmStr(getYmDate());
        Log.i(TAG, "reqMonthIncomeExpendInfo: " + account);
        Log.i(TAG, "reqMonthIncomeExpendInfo: " + bookId);
        Log.i(TAG, "reqMonthIncomeExpendInfo: " + ymStr);

        mModel.reqBookData(  // GetBookResult
                bookId, account, ymStr
        )
                .flatMap(result -> {
                    if (getFragment() == null) {
                        return Observable.error(new Throwable()); // 没有 Activity
                    } else if (GetBookResult.isSuccess(result)) {

                        // Resetting first keeps the totals per response. For example, income lists
                        // [10, 5] and [20] give incomePrice 35 on every such response instead of
                        // adding onto the last value. These sums are only logged; the header uses
                        // the handler's own totals.
                        incomePrice = 0;
                        expendPrice = 0;

                        for (IncomeExpendTypeBean bean : result.getData().getIncomeTypeList()) {
                            for (int i = 0; i < bean.getIncomeList().size(); i++) {
                                incomePrice += bean.getIncomeList().get(i).getAmount();
                            }
                        }

                        for (IncomeExpendTypeBean bean : result.getData().getExpendTypeList()) {
                            for (int i = 0; i < bean.getExpendList().size(); i++) {
                                expendPrice += bean.getExpendList().get(i).getAmount();
                            }
                        }

                        Log.d(TAG, "reqMonthIncomeExpendInfo: incomePrice ：" + incomePrice + " expendPrice ： " + expendPrice);

                        // sortData turns the response data into a DetailedBookHandler stream,
                        // which is what the subscriber below receives.
                        return DetailedBookHandler.sortData(result.getData());
                    } else {
                        return Observable.error(new Throwable()); // 没有 數據
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//在主线程处理结果
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(fragment)))
                .subscribe(new ErrorHandleSubscriber<DetailedBookHandler>(mErrorHandler) {
                    // Keeps this subscription's disposable so onNext and onError can end it after
                    // the first event. AutoDispose separately ends it when the fragment's
                    // lifecycle ends.
                    Disposable mDisposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(DetailedBookHandler result) {
                        unDispose(mDisposable);
                        Log.i(TAG, "reqMonthIncomeExpendInfosddsfsf: ");
                        if (getFragment() != null) {
                            reqDataNext(result);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        unDispose(mDisposable);
                        Log.i(TAG, "reqMonthIncomeExpendInfodddddd: " + t.getMessage());
                        if (getFragment() != null) {
                            reqDataNext(null);
                        }
                    }
                });
    }


    /**
     * On success, the book id in the response becomes the shown book. It must be stored before
     * reqBudgetInfo, because that method reads the static id to choose which budget to fetch.
     */
    private void reqDataNext(DetailedBookHandler handler) {
        if (handler != null) {
            long bookId = handler.getBookBean().getBookId();// 获取当前账本的id---
            AppLifecyclesImpl.sCurShowBookId = bookId;
            reqBudgetInfo(getFragment());  // 刷新账本信息时，重新刷新预算
            refreshListData(handler);      // 刷新列表数据
            refreshBookInfoView(handler);  // 刷新账本信息
        } else {
            // If no book was shown, failure is silent. Otherwise the id is cleared and a snackbar
            // appears, so repeated failures show the message only once until a book is shown
            // again.
            if (AppLifecyclesImpl.sCurShowBookId == -1) { // 默认账本信息不存在
                return;
            }
            // 请求数据为空时，重置当前显示账本id
            AppLifecyclesImpl.sCurShowBookId = -1;
            ToastHandler.setSnackbar("获取数据失败");
        }
    }

    /**
     * 刷新列表数据
     */
    private void refreshListData(DetailedBookHandler handler) {
        if (mDetailedAdapter != null) {
            mDataList.clear();
            // getDataList writes the handler's grouped data into the emptied shared list, so row
            // order comes from the handler.
            handler.getDataList(mDataList, handler.getMap());
            mDetailedAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 刷新账本信息
     */
    private void refreshBookInfoView(DetailedBookHandler handler) {
        // 暂无数据布局
        mRootView.setLoadData(KbListUtils.isNotNull(mDataList));
        // 收入和支出总数
        float expend = handler.getTotalExpend();
        float income = handler.getTotalIncome();
        // Income and expense totals come from the handler, not from the incomePrice and
        // expendPrice fields summed in reqMonthIncomeExpendInfo.
        mRootView.setIncomeExpendInfo(income, expend);
        // 账本名称
        mRootView.setBookName(handler.getBookBean().getName());
    }

    /**
     * 请求预算信息
     */
    private void reqBudgetInfo(Fragment fragment) {
        // The budget is kept per book, so there is nothing to request while no book is shown.
        long bookId = AppLifecyclesImpl.sCurShowBookId;
        if (bookId == -1) { // 默认账本信息不存在
            return;
        }
        final String ymd = BudgetDateUtils.getYmdStr(getYmDate());
        // throttleFirst lets the first emission through and drops any other emission within 50
        // seconds of it on this chain. Each call builds a new chain, so separate calls are not
        // throttled against each other.
        mModel.reqBudgetInfo(bookId, ymd)
                .subscribeOn(Schedulers.io())
                .throttleFirst(50, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(fragment))) //使用 fragment 的生命周期
                .subscribe(new ErrorHandleSubscriber<GetBudgetInfoResult>(mErrorHandler) {
                    Disposable mDisposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(GetBudgetInfoResult result) {
                        unDispose(mDisposable);
                        if (getFragment() != null) {
                            reqBudgetNext(result, ymd);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        unDispose(mDisposable);
                        if (getFragment() != null) {
                            reqBudgetNext(null, ymd);
                        }
                    }
                });
    }

    /**
     * Daily allowance is the budget divided by the days left in the month. For example, 300 over 7
     * days is 42.857..., which rounds half-up to 42.86. When remainingDay is 0 the division is
     * skipped and the allowance stays 0 instead of becoming Infinity. A failed or null result
     * shows 0 for both values.
     */
    private void reqBudgetNext(GetBudgetInfoResult result, String ymd) {
        float budgetPrice = 0;//预算
        float budgetNumerical = 0;//预算数值
        if (GetBudgetInfoResult.isSuccess(result)) {
            budgetPrice = result.getData().getPrice();
            int remainingDay = mModel.getRemainingDay(ymd);
            if (remainingDay != 0) {
                budgetNumerical = budgetPrice / remainingDay;//每天可支配额度
            }
        }
        BigDecimal bigDecimal = new BigDecimal(budgetNumerical);// 保留两位小数
        // new BigDecimal(float) starts from the float's exact binary value, and only that value is
        // rounded to two places.
        budgetNumerical = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();// 小数后两位
        mRootView.setBudgetInfo(budgetPrice, budgetNumerical);

    }

    /**
     * 添加记账记录
     */
    public void toAddRecord(Fragment fragment) {
        // A positive shown id is required; otherwise the user gets a prompt and is sent to the
        // book list route to add one.
        if (AppLifecyclesImpl.sCurShowBookId > 0 && AppLifecyclesImpl.sCurShowBookId != -1) {
            final long bookId = AppLifecyclesImpl.sCurShowBookId;
            final String account = CurUserHandler.getAccount();
            GetBookInfoHandler.getBookInfo(account, bookId + "", new GetBookInfoHandler.OnGetBookInfo() {
                @Override
                public void onResult(QueryBookInfoByIdResult bookInfo) {
                    if (bookInfo.getData() == null ) {
                        return;
                    }else {
                        List<BookUser> memList = bookInfo.getData().getMemList();
                        // The first member is the default. The loop replaces it with any member
                        // whose account matches the current user, and the last match wins. The
                        // permission check that follows uses that member.
                        BookUser bookUser = memList.get(0);
                        // Nothing happens when the returned book is not the one requested, for
                        // example if the shown book changed while the lookup ran.
                        if (bookInfo.getData().getId() == bookId) {
                            for (int i = 0; i < bookInfo.getData().getMemList().size(); i++) {
                            if (bookInfo.getData().getMemList().get(i).getAccount().equals(account)) {
                                bookUser = bookInfo.getData().getMemList().get(i);
                            }
                        }
                        // An updateBookCode of 1 is the only value that opens the add-record
                        // screen; any other value shows a no-permission toast.
                        if (bookUser.getUpdateBookCode() == 1) {
                            ArouterHandler.toAddIncomeExpendRecord(fragment, IntentReqCode.Detailed_ReqCode, bookId);
                        } else {
                            ToastHandler.setToast( "您暂时还没有该账本记账的权限");
                        }
                       }
                    }
                   }
               });
            } else {
                ToastHandler.setToast( "请先添加账本");
                ArouterHandler.toActivity("/ui/activity/book/MyBooksActivity");
            }

    }

    // ================== 统计 =================================================================

    /**
     * 统计: App激活
     */
    public void setStatics() {
        // Sends device brand as the channel, plus app name and device id. The response is only
        // logged, so a failure has no effect on the screen.
        final String channel = GeneralUtils.getBrand(mRootView.getActivity());
        final String appName = GeneralUtils.getAppName(mRootView.getActivity());
        final String uuid = GeneralUtils.getDeviceId(mRootView.getActivity());
        LogUtils.i(TAG, "setStatics: " + channel);
        mModel.setStatics(appName, channel, uuid)
                .subscribeOn(Schedulers.io())        //请求数据
                .retryWhen(new RetryWithDelay(1, 3)) //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())//指定线程进行最终的配置
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtils.i(TAG, "onError: App激活量统计" + e);
                    }

                    @Override
                    public void onNext(Resp resp) {
                        LogUtils.i(TAG, "onNext: App激活量统计");
                    }
                });
    }

    /**
     * 统计: 首次启动app
     */
    public void setFirstOpen() {
        // The flag defaults to true and is set to false before the request is sent. The first-open
        // report is therefore tried on only one launch, even if that request fails.
        if (!new BaseSharedPreference(mRootView.getActivity(), "isFalseOpen").getBoolean("isFalseOpen", true)) {
            return;
        }
        new BaseSharedPreference(mRootView.getActivity(), "isFalseOpen").saveBoolean("isFalseOpen", false);
        final String channel = GeneralUtils.getBrand(mRootView.getActivity());
        final String appName = GeneralUtils.getAppName(mRootView.getActivity());
        final String version = GeneralUtils.getVersionName(mRootView.getActivity());
        LogUtils.i(TAG, "setFirstOpen: " + channel);
        mModel.firstOpenStatics(appName, channel, version)
                .subscribeOn(Schedulers.io())        //请求数据
                .retryWhen(new RetryWithDelay(2, 1)) //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())//指定线程进行最终的配置
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtils.i(TAG, "onError: 首次启动App");
                    }

                    @Override
                    public void onNext(Resp resp) {
                        LogUtils.i(TAG, "onNext: 首次启动App");
                    }
                });
    }

    /**
     * 选择年月
     */
    public void selectYearMonth() {
        Calendar calendar = Calendar.getInstance();
        // 默认选中当前显示的年月
        calendar.setTime(getYmDate());
        // The type array turns on only the year and month columns, and the picker opens on the
        // month being shown.
        TimePickerView pvTime = new TimePickerBuilder(getActivity(), this)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setDate(calendar)
                .build();
        pvTime.show();
    }

    /**
     * 查看所有详细月份收支
     */
    public void seeMonthIncomeExpendInfo(boolean isIncome) {
        // Does nothing until mYmDate has been set by getYmDate or onTimeSelect, or while no book
        // is shown. It passes the month as a millisecond timestamp.
        if (mYmDate != null) {
            long timestamp = mYmDate.getTime();
            long bookId = AppLifecyclesImpl.sCurShowBookId;
            if (bookId == -1) {
                return;
            }
            ArouterHandler.toSeeBookAllMonthIncomeOrExpendInfo(
                    bookId, timestamp, isIncome
            );
        }
    }

    private String getYmStr(Date date) {
        // A new formatter on each call means no SimpleDateFormat state is shared between callers.
        // The default locale is used.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        return formatter.format(date);
    }

    /**
     * The first call fixes the shown month to the moment of that call; later calls return the same
     * Date until onTimeSelect replaces it.
     */
    private Date getYmDate() {
        if (mYmDate == null) {
            mYmDate = new Date();
        }
        return mYmDate;
    }

    /**
     * Accepts null because onNext or onError could run before onSubscribe has stored a disposable.
     */
    private void unDispose(Disposable disposable) {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Returns null when mRootView is null, and the response callbacks check for that before they
     * touch the view or the shared book id.
     */
    private FragmentActivity getActivity() {
        return mRootView != null ? mRootView.getActivity() : null;
    }

    private Fragment getFragment() {
        return mRootView != null ? mRootView.getFragment() : null;
    }

    /**
     * Written only in reqMonthIncomeExpendInfo's flatMap on the io scheduler, and read only for
     * its log line.
     */
    float incomePrice =0;
    float expendPrice = 0;

}
