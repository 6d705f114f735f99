/*
 * Drives the user center screen: user info, the user's account books with one selected, that
 * book's monthly totals, and logout or account deletion. reqMyBooks fills mBookList, picks
 * mCurBook and then requests its totals, which mBeanMap caches per book id so reselecting needs no
 * request. Selection moves through refreshPrevItem then refreshItemSetCurBook, keeping mCurBook
 * and each BookBean select flag in step with the adapter. Every request is bound to the fragment's
 * lifecycle with AutoDispose and disposes itself after its first result or error.
 */
package com.velvovan.familybook.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.velvovan.familybook.R;
import com.velvovan.familybook.app.AppLifecyclesImpl;
import com.velvovan.familybook.app.database.DBUtils;
import com.velvovan.familybook.app.handler.ArouterHandler;
import com.velvovan.familybook.app.handler.CurUserHandler;
import com.velvovan.familybook.app.handler.ToastHandler;
import com.velvovan.familybook.mvp.contract.UserCenterContract;
import com.velvovan.familybook.mvp.model.entity.CurUserInfo;
import com.velvovan.familybook.mvp.model.entity.book.BookBean;
import com.velvovan.familybook.mvp.model.entity.resp.BookMonthIncomeExpendInfoBean;
import com.velvovan.familybook.mvp.model.entity.resp.GetBookMonthIeTotalNumberResult;
import com.velvovan.familybook.mvp.model.entity.resp.GetMyAllBookResult;
import com.velvovan.familybook.mvp.model.entity.resp.LogoffResult;
import com.velvovan.familybook.mvp.ui.adapter.book.BookAdapter2;
import com.velvovan.familybook.mvp.ui.dialog.CustomCenterDialog;
import com.velvovan.cytero_utils_library.KbListUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class UserCenterPresenter extends BasePresenter<UserCenterContract.Model, UserCenterContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    /**
     * Month totals keyed by book id; filled on the first successful request per book and emptied
     * by clear.
     */
    private Map<Long, BookMonthIncomeExpendInfoBean> mBeanMap = new HashMap<>();
    private BookAdapter2 mAdapter;
    /**
     * The selected book, whose select flag is set and shown by the adapter.
     */
    private BookBean mCurBook;
    private List<BookBean> mBookList;
    private BasePopupView mLogoutDialog;
    /**
     * Time of the last book click in epoch milliseconds, used by clickCheck; it starts at 0, so
     * the first click passes.
     */
    private long clickMill;

    @Inject
    public UserCenterPresenter(UserCenterContract.Model model, UserCenterContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        mBeanMap = null;
        mAdapter = null;
        mCurBook = null;
        mBookList = null;
        dismiss();
    }

    /**
     * Resets the book selection, list and cached totals; the adapter is not touched.
     */
    private void clear() {
        mCurBook = null;
        mBookList = null;
        mBeanMap.clear();
    }

    public void init() {
        // Books are requested with the current fragment as lifecycle owner, then the user info is
        // drawn from the locally held current user.
        reqMyBooks(getFragment());
        updateUserInfo();
    }

    public void updateUserInfo() {
        CurUserInfo curUser = CurUserHandler.getCurUser();
        mRootView.setUserInfoView(curUser);
    }

    public void reqMyBooks(Fragment fragment) {
        // Without a login there is nothing to request: the empty-book view is shown, totals are
        // cleared and local state is reset.
        if (CurUserHandler.isNotLogin()) {
            isShowNullBook(true);
            mRootView.setCurBookMonthIeInfo(null);
            clear();
            return;
        }

        String account = CurUserHandler.getAccount();
        mModel.reqMyBooks(account)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(fragment)))
                .subscribe(new ErrorHandleSubscriber<GetMyAllBookResult>(mErrorHandler) {
                    // Keeps the subscription handle from onSubscribe so onNext and onError can
                    // dispose it themselves.
                    Disposable mDisposable;

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull GetMyAllBookResult result) {
                        // Disposes the stream after its first result; the null check skips the
                        // work once the activity is gone.
                        unDispose(mDisposable);
                        if (getActivity() == null)
                            return;
                        reqMyBooksNext(result);
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // A failed load switches the view to its empty-book state.
                        unDispose(mDisposable);
                        isShowNullBook(true);
                    }
                });
    }

    private void reqMyBooksNext(GetMyAllBookResult result) {
        // Order matters: the default book is chosen and marked before the adapter is built so its
        // select flag shows, then its totals are requested.
        if (GetMyAllBookResult.isNotNull(result)) {
            mBookList = result.getData();
            // sCurShowBookId, when positive, picks which book is preselected; see setDefaultBook.
            mCurBook = setDefaultBook(AppLifecyclesImpl.sCurShowBookId, mBookList);
            loadBookList(mBookList);
            isShowNullBook(false);
            reqBookMonthIeInfo(getFragment(), mCurBook.getBookId());
        } else {
            clear();
            isShowNullBook(true);
        }
    }

    private void isShowNullBook(boolean isShow) {
        if (mRootView != null)
            mRootView.isShowNullBook(isShow);
    }

    /**
     * Example: with curBookId 7 and books with ids 3 and 7, book 7 is marked and returned; with
     * curBookId -1 (after logout) or no match, the first book is used. data must hold at least one
     * element.
     */
    private BookBean setDefaultBook(long curBookId, List<BookBean> data) {
        if (curBookId > 0) {
            for (BookBean b : data) {
                if (b.getBookId() == curBookId) {
                    b.setSelect(true);
                    return b;
                }
            }
        }
        BookBean b = data.get(0);
        b.setSelect(true);
        return b;
    }

    private void reqBookMonthIeInfo(Fragment fragment, final long bookId) {
        mModel.getBookIncomeExpendTotalNumber(bookId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(fragment)))
                .subscribe(new ErrorHandleSubscriber<GetBookMonthIeTotalNumberResult>(mErrorHandler) {
                    Disposable mDisposable;

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull GetBookMonthIeTotalNumberResult result) {
                        unDispose(mDisposable);
                        if (getActivity() == null)
                            return;

                        // bookId comes from the request, so the result is applied to the book it
                        // was asked for, not to whatever mCurBook is now.
                        reqBookMonthIeInfoNext(bookId, result);
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        unDispose(mDisposable);
                        // The failure is reported only while the fragment is still available.
                        if (getFragment() != null)
                            ToastHandler.setSnackbar("获取数据失败");
                    }
                });
    }

    private void reqBookMonthIeInfoNext(long bookId, GetBookMonthIeTotalNumberResult result) {
        // Selection moves only after a successful response, so a failed request for a clicked book
        // leaves the previous book selected.
        if (GetBookMonthIeTotalNumberResult.isSuccess(result)) {
            // refreshPrevItem must run before refreshItemSetCurBook, because the latter overwrites
            // mCurBook.
            refreshPrevItem();
            refreshItemSetCurBook(bookId);
            BookMonthIncomeExpendInfoBean bean = saveBookMonthIeInfo(bookId, result.getData());
            mRootView.setCurBookMonthIeInfo(bean);
        }
    }

    // Caches the month totals per book so later clicks need no request
    private BookMonthIncomeExpendInfoBean saveBookMonthIeInfo(long bookId, GetBookMonthIeTotalNumberResult.DataBean data) {
        // An existing entry wins: later data for the same book is not stored, so cached totals
        // stay as first loaded until clear runs. The response's remain value is stored as surplus.
        BookMonthIncomeExpendInfoBean bean = mBeanMap.get(bookId);
        if (bean == null) {
            bean = new BookMonthIncomeExpendInfoBean();
            bean.setIncome(data.getIncome());
            bean.setSurplus(data.getRemain());
            bean.setSpend(data.getSpend());
            mBeanMap.put(bookId, bean);
        }
        return bean;
    }

    private void loadBookList(List<BookBean> bookList) {
        // A new adapter is created per load, so item positions always index into the latest list.
        mAdapter = new BookAdapter2(bookList);
        mAdapter.setOnItemClickListener((adapter, view, position) -> bookClick(position));
        mRootView.loadBooks(mAdapter);
    }

    private void bookClick(int position) {
        // Clicks that come too fast are dropped; see clickCheck.
        if (!clickCheck())
            return;

        BookBean item = mAdapter.getItem(position);
        // Clicking the already selected book does nothing.
        if (item.isSelect())
            return;

        final long bookId = item.getBookId();
        // With cached totals the selection switches immediately; otherwise it switches only when
        // reqBookMonthIeInfo succeeds.
        BookMonthIncomeExpendInfoBean bean = mBeanMap.get(bookId);
        if (bean != null) {
            refreshPrevItem();
            refreshItemSetCurBook(bookId);
            mRootView.setCurBookMonthIeInfo(bean);
        } else {
            reqBookMonthIeInfo(getFragment(), bookId);
        }
    }

    // Rejects clicks that come within one second of the previous one
    private boolean clickCheck() {
        // Example: previous click at 10 000 ms and a new one at 10 800 ms gives 800 ≤ 1000, so it
        // is rejected. clickMill is updated even on rejection, so the next gap is measured from 10
        // 800 ms; a click at 11 900 ms then passes with 1 100 ms.
        if (System.currentTimeMillis() - clickMill <= 1000L) {
            clickMill = System.currentTimeMillis();
            ToastHandler.setToast("点击频率过快");
            return false;
        } else {
            clickMill = System.currentTimeMillis();
            return true;
        }
    }

    private void refreshPrevItem() {
        if (mCurBook != null) {
            mCurBook.setSelect(false);
            refreshItem(mCurBook);
        }
    }

    private void refreshItemSetCurBook(long bookId) {
        mCurBook = getBook(bookId);
        if (mCurBook != null) {
            mCurBook.setSelect(true);
            refreshItem(mCurBook);
        }
    }

    private BookBean getBook(long bookId) {
        if (KbListUtils.isNotNull(mBookList)) {
            for (BookBean b : mBookList) {
                if (b.getBookId() == bookId)
                    return b;
            }
        }
        return null;
    }

    private BookBean getSelectBook() {
        if (KbListUtils.isNotNull(mBookList)) {
            for (BookBean b : mBookList) {
                if (b.isSelect())
                    return b;
            }
        }
        return null;
    }

    private void refreshItem(BookBean book) {
        if (mAdapter != null) {
            // A negative position means the book is not in the adapter's data, so no refresh is
            // issued.
            int pos = mAdapter.getItemPosition(book);
            if (pos >= 0)
                mAdapter.notifyItemChanged(pos);
        }
    }

    public void toSeeBookAllMonthIeInfo() {
        // The selection is found by its flag rather than through mCurBook; a book id of 0 or below
        // is not opened.
        BookBean item = getSelectBook();
        if (item != null && item.getBookId() > 0) {
            ArouterHandler.toSeeBookAllMonthIeInfo(item.getBookId(), item.getName());
        }
    }

    public void logoff() {
        showLogoffDialog(getActivity(), "是否注销账号？", true);
    }

    public void logout() {
        showLogoffDialog(getActivity(), "是否退出账号？", false);
    }

    /**
     * Shared by logout and account deletion: isLogoff true asks the model to delete the account,
     * false only clears the local user data.
     */
    private void showLogoffDialog(Activity activity, String content, boolean isLogoff) {
        // Only one confirmation dialog is shown at a time; while one is visible, further taps are
        // ignored.
        if (CustomCenterDialog.isShow(mLogoutDialog))
            return;

        CustomCenterDialog dialog = new CustomCenterDialog(activity);
        dialog.setLayoutId(R.layout.dialog_hint);
        dialog.setInitListener(view -> {
            ((TextView) view.findViewById(R.id.tv_content)).setText(content);
            view.findViewById(R.id.tv_cancel_btn).setOnClickListener(v -> dismiss());
            view.findViewById(R.id.tv_confirm_btn).setOnClickListener(v -> {
                // The dialog is dismissed before acting, which also clears mLogoutDialog.
                dismiss();
                confirmLogout(isLogoff);
            });
        });
        mLogoutDialog = new XPopup.Builder(getActivity()).asCustom(dialog).show();
    }

    private void confirmLogout(boolean isLogoff) {
        String account = CurUserHandler.getAccount();
        if (isLogoff) {
            reqLogoff(getFragment(), account);
        } else {
            removeUserInfo();
        }
    }

    private void reqLogoff(Fragment fragment, String account) {
        mModel.logoff(account)
                .subscribeOn(Schedulers.io())
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(fragment)))
                .subscribe(new ErrorHandleSubscriber<LogoffResult>(mErrorHandler) {
                    Disposable mDisposable;

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull LogoffResult result) {
                        unDispose(mDisposable);
                        if (getActivity() == null)
                            return;

                        logoffNext(result);
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        unDispose(mDisposable);
                        if (getActivity() != null)
                            ToastHandler.setSnackbar("操作失败");
                    }
                });
    }

    private void logoffNext(LogoffResult result) {
        // Local user data is removed only after the model reports success; otherwise the user
        // stays signed in.
        if (LogoffResult.isSuccess(result)) {
            removeUserInfo();
            ToastHandler.setToast("注销成功");
        } else {
            ToastHandler.setSnackbar("操作失败");
        }
    }

    private void removeUserInfo() {
        // -1 makes setDefaultBook fall back to the first book at the next load.
        AppLifecyclesImpl.sCurShowBookId = -1L;
        isShowNullBook(true);
        CurUserHandler.setCurUserInfo(null);
        // Both the in-memory user and the stored CurUserInfo rows are cleared, then the view shows
        // an empty user.
        DBUtils.deleteAll(CurUserInfo.class);
        mRootView.setUserInfoView(new CurUserInfo());
        mRootView.setCurBookMonthIeInfo(null);
        clear();
    }

    private void dismiss() {
        if (mLogoutDialog != null) {
            mLogoutDialog.dismiss();
            mLogoutDialog = null;
        }
    }

    private void unDispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            // Skips handles that are null or already disposed.
            disposable.dispose();
        }
    }

    private FragmentActivity getActivity() {
        return mRootView != null ? mRootView.getActivity() : null;
    }

    private Fragment getFragment() {
        return mRootView != null ? mRootView.getFragment() : null;
    }
}
