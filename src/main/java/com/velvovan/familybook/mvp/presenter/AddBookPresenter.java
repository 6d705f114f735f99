/*
 * Drives the add-book screen around one BookBean set by init, which the user can rename, budget
 * and save. Expense types are fetched from the model only when the book has none yet and its id is
 * not 0. The isSaveBook flag then decides whether the fetch opens the budget screen or goes on to
 * saving. Saving builds a BookCreateBean from the book and the current user; on success it sets
 * the shown book id, goes to the main screen and closes this one. init must run before the other
 * public methods, since each reads mBookBean.
 */
package com.velvovan.familybook.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.velvovan.familybook.R;
import com.velvovan.familybook.app.AppLifecyclesImpl;
import com.velvovan.familybook.app.handler.ArouterHandler;
import com.velvovan.familybook.app.handler.CurUserHandler;
import com.velvovan.familybook.app.handler.RenameBookDialogHandler;
import com.velvovan.familybook.app.handler.ToastHandler;
import com.velvovan.familybook.mvp.contract.AddBookContract;
import com.velvovan.familybook.mvp.model.entity.CurUserInfo;
import com.velvovan.familybook.mvp.model.entity.book.BookBean;
import com.velvovan.familybook.mvp.model.entity.book.IncomeExpendTypeBean;
import com.velvovan.familybook.mvp.model.entity.other_book.BookCreateBean;
import com.velvovan.familybook.mvp.model.entity.resp.AddBookResult;
import com.velvovan.familybook.mvp.model.entity.resp.GetBookBudgetTypeResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class AddBookPresenter extends BasePresenter<AddBookContract.Model, AddBookContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    /**
     * The book being edited: set by init, updated by rename, fetched types and budget results, and
     * cleared in onDestroy.
     */
    private BookBean mBookBean;

    @Inject
    public AddBookPresenter(AddBookContract.Model model, AddBookContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected references after the base cleanup so they are not held past the
        // screen's life.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        this.mBookBean = null;
    }

    public void init(BookBean bookBean) {
        mBookBean = bookBean;
    }

    public void showRenameDialog(final Activity activity) {

        // throttleFirst lets through only the first name in any 2 second window, and an empty name
        // leaves the book unchanged.
        RenameBookDialogHandler.showRenameDialog(activity, mBookBean.getName())
                .subscribeOn(AndroidSchedulers.mainThread())
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String bookName) {
                        if (!TextUtils.isEmpty(bookName)) {
                            mBookBean.setName(bookName);
                            mRootView.setBookName(bookName);
                        }
                    }

                });
    }

    public void toSetBudget() {
        long bookId = mBookBean.getBookId();
        List<IncomeExpendTypeBean> expendTypeList = mBookBean.getExpendTypeList();
        // Opens the budget screen at once when types are already loaded or the id is 0. For
        // example, id 7 with a null list first fetches types, with isSaveBook false so that the
        // fetch then opens the screen.
        if (bookId == 0 || expendTypeList != null)
            ArouterHandler.toSetBudgetActivity(getActivity(), mBookBean, true);
        else
            reqBudgetTypesByBookId(bookId, false);
    }


    /**
     * isSaveBook chooses what follows a successful fetch: false opens the budget screen, true goes
     * on to reqAddBook. Both callbacks skip UI work once there is no activity.
     */
    private void reqBudgetTypesByBookId(long bookId, final boolean isSaveBook) {
        mModel.reqBookBudgetType(bookId)
                .subscribeOn(Schedulers.io())
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<GetBookBudgetTypeResult>(mErrorHandler) {
                    @Override
                    public void onNext(GetBookBudgetTypeResult result) {
                        if (getActivity() != null)
                            getBudgetTypeNext(result, isSaveBook);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error goes to the shared error handler first, then a failure toast
                        // is shown if the view is still there.
                        super.onError(t);
                        if (getActivity() != null)
                            ToastHandler.setToast(mRootView.getActivity().getResources().getString(R.string.failed_obtain_expense_category));
                    }

                });
    }

    private void getBudgetTypeNext(GetBookBudgetTypeResult result, boolean isSaveBook) {
        if (GetBookBudgetTypeResult.isNotNull(result)) {
            // Storing the list makes later toSetBudget and saveBook calls skip the fetch.
            mBookBean.setExpendTypeList(result.getData());
            if (!isSaveBook)
                ArouterHandler.toSetBudgetActivity(getActivity(), mBookBean, true);
            else
                reqAddBook();
        } else {
            ToastHandler.setToast(mRootView.getActivity().getResources().getString(R.string.failed_obtain_expense_category));
        }
    }

    /**
     * Takes the budget screen's result, so the saved book then carries this total and list.
     */
    public void setBudgetResult(List<IncomeExpendTypeBean> typeList, float budget) {
        mBookBean.setBudgetSum(budget);
        mBookBean.setExpendTypeList(typeList);
    }

    public void saveBook() {
        // Types are fetched first when missing so the create request carries them. With a null
        // list and id 0, the fetch still runs with id 0.
        if (mBookBean.getExpendTypeList() == null)
            reqBudgetTypesByBookId(mBookBean.getBookId(), true);
        else
            reqAddBook();
    }

    private void reqAddBook() {
        CurUserInfo curUser = CurUserHandler.getCurUser();
        // Reads mBookBean and the current user at call time, so renames and budget changes made
        // before saving are included.
        BookCreateBean bean = BookCreateBean.newInstance(mBookBean, curUser);
        // Only the first save result within 5 seconds passes through.
        mModel.reqSaveBook(bean)
                .subscribeOn(Schedulers.io())
                .throttleFirst(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<AddBookResult>(mErrorHandler) {
                    @Override
                    public void onNext(AddBookResult result) {
                        if (getActivity() != null)
                            reqAddBookNext(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (getActivity() != null)
                            ToastHandler.setToast(mRootView.getActivity().getResources().getString(R.string.save_failed));
                    }

                });
    }

    private void reqAddBookNext(AddBookResult result) {
        // Success makes the new book the shown one, returns to the main screen and closes this
        // one; any other result shows the save failed toast.
        if (AddBookResult.isSuccess(result)) {
            // The shown book id comes from the server's reply, not from mBookBean.
            AppLifecyclesImpl.sCurShowBookId = result.getData().getBookId();
            ArouterHandler.toMain();
            mRootView.killMyself();
        } else
            ToastHandler.setToast(mRootView.getActivity().getResources().getString(R.string.save_failed));
    }

    /**
     * Null when there is no view; callbacks check it before touching the UI.
     */
    private Activity getActivity() {
        return mRootView != null ? mRootView.getActivity() : null;
    }


}
