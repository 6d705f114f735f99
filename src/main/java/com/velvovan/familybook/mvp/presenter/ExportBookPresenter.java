/*
 * Loads the user's ledgers, lets the user pick one ledger and a date range, and then exports that
 * ledger's entries in the range to an Excel file that is offered through the system share sheet.
 * The flow starts with init and reqBooks, which fetch the ledgers and select the first one. The
 * bottom dialog, through onViewInit and onItemClick, can change the selection. selectTimeRange or
 * the date picker fills in the start and end dates. exportBook checks the inputs with checkExport,
 * requests the ranged data, and passes the returned ledger to exportExcel, which writes the file
 * and shares it. mCurBook, mBookList and the two dates are shared state: the dialog, the export
 * request and the file name all read them.
 */
package com.velvovan.familybook.mvp.presenter;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.kennyc.view.MultiStateView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.velvovan.familybook.R;
import com.velvovan.familybook.app.base_path.BasePathType;
import com.velvovan.familybook.app.handler.CurUserHandler;
import com.velvovan.familybook.app.handler.ToastHandler;
import com.velvovan.familybook.app.ic.OnDialogViewInitListener;
import com.velvovan.familybook.app.utils.RxUtils;
import com.velvovan.familybook.mvp.contract.ExportBookContract;
import com.velvovan.familybook.mvp.model.entity.book.BookBean;
import com.velvovan.familybook.mvp.model.entity.resp.GetBookResult;
import com.velvovan.familybook.mvp.model.entity.resp.GetMyAllBookResult;
import com.velvovan.familybook.mvp.ui.adapter.book.DialogBookAdapter;
import com.velvovan.familybook.mvp.ui.dialog.CustomBottomDialog;
import com.velvovan.familybook.mvp.ui.handler.export_excel.IeExcelHandler;
import com.velvovan.familybook.mvp.ui.handler.export_excel.IeExportHandler;
import com.velvovan.cytero_utils_library.KbDateUtil;
import com.velvovan.cytero_utils_library.KbListUtils;

import gdut.bsx.share2.FileUtil;
import gdut.bsx.share2.Share2;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * The presenter is also the dialog's view-init listener and the book list's item-click listener,
 * so one instance builds the selection dialog and reacts to taps in it.
 */
@ActivityScope
public class ExportBookPresenter extends BasePresenter<ExportBookContract.Model, ExportBookContract.View> implements OnDialogViewInitListener, OnItemClickListener {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * The book selection popup that is currently shown. It is null when no popup is open and is
     * reset by dismiss.
     */
    private BasePopupView mBookDialog;
    /**
     * The selected ledger. Its select flag stays true while it is current and is cleared when
     * another ledger is picked.
     */
    private BookBean mCurBook;
    private List<BookBean> mBookList;
    /**
     * Both dates stay null until a range button or the picker sets them, and checkExport refuses
     * to export while either one is null.
     */
    private Date mStartDate, mEndDate;


    @Inject
    public ExportBookPresenter(ExportBookContract.Model model, ExportBookContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        this.mCurBook = null;
        this.mBookList = null;
        this.mStartDate = null;
        this.mEndDate = null;
        // Closes any open book dialog so that the popup does not outlive the presenter.
        dismiss();
    }

    //初始化
    public void init() {
        reqBooks();
    }

