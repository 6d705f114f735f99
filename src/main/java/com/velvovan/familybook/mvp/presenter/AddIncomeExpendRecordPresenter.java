/*
 * Drives the add-record screen. init stores the book id and loads all of the user's books, showing
 * loading, content or error states. It then fills a pager with two AddIncomeOrExpendFragment pages
 * that both get that id and the book list. reqInsertRecord sends a new record behind a wait dialog
 * and closes the screen on success. Both requests run on the io scheduler, deliver on the main
 * thread and are disposed with the activity's lifecycle through AutoDispose.
 */
package com.velvovan.familybook.mvp.presenter;

import android.app.Application;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.kennyc.view.MultiStateView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.velvovan.familybook.app.handler.CurUserHandler;
import com.velvovan.familybook.app.handler.ToastHandler;
import com.velvovan.familybook.app.handler.WaitHandler;
import com.velvovan.familybook.mvp.contract.AddIncomeExpendRecordContract;
import com.velvovan.familybook.mvp.model.entity.book.BookBean;
import com.velvovan.familybook.mvp.model.entity.book.IncomeExpendBean;
import com.velvovan.familybook.mvp.model.entity.other_book.AddOrEditIncomeExpendBean;
import com.velvovan.familybook.mvp.model.entity.resp.AddIncomeExpendResult;
import com.velvovan.familybook.mvp.model.entity.resp.GetMyAllBookResult;
import com.velvovan.familybook.mvp.ui.adapter.vp.IncomeExpendVpAdapter;
import com.velvovan.familybook.mvp.ui.fragment.AddIncomeOrExpendFragment;
import com.velvovan.cytero_utils_library.KbListUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class AddIncomeExpendRecordPresenter extends BasePresenter<AddIncomeExpendRecordContract.Model, AddIncomeExpendRecordContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    /**
     * Book id handed to both pages; it is set only in init.
     */
    private long mBookId;

    @Inject
    public AddIncomeExpendRecordPresenter(AddIncomeExpendRecordContract.Model model, AddIncomeExpendRecordContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void init(long bookId) {
        mBookId = bookId;
        // Loading starts right away, so the view must already return its activity here.
        reqMyAllBook(getActivity());
    }

    public void reqMyAllBook(AppCompatActivity activity) {
        // The loading state is set before the request so the view shows progress until content or
        // error replaces it.
        setMultiStateView(MultiStateView.ViewState.LOADING);
        String account = CurUserHandler.getAccount();
        mModel.reqMyAllBook(account)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity)))
                .subscribe(new ErrorHandleSubscriber<GetMyAllBookResult>(mErrorHandler) {
                    // Kept from onSubscribe so onNext and onError can dispose the subscription
                    // themselves.
                    Disposable mDisposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.i(TAG, "onErrorddd: ");

                        super.onSubscribe(d);
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(GetMyAllBookResult result) {
                        Log.i(TAG, "onErrorsss: ");
                        // Only one result is expected, so the subscription is disposed as soon as
                        // it arrives.
                        unDispose(mDisposable);
                        if (getActivity() != null)
                            reqMyAllBookNext(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        Log.i(TAG, "onError: " + t.getMessage());
                        // The error is not passed to super, so the shared error handler does not
                        // see it; the screen shows its own failure state instead.
                        unDispose(mDisposable);
                        reqDataFail();
                    }
                });
    }

    private void reqMyAllBookNext(GetMyAllBookResult result) {
        // A success code with an empty book list is still treated as a failure and shows the error
        // state.
        if (GetMyAllBookResult.isSuccess(result) && KbListUtils.isNotNull(result.getData())) {
            setMultiStateView(MultiStateView.ViewState.CONTENT);
            loadVp(result.getData());
        } else {
            reqDataFail();
        }
    }

    private void reqDataFail() {
        // Skipped once the view is gone, so a late failure touches no UI.
        if (getActivity() != null) {
            ToastHandler.setToast("获取数据失败");
            setMultiStateView(MultiStateView.ViewState.ERROR);
        }
    }

    private void loadVp(List<BookBean> bookList) {
        // Two titles for two pages. getFragments returns the pages in a fixed order, the page
        // built with false first and the one built with true second.
        String[] titles = {"支出", "收入"};
        FragmentManager fragmentMana = mRootView.getFragmentMana();
        List<AddIncomeOrExpendFragment> fragments = getFragments(bookList);
        mRootView.loadVp(new IncomeExpendVpAdapter(fragmentMana, titles, fragments));
    }

    private List<AddIncomeOrExpendFragment> getFragments(List<BookBean> bookList) {
        List<AddIncomeOrExpendFragment> list = new ArrayList<>();
        // Each page gets its own empty IncomeExpendBean; the two pages differ only in the first
        // argument.
        list.add(AddIncomeOrExpendFragment.newInstance(false, mBookId, bookList, new IncomeExpendBean()));
        list.add(AddIncomeOrExpendFragment.newInstance(true, mBookId, bookList, new IncomeExpendBean()));
        return list;
    }

    public void reqInsertRecord(AppCompatActivity activity, AddOrEditIncomeExpendBean bean) {
        // The wait dialog is removed in both onNext and onError, so it is cleared whether the
        // request succeeds or fails.
        WaitHandler.showWait(activity, "正在添加");
        // Only the first result within 2 seconds is taken.
        mModel.reqAddIncomeExpendRecord(bean)
                .subscribeOn(Schedulers.io())
                .throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity)))
                .subscribe(new ErrorHandleSubscriber<AddIncomeExpendResult>(mErrorHandler) {
                    @Override
                    public void onNext(AddIncomeExpendResult result) {
                        WaitHandler.delWait();
                        if (getActivity() != null)
                            reqAddIncomeExpendNext(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        WaitHandler.delWait();
                        if (getActivity() != null)
                            ToastHandler.setSnackbar("添加失败");
                    }
                });
    }

    private void reqAddIncomeExpendNext(AddIncomeExpendResult result) {
        // Success closes the screen; any other result shows the same failure snackbar as a request
        // error.
        if (AddIncomeExpendResult.isSuccess(result))
            mRootView.killMyself();
        else
            ToastHandler.setSnackbar("添加失败");
    }

    private void setMultiStateView(MultiStateView.ViewState state) {
        // Skips the call when the view is already gone.
        if (mRootView != null)
            mRootView.setMultiStateView(state);
    }

    private void unDispose(Disposable disposable) {
        if (disposable != null)
            disposable.dispose();
    }

    private AppCompatActivity getActivity() {
        // Null when there is no view; callbacks check it before any UI work.
        return mRootView != null ? mRootView.getActivity() : null;
    }
}
