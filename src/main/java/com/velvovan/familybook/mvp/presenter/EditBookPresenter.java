/*
 * Holds the state of the book-editing screen and sends its changes to the server. init keeps the
 * book, fills in its budget sum and asks for the user's default book id, so the view can show
 * whether this book is the default. The rename dialog and the budget screen change the held book
 * and set isUpdateBook. saveBook sends the book update first, and only after it succeeds does it
 * send a change to the default-book setting if one is needed; the screen closes when nothing is
 * left to send. init must run first, because every other public method reads mBookBean.
 */
package com.velvovan.familybook.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.velvovan.familybook.R;
import com.velvovan.familybook.app.AppLifecyclesImpl;
import com.velvovan.familybook.app.handler.ArouterHandler;
import com.velvovan.familybook.app.handler.CurUserHandler;
import com.velvovan.familybook.app.handler.GetBudgetSumHandler;
import com.velvovan.familybook.app.handler.RenameBookDialogHandler;
import com.velvovan.familybook.app.handler.ToastHandler;
import com.velvovan.familybook.mvp.contract.EditBookContract;
import com.velvovan.familybook.mvp.model.entity.book.BookBean;
import com.velvovan.familybook.mvp.model.entity.book.IncomeExpendTypeBean;
import com.velvovan.familybook.mvp.model.entity.resp.GetBookBudgetTypeResult;
import com.velvovan.familybook.mvp.model.entity.resp.GetBudgetInfoResult;
import com.velvovan.familybook.mvp.model.entity.resp.GetUserDefaultBookResult;
import com.velvovan.familybook.mvp.model.entity.resp.SetDefaultShowBookResult;
import com.velvovan.familybook.mvp.model.entity.resp.UpdateBookResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class EditBookPresenter extends BasePresenter<EditBookContract.Model, EditBookContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * Set true by a non-empty rename or a budget result, and cleared only by a successful update
     * reply, so a failed update leaves it true and the next save sends the update again.
     */
    private boolean isUpdateBook; // 是否已经更新账本信息
    private BookBean mBookBean;
    /**
     * Stays 0 until a successful default-book reply arrives; checkUpdateDefaultBook treats 0 as
     * "no default book yet".
     */
    private long mDefaultBookId; // 默认显示的账本id

    @Inject
    public EditBookPresenter(EditBookContract.Model model, EditBookContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        this.mBookBean = null;
    }


    /**
     * bookBean must not be null. The budget fetch and the default-book request run separately, so
     * their replies can arrive in either order.
     */
    public void init(BookBean bookBean) {
        this.mBookBean = bookBean;
        // 获取预算详情
        GetBudgetSumHandler.getBudgetSum(bookBean.getBookId(), new GetBudgetSumHandler.OnGetBudgetInfo() {
            @Override
            public void onResult(GetBudgetInfoResult result) {
                float price = 0;
                if (result.getData() != null) {
                    price = result.getData().getBudgetPrice();
                }
                // A missing budget result is stored as 0 rather than left unchanged, so the book
                // always has a budget sum after this callback. The book given to init is used, so
                // a reply after onDestroy cleared mBookBean does not fail.
                bookBean.setBudgetSum(price);
            }
        });
        reqUserDefaultBook(getActivity());
    }

    /** 获取用户默认显示账本id */
    private void reqUserDefaultBook(AppCompatActivity activity) {
        String account = CurUserHandler.getAccount();
        // The request is bound to the activity lifecycle through AutoDispose, so a reply that
        // arrives after the activity is gone is not delivered.
        mModel.getUserDefaultBook(account)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity)))
                .subscribe(new ErrorHandleSubscriber<GetUserDefaultBookResult>(mErrorHandler) {
                    @Override
                    public void onNext(GetUserDefaultBookResult result) {
                        if (getActivity() == null) return;
                        if (GetUserDefaultBookResult.isSuccess(result)) {
                            long curId = mBookBean.getBookId();
                            mDefaultBookId = result.getData().getId();
                            // For example, a default id of 7 and a current book id of 7 mark the
                            // view as default; a current id of 9 does not.
                            mRootView.setIsDefaultBook(mDefaultBookId == curId);
                        } else {
                            // An unsuccessful reply leaves mDefaultBookId unchanged, so if it was
                            // never set, saving falls back to the switch value alone.
                            mRootView.setIsDefaultBook(false);
                        }
                    }
                });
    }

    /** 展示重命名账本弹窗 */
    public void showRenameDialog(Activity activity) {
        // The dialog is pre-filled with the current name. throttleFirst lets through only the
        // first name emitted in any 2-second window.
        RenameBookDialogHandler.showRenameDialog(activity, mBookBean.getName())
                .subscribeOn(AndroidSchedulers.mainThread())
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String bookName) {
                        // An empty name is ignored, so it does not mark the book as changed.
                        if (!TextUtils.isEmpty(bookName)) {
                            isUpdateBook = true;
                            mBookBean.setName(bookName);
                            mRootView.setBookName(bookName);
                        }
                    }
                });
    }

    /** 设置预算，决不能允许科目列表为空 */
    public void toSetBudget() {
        // A null list is fetched first and then the budget screen opens; a non-null list, even an
        // empty one, opens the screen directly.
        if (mBookBean.getExpendTypeList() == null) {
            reqBookExpendTypeList();
        } else {
            toSetBudgetActivity();
        }
    }

    /** 获取当前账本下所拥有的所有支出类别信息,获取到了之后再跳转到设置预算界面 */
    private void reqBookExpendTypeList() {
        mModel.reqBookExpendTypeList(mBookBean.getBookId())
                .subscribeOn(Schedulers.io())
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<GetBookBudgetTypeResult>(mErrorHandler) {
                    @Override
                    public void onNext(GetBookBudgetTypeResult result) {
                        if (getActivity() == null) return;
                        reqBookExpendTypeListNext(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error goes through the shared error handler before the toast is
                        // shown.
                        super.onError(t);
                        if (getActivity() == null) return;
                        ToastHandler.setToast(mRootView.getActivity().getResources().getString(R.string.failed_obtain_expense_category));
                    }
                });
    }

    /**
     * Each type is stamped with this book's id before the list is stored. Caching the list on the
     * book lets a later toSetBudget skip this request.
     */
    private void reqBookExpendTypeListNext(GetBookBudgetTypeResult result) {
        if (GetBookBudgetTypeResult.isNotNull(result)) {
            for (IncomeExpendTypeBean itemBean : result.getData()) {
                itemBean.setBookId(mBookBean.getBookId());
            }
            mBookBean.setExpendTypeList(result.getData());
            toSetBudgetActivity();
        } else {
            ToastHandler.setToast(mRootView.getActivity().getResources().getString(R.string.failed_obtain_expense_category));
        }
    }

    private void toSetBudgetActivity() {
        ArouterHandler.toSetBudgetActivity(getActivity(), mBookBean, false);
    }

    /** 接收选择科目返回的结果 ：总预算，各科目预算情况 */
    public void setBudgetResult(List<IncomeExpendTypeBean> expendTypeList, float budget) {
        isUpdateBook = true;
        mBookBean.setBudgetSum(budget);
        mBookBean.setExpendTypeList(expendTypeList);
    }

    /** 点击了保存 */
    public void saveBook() {
        // The default-book request is deferred to updateBookNext, so it never runs while book
        // changes are still unsaved.
        if (isUpdateBook) { // 更新账本
            reqUpdateBook(getActivity());
        } else { // 不更新账本
            boolean isDefault = mRootView.isDefaultBook();
            if (checkUpdateDefaultBook(isDefault)) {
                reqSetDefaultBook(getActivity(), isDefault);
            } else {
                mRootView.killMyself();
            }
        }
    }

    /** 更新当前账本信息 */
    private void reqUpdateBook(AppCompatActivity activity) {
        String account = CurUserHandler.getAccount();
        mModel.updateBook(account, mBookBean)
                .subscribeOn(Schedulers.io())
                .throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity)))
                .subscribe(new ErrorHandleSubscriber<UpdateBookResult>(mErrorHandler) {
                    @Override
                    public void onNext(UpdateBookResult result) {
                        if (getActivity() == null) return;
                        updateBookNext(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (getActivity() == null) return;
                        // Keeps the book marked as changed, so pressing save again retries the
                        // update.
                        isUpdateBook = true;
                        ToastHandler.setToast(mRootView.getActivity().getResources().getString(R.string.update_failed));
                    }
                });
    }

    private void updateBookNext(UpdateBookResult result) {
        if (UpdateBookResult.isSuccess(result)) {
            // Cleared before the default check, so if the default request then fails, the next
            // save does not send the update again.
            isUpdateBook = false;
            boolean isDefault = mRootView.isDefaultBook();
            if (checkUpdateDefaultBook(isDefault)) {
                reqSetDefaultBook(getActivity(), isDefault);
            } else {
                mRootView.killMyself();
            }
        } else {
            isUpdateBook = true;
            ToastHandler.setToast(mRootView.getActivity().getResources().getString(R.string.update_failed));
        }
    }

    /** 是否需要更新默认账本 */
    private boolean checkUpdateDefaultBook(boolean isDefault) {
        // Worked cases: default 5, book 9, switch on gives true (make this book the default).
        // Default 9, book 9, switch off gives true (unset it). Default 9, book 9, switch on gives
        // false. With no default book (0), the result is simply the switch value.
        long curId = mBookBean.getBookId();
        if (mDefaultBookId > 0 && mDefaultBookId != curId && isDefault) {
            return true;
        } else if (mDefaultBookId > 0 && mDefaultBookId == curId && !isDefault){
            return true;
        } else if (mDefaultBookId > 0) {
            return false;
        } else { // 还没有默认账本
            return isDefault;
        }
    }

    /** 更新为默认账本 */
    private void reqSetDefaultBook(AppCompatActivity activity, boolean isDefault) {
        long curId = mBookBean.getBookId();
        String account = CurUserHandler.getAccount();
        mModel.setUserDefaultBook(account, curId, isDefault)
                .subscribeOn(Schedulers.io())
                .throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity)))
                .subscribe(new ErrorHandleSubscriber<SetDefaultShowBookResult>(mErrorHandler) {
                    @Override
                    public void onNext(SetDefaultShowBookResult result) {
                        if (getActivity() == null) return;
                        setDefaultBookNext(result, isDefault);
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (getActivity() == null) return;
                        // Reuses the reply handler with a null result and a false flag, so
                        // sCurShowBookId is never changed on this path.
                        setDefaultBookNext(null, false);
                    }
                });
    }

    private void setDefaultBookNext(SetDefaultShowBookResult result, boolean isDefault) {
        if (SetDefaultShowBookResult.isSuccess(result)) {
            if (isDefault) {
                // The shared current-book id changes only when this book becomes the default;
                // unsetting the default leaves it as it was.
                AppLifecyclesImpl.sCurShowBookId = mBookBean.getBookId();
            }
            mRootView.killMyself();
        } else {
            ToastHandler.setSnackbar(mRootView.getActivity().getResources().getString(R.string.failed_default_ledger_again));
        }
    }

    /**
     * Returns null when there is no view; the callbacks check this so they skip view work once the
     * screen is gone.
     */
    private AppCompatActivity getActivity() {
        return mRootView != null ? mRootView.getActivity() : null;
    }


}
