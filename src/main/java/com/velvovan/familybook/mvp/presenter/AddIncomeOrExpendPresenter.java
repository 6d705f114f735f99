/*
 * Drives the screen for adding or editing one income or expense record. init stores the record,
 * the chosen book and the income/expense flag, marks the matching book selected, gives the view a
 * book adapter and a sub-type adapter, and requests the types of every book. A successful response
 * refills mTypeMap, keyed by book id. mCurSubTypeList is rebuilt in place from that map whenever
 * the book or type selection changes, and its selected item is what saveRecord reads. Bottom
 * dialogs pick, add or delete types. After that the list is refreshed or all types are fetched
 * again.
 */
package com.velvovan.familybook.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.kennyc.view.MultiStateView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.velvovan.familybook.R;
import com.velvovan.familybook.app.handler.CurUserHandler;
import com.velvovan.familybook.app.handler.ToastHandler;
import com.velvovan.familybook.app.handler.WaitHandler;
import com.velvovan.familybook.mvp.contract.AddIncomeOrExpendContract;
import com.velvovan.familybook.mvp.model.entity.book.BookBean;
import com.velvovan.familybook.mvp.model.entity.book.IncomeExpendBean;
import com.velvovan.familybook.mvp.model.entity.book.IncomeExpendSubTypeBean;
import com.velvovan.familybook.mvp.model.entity.book.IncomeExpendTypeBean;
import com.velvovan.familybook.mvp.model.entity.other_book.AddOrEditIncomeExpendBean;
import com.velvovan.familybook.mvp.model.entity.other_book.OnSelect;
import com.velvovan.familybook.mvp.model.entity.resp.AddSubTypeResult;
import com.velvovan.familybook.mvp.model.entity.resp.AddTypeResult;
import com.velvovan.familybook.mvp.model.entity.resp.GetBookIncomeOrExpendTypeResult;
import com.velvovan.familybook.mvp.ui.adapter.book.BookAdapter;
import com.velvovan.familybook.mvp.ui.adapter.ie_type.IeTypeAdapter;
import com.velvovan.familybook.mvp.ui.handler.BottomAddTypeDialogHandler;
import com.velvovan.familybook.mvp.ui.handler.BottomTypeDialogHandler;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 增加收入或支出
 */
@FragmentScope
public class AddIncomeOrExpendPresenter extends BasePresenter<AddIncomeOrExpendContract.Model, AddIncomeOrExpendContract.View> implements OnTimeSelectListener, OnItemClickListener {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    /**
     * Also chooses which of a book's two selection flags is read and written, which type list is
     * requested, and whether "income" or "spend" is saved.
     */
    private boolean mIsIncome;//true收入   false支出
    /**
     * Changed by clickBook. It is the key into mTypeMap, and saveRecord refuses values of zero or
     * less.
     */
    private long mBookId;//账本ID
    /**
     * Id of the record being edited, copied from the bean in init and sent back unchanged by
     * saveRecord.
     */
    private long mIncomeExpendId;
    /**
     * Creation time as "yyyy-MM-dd HH:mm:ss" text. It comes from the record, or from the current
     * time when the record has none, and onTimeSelect replaces it.
     */
    private String mYmdHmsStr;

    private List<BookBean> mBookList;
    private IeTypeAdapter mTypeAdapter;
    private BookAdapter mBookAdapter;
    /**
     * Kept so the record's sub-type can be re-selected by name once the types have loaded.
     */
    private IncomeExpendBean mRecordBean;
    /**
     * Cleared and refilled by the model on each successful type response.
     */
    private Map<Long, List<IncomeExpendTypeBean>> mTypeMap = new HashMap<>();//账本ID对应的所有总类型

    /**
     * The same list object is given to the type adapter, so its contents are replaced in place and
     * the list is never reassigned while the screen is alive.
     */
    private List<IncomeExpendSubTypeBean> mCurSubTypeList = new ArrayList<>();//当前账本下所有总类型的子类型
    private String mTypeIconUrl;
    /**
     * Kept so the save callbacks can hand requests to the open add dialog. It is released on
     * destroy.
     */
    private BottomAddTypeDialogHandler mAddTypeDialogHandler;

