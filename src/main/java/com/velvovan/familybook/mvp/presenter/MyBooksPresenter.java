/*
 * Loads the current user's books into a list, lets a tap choose the book to show, and in edit mode
 * keeps one selected book to edit or delete. reqMyAllBook fetches through the model, and
 * reqMyAllBookNext either builds the adapter once through loadBooks or refills the shared
 * mBookList in place. Click handlers branch on the adapter's edit flag, and selection lives in
 * each BookBean's select flag, read back by getSelectBook. Deletion runs from a confirmation popup
 * to reqDelSelectBook and then delBookNext, which removes the book and clears
 * AppLifecyclesImpl.sCurShowBookId if it named that book.
 */
package com.velvovan.familybook.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.kennyc.view.MultiStateView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.velvovan.familybook.R;
import com.velvovan.familybook.app.AppLifecyclesImpl;
import com.velvovan.familybook.app.handler.ArouterHandler;
import com.velvovan.familybook.app.handler.CurUserHandler;
import com.velvovan.familybook.app.handler.GetBudgetSumHandler;
import com.velvovan.familybook.app.handler.ToastHandler;
import com.velvovan.familybook.app.handler.WaitHandler;
import com.velvovan.familybook.mvp.contract.MyBooksContract;
import com.velvovan.familybook.mvp.model.entity.book.BookBean;
import com.velvovan.familybook.mvp.model.entity.resp.DelBookResult;
import com.velvovan.familybook.mvp.model.entity.resp.GetBudgetInfoResult;
import com.velvovan.familybook.mvp.model.entity.resp.GetMyAllBookResult;
import com.velvovan.familybook.mvp.ui.adapter.book.MyBookAdapter;
import com.velvovan.familybook.mvp.ui.dialog.CustomCenterDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class MyBooksPresenter extends BasePresenter<MyBooksContract.Model, MyBooksContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    /**
     * The list the adapter is built on; null until the first successful load, after which
     * refreshes mutate this same object.
     */
    private List<BookBean> mBookList;
    private MyBookAdapter mAdapter;
    /**
     * Last book tapped in edit mode, so singleItem can tell a second tap on the same book from a
     * new pick.
     */
    private BookBean mCurBook;
    /**
     * The open delete confirmation popup, or null when none is open; dismiss() resets it.
     */
    private BasePopupView mDelBookDialog;

    @Inject
    public MyBooksPresenter(MyBooksContract.Model model, MyBooksContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Drops injected and cached references and closes any open delete popup along with the screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        mBookList = null;
        mAdapter = null;
        mCurBook = null;
        dismiss();
    }

    public void init() {
        reqMyAllBook();
    }

    /**
     * Shows the loading state, runs the request on the IO scheduler and handles it on the main
     * thread. throttleFirst passes only the first item within a 50 second window, and the
     * lifecycle binding ends the subscription with the view. Both callbacks check getActivity
     * because the view may already be gone; an error is forwarded as null so reqMyAllBookNext
     * takes its failure branch.
     */
    public void reqMyAllBook() {
        setMultiStateView(MultiStateView.ViewState.LOADING);
        String account = CurUserHandler.getAccount();
        mModel.reqMyAllBook(account)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .throttleFirst(50, TimeUnit.SECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<GetMyAllBookResult>(mErrorHandler) {
                    @Override
                    public void onNext(GetMyAllBookResult result) {
                        if (getActivity() != null) {
                            reqMyAllBookNext(result);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (getActivity() != null) {
                            reqMyAllBookNext(null);
                        }
                    }
                });
    }

    /**
     * On the first success the result's list becomes mBookList and the adapter is built; later
     * successes clear and refill mBookList and notify the existing adapter instead of creating
     * another. A failed or null result shows a toast and the error state.
     */
    private void reqMyAllBookNext(GetMyAllBookResult result) {
        if (GetMyAllBookResult.isSuccess(result)) {
            if (mAdapter == null) {
                mBookList = result.getData();
                loadBooks();
            } else {
                mBookList.clear();
                mBookList.addAll(result.getData());
                mAdapter.notifyDataSetChanged();
            }
            setMultiStateView(MultiStateView.ViewState.CONTENT);
        } else {
            ToastHandler.setToast(mRootView.getActivity().getResources().getString(R.string.failed_obtain_ledger_data));
            setMultiStateView(MultiStateView.ViewState.ERROR);
        }
    }

    private void setMultiStateView(MultiStateView.ViewState viewState) {
        if (mRootView != null) {
            mRootView.setMultiStateView(viewState);
        }
    }

    /**
     * Registers the edit and member buttons as child-click targets so the child listener fires for
     * them, wires both tap handlers, then hands the adapter to the view.
     */
    private void loadBooks() {

        mAdapter = new MyBookAdapter(mBookList);
        mAdapter.addChildClickViewIds(R.id.iv_edit_btn, R.id.cl_member_btn);
        mAdapter.setOnItemClickListener((adapter, view, position) -> bookClick(position));
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> childItemClick(view, position));

        mRootView.loadBooks(mAdapter);
    }

    /**
     * Ignored in edit mode. The edit button sets this book's flag before editSelectBook, since
     * that method finds its book by the select flag.
     */
    private void childItemClick(View view, int position) {
        if (mAdapter.isEditStatus()) return;
        BookBean book = mAdapter.getItem(position);
        switch (view.getId()) {
            case R.id.cl_member_btn:
                ArouterHandler.toSeeBookInfo(book.getBookId());
                break;
            case R.id.iv_edit_btn:
                book.setSelect(true);
                editSelectBook();
                break;
            default:
                break;
        }
    }


    /**
     * Outside edit mode a tap records the book id as the one to show and closes this screen; in
     * edit mode it only changes the selection.
     */
    private void bookClick(int position) {
        BookBean book = mAdapter.getItem(position);
        if (mAdapter.isEditStatus()) {
            singleItem(book, position);
        } else {
            AppLifecyclesImpl.sCurShowBookId = book.getBookId();
            mRootView.killMyself();
        }
    }

    /**
     * Keeps at most one book selected. Tap A first: all flags cleared, A selected, full refresh,
     * mCurBook becomes A. Tap A again: its flag flips off and only its row is redrawn; a third tap
     * flips it back on. Tap B next: all cleared, B selected, and A's row is also refreshed before
     * mCurBook becomes B.
     */
    private void singleItem(BookBean curClickBook, int position) {
        if (mCurBook == curClickBook) {
            mCurBook.setSelect(!curClickBook.isSelect());
            mAdapter.notifyItemChanged(position);
        } else {
            setAllBookNotSelect();
            curClickBook.setSelect(true);
            mAdapter.notifyDataSetChanged();
            refreshItem(mCurBook);
            mCurBook = curClickBook;
        }
    }

    private void refreshItem(BookBean refBook) {
        int position = mAdapter.getItemPosition(refBook);
        // Refreshes only when the book has a non-negative position in the adapter.
        if (position >= 0) {
            mAdapter.notifyItemChanged(position);
        }
    }

    public void editBooks() {
        // Does nothing before the first successful load builds the adapter.
        if (mAdapter == null) return;
        // Selections are cleared on entering and on leaving edit mode, then the view is told the
        // new state.
        setAllBookNotSelect();
        mAdapter.setIsEditStatus(!mAdapter.isEditStatus());
        mAdapter.notifyDataSetChanged();
        mRootView.setIsEditStart(mAdapter.isEditStatus());
    }

    public void editSelectBook() {
        BookBean book = getSelectBook();
        if (book != null) {
            // Leaves edit mode and clears all flags; the book stays reachable through the local
            // variable.
            resetAll();
            // The callback stores the budget on the same BookBean, using 0 when the result has no
            // data. toEditBook runs right after getBudgetSum returns, without waiting for
            // onResult.
            GetBudgetSumHandler.getBudgetSum(book.getBookId(), new GetBudgetSumHandler.OnGetBudgetInfo() {
                @Override
                public void onResult(GetBudgetInfoResult result) {
                    float budgetSum=0f;
                    if(result.getData()!=null){
                        budgetSum=result.getData().getBudgetPrice();
                    }
                    book.setBudgetSum(budgetSum);
                }
            });
            ArouterHandler.toEditBook(book);
        } else {
            ToastHandler.setToast(mRootView.getActivity().getResources().getString(R.string.please_select_category));
        }
    }

    /**
     * Opens the confirmation only when a book is selected; otherwise shows a toast.
     */
    public void delSelectBook() {
        BookBean book = getSelectBook();
        if (book != null) {
            showDelHintDialog(book);
        } else {
            ToastHandler.setToast(mRootView.getActivity().getResources().getString(R.string.please_select_account_book));
        }
    }

    private void showDelHintDialog(BookBean book) {
        // Returns while the popup is showing, so repeated taps do not stack popups.
        if (CustomCenterDialog.isShow(mDelBookDialog)) return;
        CustomCenterDialog dialog = new CustomCenterDialog(getActivity());
        dialog.setLayoutId(R.layout.dialog_hint);
        dialog.setInitListener(view -> {
                    ((TextView) view.findViewById(R.id.tv_content)).setText("确定删除选中账本？");
                    view.findViewById(R.id.tv_cancel_btn).setOnClickListener(v -> dismiss());
                    // The book was captured when the popup opened, so the delete request still
                    // gets it after editBooks clears all selections.
                    view.findViewById(R.id.tv_confirm_btn).setOnClickListener(v -> {
                        dismiss();
                        reqDelSelectBook(book);
                        editBooks();
                    });
                });
        mDelBookDialog = new XPopup.Builder(getActivity())
                .asCustom(dialog)
                .show();

    }

    /**
     * Nulling the field lets the showing check pass, so the next delete can open a new popup.
     */
    private void dismiss() {
        if (mDelBookDialog != null) {
            mDelBookDialog.dismiss();
            mDelBookDialog = null;
        }
    }

    /**
     * Shows a wait indicator that both callbacks remove before their activity check, so it is
     * removed even when the screen is gone. The response is handled on the main thread.
     */
    private void reqDelSelectBook(BookBean book) {
        WaitHandler.showWait(getActivity());
        String account = CurUserHandler.getAccount();
        mModel.reqDelBook(book.getBookId(), account)
                .subscribeOn(Schedulers.io())
                .throttleFirst(50, TimeUnit.SECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<DelBookResult>(mErrorHandler) {
                    @Override
                    public void onNext(DelBookResult result) {
                        WaitHandler.delWait();
                        if (getActivity() != null) {
                            delBookNext(book, result);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        WaitHandler.delWait();
                        if (getActivity() != null) {
                            ToastHandler.setToast(mRootView.getActivity().getResources().getString(R.string.delete_failed));
                        }
                    }
                });
    }

    /**
     * On success the book leaves the list and adapter, the shown-book id becomes -1 if it pointed
     * at this book, and an empty list ends edit mode through resetAll.
     */
    private void delBookNext(BookBean book, DelBookResult result) {
        if (DelBookResult.isSuccess(result)) {
            delItemRefresh(book);
            if(book.getBookId()==AppLifecyclesImpl.sCurShowBookId){
                AppLifecyclesImpl.sCurShowBookId=-1;
            }
            if (mBookList.isEmpty()){
                resetAll();
            }
        } else {
            ToastHandler.setToast(mRootView.getActivity().getResources().getString(R.string.delete_failed));
        }
    }

    private void delItemRefresh(BookBean delBook) {
        // The position is read before the book leaves mBookList; the adapter removal runs only
        // when the adapter reports a position, and the view is refreshed in both cases.
        int position = mAdapter.getItemPosition(delBook);
        mBookList.remove(delBook);
        if(position!=-1){
            mAdapter.remove(delBook);
            mAdapter.notifyDataSetChanged();
        }else{
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Needs mAdapter to exist; both callers reach it only through a selected book, which exists
     * only after a load.
     */
    private void resetAll() {
        mCurBook = null;
        setAllBookNotSelect();
        mRootView.setIsEditStart(false);
        mAdapter.setIsEditStatus(false);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Null once the view is released, so callbacks use it as a liveness check.
     */
    private Activity getActivity() {
        return mRootView != null ? mRootView.getActivity() : null;
    }

    /**
     * Returns the first flagged book in list order, or null when none is flagged or nothing has
     * loaded.
     */
    private BookBean getSelectBook() {
        if (mBookList != null) {
            for (BookBean book : mBookList) {
                if (book.isSelect()) {
                    return book;
                }
            }
        }
        return null;
    }

    /**
     * Safe before the first load: a null list is skipped.
     */
    private void setAllBookNotSelect() {
        if (mBookList != null) {
            for (BookBean book : mBookList) {
                book.setSelect(false);
            }
        }
    }
}