    //请求帐本列表
    public void reqBooks() {
        String userId = CurUserHandler.getAccount();
        //获取我的账本列表
        mModel.reqMyBooks(userId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<GetMyAllBookResult>(mErrorHandler) {
                    @Override
                    public void onNext(GetMyAllBookResult getAllBookResp) {
                        // Results that arrive after the view has been detached are dropped.
                        if (null != getActivity()) {
                            reqMyBooksNext(getAllBookResp);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (null != getActivity()) {
                            setMultiStateView(MultiStateView.ViewState.ERROR);
                        }
                    }
                });

    }

    //获取我的所有账本
    private void reqMyBooksNext(GetMyAllBookResult getAllBookResp) {
        if (GetMyAllBookResult.isSuccess(getAllBookResp)) {
            if (KbListUtils.isNotNull(getAllBookResp.getData())) {
                mBookList = getAllBookResp.getData();
                // The first ledger becomes the default selection. mBookList is the same list the
                // dialog adapter shows, so the select flag set here is visible in the dialog.
                mCurBook = mBookList.get(0);
                mCurBook.setSelect(true);
                mRootView.setBookName(mCurBook.getName());
                // Changing the ledger also asks the view to reset its date range.
                mRootView.setDefaultDateRange();
                setMultiStateView(MultiStateView.ViewState.CONTENT);
            } else {
                // An empty or null ledger list shows a toast and the empty state. An unsuccessful
                // response shows the error state instead.
                ToastHandler.setToast(mRootView.getActivity().getResources().getString(R.string.no_ledger_data_present));
                setMultiStateView(MultiStateView.ViewState.EMPTY);
            }
        } else {
            setMultiStateView(MultiStateView.ViewState.ERROR);
        }
    }

    private void setMultiStateView(MultiStateView.ViewState state) {
        // Checks for null because this is called from asynchronous callbacks that can run after
        // the view has gone.
        if (null != mRootView) mRootView.setMultiStateView(state);
    }

    //选择开始时间或结束时间
    public void setStartOrEndDate(Context context, boolean isStart) {
        TimePickerBuilder builder =
                new TimePickerBuilder(context, (date, v) -> {
                    if (isStart) mStartDate = date;
                    else mEndDate = date;
                    mRootView.setDate(date, isStart);
                });
        // The flags follow year, month, day, hour, minute, second, so only the date part can be
        // picked.
        builder.setType(new boolean[]{true, true, true, false, false, false});
        builder.build().show();
    }

    //选择帐本
    public void showSelectBookDialog(AppCompatActivity activity) {
        // Returns early if the dialog is already showing, so a second copy is never stacked on
        // top.
        if (CustomBottomDialog.isShow(mBookDialog)) return;
        CustomBottomDialog dialog = new CustomBottomDialog(activity);
        dialog.setLayoutId(R.layout.dialog_bottom_books);
        // The presenter receives onViewInit once the dialog layout is inflated, and fills the list
        // there.
        dialog.setListener(this);
        mBookDialog = new XPopup.Builder(activity).asCustom(dialog).show();
    }

    @Override
    public void onViewInit(View view) {
        // The adapter is given mBookList, which stays null until reqBooks has succeeded.
        DialogBookAdapter bookAdapter = new DialogBookAdapter(mBookList);
        bookAdapter.setOnItemClickListener(this);
        RecyclerView recyclerView = view.findViewById(R.id.rv_books);
        recyclerView.setAdapter(bookAdapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Closes the dialog first, then moves the select flag from the old ledger to the tapped
        // one.
        dismiss();
        if (mCurBook != null) {
            mCurBook.setSelect(false);
        }
        mCurBook = (BookBean) adapter.getItem(position);
        mCurBook.setSelect(true);
        mRootView.setBookName(mCurBook.getName());
        mRootView.setDefaultDateRange();
    }

    private void dismiss() {
        if (null != mBookDialog) {
            mBookDialog.dismiss();
            mBookDialog = null;
        }
    }

    //选择时间范围
    public void selectTimeRange(int checkId) {
        // Maps a radio button id to a range. "All" runs from the ledger's creation time to now.
        // "Week" and "month" use the current calendar period. "Custom" only opens the start-date
        // picker and returns, leaving the end date to be picked separately. Unknown ids change
        // nothing.
        switch (checkId) {
            case R.id.rb_all_btn:
                // If the creation time is missing or cannot be parsed, getBookDate returns the
                // passed-in current time, so the range collapses to the present moment.
                mStartDate = getBookDate(new Date());
                mEndDate = new Date();
                break;
            case R.id.rb_week_btn:
                Date now = new Date();
                mStartDate = KbDateUtil.getFirstDayOfWeek(now);//查询本周
                mEndDate = KbDateUtil.getLastDayOfWeek(now);
                break;
            case R.id.rb_month_btn:
                mStartDate = KbDateUtil.getFirstDayOfMonth();
                mEndDate = KbDateUtil.getLastDayOfMonth();
                break;
            case R.id.rb_custom_btn:
                //自定义时间
                setStartOrEndDate(getActivity(), true);
                return;
            default:
                return;
        }
        // Only the preset ranges reach this point, and both dates are pushed to the view together.
        mRootView.setDate(mStartDate, true);
        mRootView.setDate(mEndDate, false);
    }

    //导出账本
    public void exportBook(AppCompatActivity activity) {
        // Validates the inputs first. The dates are then sent as yyyy-MM-dd strings together with
        // the ledger id.
        if (!checkExport()) return;
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String startDate = f.format(mStartDate);
        String endDate = f.format(mEndDate);
        long bookId = mCurBook.getBookId();
        mModel.reqBookIeDataByDateRange(bookId, startDate, endDate)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<GetBookResult>(mErrorHandler) {
                    @Override
                    public void onNext(GetBookResult bookResp) {
                        if (null != getActivity()) {
                            reqBookIeDateNext(bookResp);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Calls super first so the global error handler still sees the failure,
                        // then shows the snackbar.
                        super.onError(t);
                        if (null != getActivity()) {
                            ToastHandler.setSnackbar(mRootView.getActivity().getResources().getString(R.string.export_failed));
                        }
                    }
                });
    }


    /**
     * The checks run in order: start date set, end date set, range order, then a ledger with a
     * positive id. The first check that fails shows its toast and stops the export.
     */
    private boolean checkExport() {
        if (mStartDate == null) {
            ToastHandler.setToast("请设置开始时间");
            return false;
        }
        if (mEndDate == null) {
            ToastHandler.setToast("请设置结束时间");
            return false;
        }
        // The start may lie up to one hour (3,600,000 ms) after the end. For example, a start of
        // 10:30 and an end of 10:00 on the same day passes, while a start of 11:30 fails.
        if (mStartDate.getTime() > mEndDate.getTime() + 3600 * 1000) {
            ToastHandler.setToast("结束时间必须大于开始时间");
            return false;
        }
        if (mCurBook == null || mCurBook.getBookId() <= 0) {
            ToastHandler.setToast("请选择有效账本");
            return false;
        }
        getBookDate(null);
        return true;
    }


    //导出账本结果响应
    private void reqBookIeDateNext(GetBookResult bookResp) {
        // On success, the returned ledger, filled with the ranged data, goes to exportExcel.
        // Otherwise a failure snackbar is shown.
        if (GetBookResult.isSuccess(bookResp)) {
            BookBean book = bookResp.getData();
            exportExcel(book);
        } else {
            ToastHandler.setSnackbar("导出失败");
        }
    }

    private void exportExcel(BookBean book) {
        // IeExportHandler turns the ledger into a list of rows. throttleFirst keeps only the first
        // emission within any 2-second window. flatMap writes the rows under the name from
        // createExcelName and emits whether the write succeeded.
        new IeExportHandler(book)
                .getData()
                .throttleFirst(2, TimeUnit.SECONDS)
                .flatMap(ieBeanList -> IeExcelHandler.exportExcel(mApplication, createExcelName(), ieBeanList))
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(Boolean status) {
                        if (null != getActivity()) {
                            if (status) {
                                try {
                                    // Rebuilds the name from the current ledger and dates. It
                                    // matches the name given to the writer only as long as the
                                    // selection has not changed in the meantime.
                                    File file = createFile(getActivity(), createExcelName() + ".xls");

                                    StrictMode.VmPolicy.Builder policyBuilder = new StrictMode.VmPolicy.Builder();
                                    StrictMode.setVmPolicy(policyBuilder.build());
                                    policyBuilder.detectFileUriExposure();

                                    Uri uri = null;
                                    if (file.exists()) {
                                        // Above Android P, the share URI is a FileProvider content
                                        // URI, whose authority must match a provider declared for
                                        // the app. Older versions use the share library's helper.
                                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                                            uri = FileProvider.getUriForFile(getActivity(), "com.velvovan.familybook.fileProvider", file);
                                        } else {
                                            uri = FileUtil.getFileUri(mApplication, "*/*", file);
                                        }
                                    }
                                    // uri stays null when the file does not exist, and in that
                                    // case no share sheet is opened.
                                    if (null != uri) {
                                        new Share2.Builder(getActivity())
                                                .setTitle("分享账单")
                                                .setContentType("*/*")
                                                .setShareFileUri(uri)
                                                .build()
                                                .shareBySystem();
                                    }

                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                // This toast is shown whenever the writer reported true, whether
                                // or not the share sheet opened.
                                ToastHandler.setToast("导出成功");
                            } else {
                                ToastHandler.setToast("导出失败");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (null != getActivity()) {
                            // Errors from the conversion or the write surface as a toast with the
                            // throwable's message.
                            ToastHandler.setToast(t.getMessage());
                        }
                    }
                });
    }

    /**
     * Uses underscores inside each date. For a ledger named "Home", the result has the form
     * Home-yyyy_MM_dd-yyyy_MM_dd, filled with the start and end dates.
     */
    private String createExcelName() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy_MM_dd", Locale.getDefault());
        String startDate = f.format(mStartDate);
        String endDate = f.format(mEndDate);
        return mCurBook.getName() + "-" + startDate + "-" + endDate;
    }

    /**
     * Reuses an existing regular file at that path. Otherwise it tries to create an empty one and
     * returns null when createNewFile reports false. An IOException propagates to the caller.
     */
    private static File createFile(Context context, String excelName) throws IOException {
        String excelDir = BasePathType.TEMP_EXCEL_DIR.getPath(context);
        File file = new File(excelDir, excelName);
        if (file.exists() && file.isFile()) {
            return file;
        }
        return file.createNewFile() ? file : null;
    }

    /**
     * Returns the selected ledger's creation time parsed as "yyyy-MM-dd HH:mm:ss", or the argument
     * when there is no ledger or creation time, a null parse or a ParseException.
     */
    private Date getBookDate(Date defaultDate) {
        if (null != mCurBook && null != mCurBook.getCreateDate()) {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            try {
                Date curBookDay = f.parse(mCurBook.getCreateDate());
                return curBookDay == null ? defaultDate : curBookDay;
            } catch (ParseException e) {
                e.printStackTrace();
                return defaultDate;
            }
        }
        return defaultDate;
    }

    private AppCompatActivity getActivity() {
        // Returns null once the view is detached. The subscribers use this as their check that the
        // screen is still alive.
        return mRootView != null ? mRootView.getActivity() : null;
    }
}