    @Inject
    public AddIncomeOrExpendPresenter(AddIncomeOrExpendContract.Model model, AddIncomeOrExpendContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;

        this.mYmdHmsStr = null;
        this.mTypeIconUrl = null;
        this.mBookList = null;
        this.mTypeAdapter = null;
        this.mBookAdapter = null;
        this.mTypeMap = null;
        this.mCurSubTypeList = null;

        if (this.mAddTypeDialogHandler != null) {
            this.mAddTypeDialogHandler.release();
            this.mAddTypeDialogHandler = null;
        }
    }

    /**
     * bean and bookList must be non-null. The book selection is set before loadBooks so the
     * adapter starts with it. The type result is delivered through the main-thread scheduler, so
     * when init runs on the main thread the type adapter already exists before reqTypesNext uses
     * it.
     */
    public void init(boolean isIncome, long bookId, List<BookBean> bookList, IncomeExpendBean bean) {
        this.mBookId = bookId;
        this.mBookList = bookList;
        this.mIsIncome = isIncome;
        this.mRecordBean = bean;
        this.mIncomeExpendId = bean.getId();
        this.mYmdHmsStr = getYmdHms(bean.getCreateDate());

        setDefaultSelectBook();
        loadBooks();
        reqAllBookTypes(getActivity());

        loadIncomeExpendTypes();
    }

    /**
     * A non-empty stored date is returned unchanged. An empty or null one becomes the current
     * time, formatted with the default locale.
     */
    private String getYmdHms(String dateStr) {
        if (!TextUtils.isEmpty(dateStr)) {
            return dateStr;
        }
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return format.format(date);
    }

    /**
     * Every book whose id equals mBookId is marked selected and every other book is cleared. If no
     * id matches, no book is selected.
     */
    private void setDefaultSelectBook() {
        boolean defaultSelect;
        for (BookBean bean : mBookList) {
            defaultSelect = bean.getBookId() == this.mBookId;
            bean.setSelect(mIsIncome, defaultSelect);
        }
    }

    private void loadBooks() {
        mBookAdapter = new BookAdapter(mBookList, mIsIncome);
        mBookAdapter.setOnItemClickListener(this);
        mRootView.loadBooks(mBookAdapter);
    }

    /**
     * The adapter is empty at first because mCurSubTypeList is filled only after types arrive.
     */
    public void loadIncomeExpendTypes() {
        mTypeAdapter = new IeTypeAdapter(mCurSubTypeList);
        mTypeAdapter.setOnItemClickListener(this);
        mRootView.loadIncomeExpendType(mTypeAdapter);
    }

    /**
     * One listener serves both adapters. The source is told apart by reference identity.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter == mBookAdapter) {
            clickBook(mBookAdapter.getItem(position));
        } else if (adapter == mTypeAdapter) {
            clickType(mTypeAdapter.getItem(position));
        }
    }

    /**
     * Clicking the already-selected book does nothing. Otherwise the selection moves, only the old
     * and new rows are redrawn, and the sub-type list is rebuilt for the new book.
     */
    private void clickBook(BookBean clickBook) {
        boolean curClickSelect = clickBook.isSelect(mIsIncome);
        if (curClickSelect) {
            return;
        }
        this.mBookId = clickBook.getBookId();
        BookBean preSelectBook = setSelectAndGetPrevSelectBean(clickBook);
        refreshItem(mBookAdapter, preSelectBook);
        refreshItem(mBookAdapter, clickBook);

        //update cur type List
        refreshTypeList(mBookId);
    }

    /**
     * Also reached from the all-types dialog. Selection is moved within mCurSubTypeList. The list
     * is rebuilt from the map's sub-type objects, which keep their selected flag. The header then
     * shows the type's inherited icon and name.
     */
    private void clickType(IncomeExpendSubTypeBean clickBean) {
        boolean isSelect = clickBean.isSelect();
        if (isSelect) {
            return;
        }
        IncomeExpendSubTypeBean preSelectBean = OnSelect.Utils.setSelectAndGetPrevSelectBean(mCurSubTypeList, clickBean);
        refreshItem(mTypeAdapter, preSelectBean);
        refreshItem(mTypeAdapter, clickBean);

        refreshTypeList(mBookId);

        mRootView.setIeInfo(clickBean.getImgUrl(), clickBean.getName());
    }

    /**
     * 请求所有的总类型
     */
    public void reqAllBookTypes(FragmentActivity activity) {
        // throttleFirst drops further emissions within two seconds of one that passed. AutoDispose
        // ties the subscription to the activity's lifecycle.
        mModel.reqBookAllIncomeOrExpendType(mBookList, mIsIncome).subscribeOn(Schedulers.io())
                .throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    setMultiStateView(MultiStateView.ViewState.LOADING);
                }).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity)) //使用AutoDispose防止RxJava内存泄漏
        ).subscribe(new ErrorHandleSubscriber<GetBookIncomeOrExpendTypeResult>(mErrorHandler) {
            // The subscriber keeps its own disposable so it can end the subscription after the
            // first result or error.
            Disposable mDisposable;

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                mDisposable = d;
            }

            @Override
            public void onNext(GetBookIncomeOrExpendTypeResult result) {
                unDispose(mDisposable);
                // Results that arrive after the view has gone are ignored.
                if (getActivity() != null) {
                    reqTypesNext(result);
                }
            }

            @Override
            public void onError(Throwable t) {
                unDispose(mDisposable);
                setMultiStateView(MultiStateView.ViewState.ERROR);
            }
        });
    }

    private void unDispose(Disposable disposable) {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * On success, the map and the current list are rebuilt and the book list is redrawn before the
     * record's sub-type is re-selected. Any other result shows the error state.
     */
    private void reqTypesNext(GetBookIncomeOrExpendTypeResult result) {
        if (GetBookIncomeOrExpendTypeResult.isSuccess(result)) {
            mTypeMap.clear();
            mModel.initTypeMap(result.getData(), mBookList, mTypeMap);
            refreshTypeList(mBookId);
            mBookAdapter.notifyDataSetChanged();

            IncomeExpendSubTypeBean matchBean = null;
            // Re-selects the sub-type whose name matches the edited record. Names are compared,
            // not ids; with duplicate names the last match wins. mRecordBean.getName() must not be
            // null for the equals call.
            for (int i = 0; i < mTypeAdapter.getItemCount(); i++) {
                if (mTypeAdapter.getItem(i).getName().equals(mRecordBean.getName())) {
                    matchBean = mTypeAdapter.getItem(i);
                }
            }
            if (matchBean != null) {
                IncomeExpendSubTypeBean preSelectBean = OnSelect.Utils.setSelectAndGetPrevSelectBean(mCurSubTypeList,matchBean);
                refreshItem(mTypeAdapter, preSelectBean);
                refreshItem(mTypeAdapter, matchBean);
            }
            setMultiStateView(MultiStateView.ViewState.CONTENT);
        } else {
            setMultiStateView(MultiStateView.ViewState.ERROR);
        }
    }

    /**
     * mRootView may already be null when a late callback arrives.
     */
    private void setMultiStateView(MultiStateView.ViewState state) {
        if (mRootView != null) {
            mRootView.setMultiStateView(state);
        }
    }

    /**
     * The loop clears every book except curItem, compared by reference. It returns the book that
     * was selected before, or null if none was.
     */
    private BookBean setSelectAndGetPrevSelectBean(BookBean curItem) {
        BookBean preSelectBean = null;

        for (BookBean item : mBookList) {
            if (item.isSelect(mIsIncome)) {
                preSelectBean = item;
            }
            item.setSelect(mIsIncome, item == curItem);
        }

        return preSelectBean;
    }

    /**
     * Rebuilds the displayed sub-types in place for bookId.
     */
    private void refreshTypeList(long bookId) {
        mTypeAdapter.notifyDataSetChanged();
        mCurSubTypeList.clear();
        mCurSubTypeList.addAll(getSubTypeList(bookId));
    }

    /**
     * Sub-types of each top-level type are collected in map order, and each inherits its parent's
     * image URL. Example: types A with two sub-types, B with a null list, and C with one sub-type
     * give three entries, with A's URL on the first two. A book missing from the map gives an
     * empty list.
     */
    private List<IncomeExpendSubTypeBean> getSubTypeList(long bookId) {
        List<IncomeExpendSubTypeBean> curTypeList = new ArrayList<>();
        List<IncomeExpendTypeBean> curList = mTypeMap.get(bookId);
        if (curList != null) {
            for (IncomeExpendTypeBean e : curList) {
                if (e.getIncomeExpendSubTypeList() != null) {
                    for (int i=0; i < e.getIncomeExpendSubTypeList().size(); i++) {
                        e.getIncomeExpendSubTypeList().get(i).setImgUrl(e.getImgUrl());
                    }
                    curTypeList.addAll(e.getIncomeExpendSubTypeList());
                }
            }
        }
        return curTypeList;
    }

    /**
     * Items not found in the adapter, which gives a negative position, are skipped.
     */
    private <T> void refreshItem(BaseQuickAdapter<T, BaseViewHolder> adapter, T bean) {
        int position = adapter.getItemPosition(bean);
        if (position >= 0) {
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * The current book's type list may be null if types have not loaded. Picking an entry goes
     * through clickType, just like tapping the grid.
     */
    public void showAllTypeDialog(FragmentActivity activity) {
        List<IncomeExpendTypeBean> curTypeList = mTypeMap.get(mBookId);
        new BottomTypeDialogHandler(activity, mIsIncome, curTypeList)
                .setSelectCallback(bean -> clickType(bean))
                .setAddCallback(mListener)
                .showAllTypeDialog();
    }

    /**
     * Adding a top-level type opens the add dialog with no parent, and adding a sub-type passes
     * the parent. Both delete events fetch all types again.
     */
    private BottomTypeDialogHandler.OnClickAddCallback mListener = new BottomTypeDialogHandler.OnClickAddCallback() {
        @Override
        public void onAddType() {
            showAddTypeDialog(null);
        }

        @Override
        public void onDelType() {
            reqAllBookTypes(getActivity());
        }

        @Override
        public void onDelDaType() {
            reqAllBookTypes(getActivity());
        }

        @Override
        public void onAddSubType(IncomeExpendTypeBean typeBean) {
            showAddTypeDialog(typeBean);
        }
    };

    /**
     * A null typeBean means a new top-level type. The handler is stored for mReqSaveCallback.
     */
    private void showAddTypeDialog(IncomeExpendTypeBean typeBean) {
        List<IncomeExpendTypeBean> curTypeList = mTypeMap.get(mBookId);
        mAddTypeDialogHandler = new BottomAddTypeDialogHandler(getActivity(), mBookId, curTypeList)
                .setTypeBean(typeBean)
                .setReqSaveCallback(mReqSaveCallback)
                .setSaveResultCallback(mSaveResultCallback)
                .showBottomAddTypeDialog();
    }

    /**
     * Shows a wait dialog, then builds a sub-type request when a parent type is given, or
     * otherwise a top-level type request for the current book and flag. The request observable is
     * passed to the stored dialog handler.
     */
    private BottomAddTypeDialogHandler.OnReqSaveCallback mReqSaveCallback = (bean, name) -> {
        WaitHandler.showWait(getActivity(), "正在添加");
        String account = CurUserHandler.getAccount();
        if (bean != null) {
            long typeId = bean.getTypeId();
            Observable<AddSubTypeResult> observable = mModel.addIncomeExpendSubType(mBookId, typeId, name, account);
            mAddTypeDialogHandler.reqAddSubType(observable);
        } else {
            Observable<AddTypeResult> observable = mModel.addIncomeExpendType(mBookId, name, account, mIsIncome);
            mAddTypeDialogHandler.reqAddType(observable);
        }
    };

    /**
     * Each branch closes the wait dialog opened in mReqSaveCallback. A new sub-type only rebuilds
     * the list from the existing map, and a new type reopens the all-types dialog.
     */
    private BottomAddTypeDialogHandler.OnSaveResultCallback mSaveResultCallback = new BottomAddTypeDialogHandler.OnSaveResultCallback() {
        @Override
        public void onAddSubTypeSuccess(IncomeExpendSubTypeBean bean) {//子类添加成功
            WaitHandler.delWait();
            refreshTypeList(mBookId);
        }

        @Override
        public void onAddTypeSuccess() {//类型添加成功
            WaitHandler.delWait();
            showAllTypeDialog(getActivity());
        }

        @Override
        public void onAddFail(String msg) {
            WaitHandler.delWait();
            ToastHandler.setToast(msg);
        }
    };

    /*选择日期弹框*/
    public void showSelectDateDialog(Activity activity) {
        // The flags show year, month and day only. This presenter receives the picked date through
        // onTimeSelect.
        TimePickerView timePickerView = new TimePickerBuilder(activity, this).setType(new boolean[]{true, true, true, false, false, false})
                .setOutSideCancelable(true).build();
        timePickerView.show();
    }

    /**
     * Updates the shown date and the text later saved as the create date.
     */
    @Override
    public void onTimeSelect(Date date, View v) {
        mRootView.setCreateOrModifyDate(date);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        this.mYmdHmsStr = format.format(date);
    }

    /**
     * Nothing is sent from here. If every check passes, the filled bean is handed to the view's
     * commitResultValue. Example: "12.5" with a selected sub-type gives price 12.5.
     */
    public void saveRecord(String value, String remark) {
        float amount = getAmount(value);
        IncomeExpendSubTypeBean subTypeBean = getSelectSubTypeBean();
        boolean pass = checkSave(amount, subTypeBean);
        if (!pass) {
            return;
        }
        AddOrEditIncomeExpendBean bean = new AddOrEditIncomeExpendBean();
        bean.setId(mIncomeExpendId);
        bean.setAccount(CurUserHandler.getAccount());
        bean.setTypeDetailId(subTypeBean.getId());
        bean.setBookid(this.mBookId);
        bean.setType(mIsIncome ? "income" : "spend");
        bean.setPrice(amount);
        bean.setRemark(remark);
        bean.setCreateDate(mYmdHmsStr);
        mRootView.commitResultValue(bean);
    }

    /**
     * Checks run in order and only the first failure is reported. For "0", getAmount already shows
     * its own toast and returns -1, so the negative-amount message follows.
     */
    private boolean checkSave(float amount, IncomeExpendSubTypeBean subTypeBean) {
        if (amount < 0) {
            ToastHandler.setToast(mRootView.getActivity().getResources().getString(R.string.input_amount_cannot_negative));
            return false;
        }
        if (subTypeBean == null) {
            ToastHandler.setToast("请选择类别");
            return false;
        }
        if (mBookId <= 0) {
            ToastHandler.setToast("请选择账本");
            return false;
        }
        if (mYmdHmsStr == null) {
            ToastHandler.setToast("请设置时间");
            return false;
        }
        if (CurUserHandler.isNotLogin()) {
            ToastHandler.setToast("请先登录");
            return false;
        }
        return true;
    }

    /**
     * Returns the first selected sub-type, or null when none is selected.
     */
    private IncomeExpendSubTypeBean getSelectSubTypeBean() {
        for (IncomeExpendSubTypeBean bean : mCurSubTypeList) {
            if (bean.isSelect()) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Returns a positive amount, or -1 as the failure value. Empty input gives -1 without a toast.
     * Unparsable text only prints the stack trace. Zero and negative values each show a toast
     * first.
     */
    private float getAmount(String value) {
        if (TextUtils.isEmpty(value)) {
            return -1;
        }
        try {
            float amount = Float.valueOf(value);
            if (amount > 0) {
                return amount;
            } else if (amount == 0) {
                ToastHandler.setToast("请输入金额");
            } else {
                ToastHandler.setToast("不能是负数");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Null once the view has been detached.
     */
    private FragmentActivity getActivity() {
        return mRootView != null ? mRootView.getActivity() : null;
    }
}
