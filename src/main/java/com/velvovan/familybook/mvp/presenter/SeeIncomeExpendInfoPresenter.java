/*
 * Loads one income or expense record for display, and lets the user delete it, open it for
 * editing, or share a screenshot of it. init stores the book and record ids and then starts the
 * load. The loaded record is kept in mIeBean, and delete and edit both act only when it holds an
 * id above zero. Network calls run on the io scheduler, report back on the main thread and are
 * bound to the activity's lifecycle. Result handlers check that the view still has an activity
 * before touching it, and the multi-state view moves from LOADING to CONTENT or ERROR as the load
 * resolves.
 */
package com.velvovan.familybook.mvp.presenter;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.PathUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.kennyc.view.MultiStateView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.velvovan.familybook.app.AppLifecyclesImpl;
import com.velvovan.familybook.app.constants.IntentReqCode;
import com.velvovan.familybook.app.handler.ArouterHandler;
import com.velvovan.familybook.app.handler.CurUserHandler;
import com.velvovan.familybook.app.handler.GetBookInfoHandler;
import com.velvovan.familybook.app.handler.ToastHandler;
import com.velvovan.familybook.app.utils.RxUtils;
import com.velvovan.familybook.mvp.contract.SeeIncomeExpendInfoContract;
import com.velvovan.familybook.mvp.model.entity.GetIncomeExpendBeanResult;
import com.velvovan.familybook.mvp.model.entity.book.BookUser;
import com.velvovan.familybook.mvp.model.entity.book.IncomeExpendBean;
import com.velvovan.familybook.mvp.model.entity.resp.DelIncomeExpendDataResult;
import com.velvovan.familybook.mvp.model.entity.resp.QueryBookInfoByIdResult;
import com.velvovan.cytero_utils_library.KbDateUtil;
import com.velvovan.cytero_utils_library.KbFileUtil;
import com.velvovan.cytero_utils_library.KbViewUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class SeeIncomeExpendInfoPresenter extends BasePresenter<SeeIncomeExpendInfoContract.Model, SeeIncomeExpendInfoContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    private Uri mImgUri;
    private long incomeExpendId;
    /**
     * Record kept from the last successful query, tagged with bookId. It is null until then and
     * after onDestroy, and in that case delRecord and editRecord only show a failure message.
     */
    private IncomeExpendBean mIeBean;
    /**
     * Book id passed to init, which is copied onto the loaded record; editRecord checks
     * permissions against the currently shown book id instead.
     */
    private long bookId;

    @Inject
    public SeeIncomeExpendInfoPresenter(SeeIncomeExpendInfoContract.Model model, SeeIncomeExpendInfoContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected helpers and loaded state so the presenter keeps no references to the
        // app or the record once the view is gone.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        this.mImgUri = null;
        this.mIeBean = null;
    }

    public void init(long bookId, long ieId) {
        this.bookId = bookId;
        this.incomeExpendId = ieId;
        // Must run after the ids are set, since the query reads incomeExpendId.
        queryIncomeExpendInfo(getActivity());
    }

    public void queryIncomeExpendInfo(AppCompatActivity activity) {
        setMultiStateView(MultiStateView.ViewState.LOADING);
        // throttleFirst passes only the first emission in any two-second window, and AutoDispose
        // ends the subscription with the activity's lifecycle.
        mModel.queryIncomeExpendInfo(incomeExpendId)
                .subscribeOn(Schedulers.io())
                .throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity)))
                .subscribe(new ErrorHandleSubscriber<GetIncomeExpendBeanResult>(mErrorHandler) {

                    Disposable mDisposable;

                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        super.onSubscribe(d);
                        // Kept so the subscription can be disposed as soon as the result or the
                        // error has arrived.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(GetIncomeExpendBeanResult result) {
                        unDispose(mDisposable);
                        // If the view is already detached when the result lands, the result is
                        // dropped and the loading state stays as it was.
                        if (getActivity() != null) {
                            reqDataNext(result);
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable t) {
                        unDispose(mDisposable);
                        // Any failure of the request shows the error layout once the Disposable
                        // has been released.
                        setMultiStateView(MultiStateView.ViewState.ERROR);
                    }
                });
    }

    private void reqDataNext(GetIncomeExpendBeanResult result) {
        // A result that is not successful shows the error layout and leaves any previously loaded
        // record in place.
        if (GetIncomeExpendBeanResult.isSuccess(result)) {
            mIeBean = result.getData();
            // Attaches the book id from init so that later uses of the bean, such as the edit
            // route, carry it.
            mIeBean.setBookId(bookId);
            String week = getYmdWeek(mIeBean.getCreateDate());
            mRootView.setIeInfo(mIeBean, week);
            setMultiStateView(MultiStateView.ViewState.CONTENT);
        } else {
            setMultiStateView(MultiStateView.ViewState.ERROR);
        }
    }

    /**
     * Reparses a "yyyy-MM-dd HH:mm:ss" timestamp and formats it as year, month and day with
     * Chinese unit characters, then adds a space and the weekday name that KbDateUtil builds with
     * the given prefix. Input that fails to parse returns the dashed placeholder instead of
     * throwing.
     */
    private String getYmdWeek(String ymdHms) {
        try {
            SimpleDateFormat sdfOld = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            SimpleDateFormat sdfNew = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
            Date date = sdfOld.parse(ymdHms);
            if (date != null) {
                String week = KbDateUtil.getWeek(date, "星期");
                return sdfNew.format(date) + " " + week;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "-- -- --";
    }

    public void delRecord() {
        // If there is no record, or its id is zero or less, nothing was loaded, so only a failure
        // message is shown.
        if (isExist(mIeBean)) {
            reqDelRecord(getActivity(), mIeBean);
        } else {
            ToastHandler.setSnackbar("删除失败");
        }
    }

    /**
     * 删除单条记录
     */
    private void reqDelRecord(AppCompatActivity activity, IncomeExpendBean bean) {
        // The deletion is requested for the current account. A non-success result is reported to
        // the user as lacking permission to modify the book.
        String account = CurUserHandler.getAccount();


        mModel.reqDelIeData(bean.getId(), account)
                .subscribeOn(Schedulers.io())
                .throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity)))
                .subscribe(new ErrorHandleSubscriber<DelIncomeExpendDataResult>(mErrorHandler) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull DelIncomeExpendDataResult result) {
                        if (getActivity() != null) {
                            if (DelIncomeExpendDataResult.isSuccess(result)) {
                                // On success the view delivers its result and leaves the screen.
                                mRootView.setResultAndBack();
                            } else {
                                ToastHandler.setToast("您暂时还没有修改该账本的权限");
                            }
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable t) {
                        if (getActivity() != null) {
                            ToastHandler.setSnackbar("删除失败");
                        }
                    }
                });
    }

    /**
     * 编辑记录
     */
    public void editRecord() {
        if (isExist(mIeBean)) {
            // Permissions are checked against the book currently shown app-wide, not against the
            // bookId field set by init.
            final long bookId = AppLifecyclesImpl.sCurShowBookId;
            String account = CurUserHandler.getAccount();
            GetBookInfoHandler.getBookInfo(account, bookId + "", new GetBookInfoHandler.OnGetBookInfo() {
                @Override
                public void onResult(QueryBookInfoByIdResult result) {
                    // Missing book data ends the callback without any feedback, and so does a
                    // response for a different book than the one requested.
                    if (result.getData() == null) return;
                    List<BookUser> bookUserList = result.getData().getMemList();
                    // Starts from the first member as a default. The loop below replaces it with
                    // the member whose account equals the current one, and the last match wins if
                    // several match.
                    BookUser bookUser = bookUserList.get(0);
                    if (result.getData().getId() != bookId) return;

                    for (int i = 0; i < result.getData().getMemList().size(); i++) {
                        if (result.getData().getMemList().get(i).getAccount().equals(account)) {
                            bookUser = result.getData().getMemList().get(i);
                        }
                    }
                    // Only an update code of exactly 1 opens the editor.
                    if (bookUser.getUpdateBookCode() == 1) {
                        // Opens the editor with a request code so that its result comes back to
                        // this screen.
                        ArouterHandler.toEditIeRecord(getActivity(), IntentReqCode.SeeIncomeExpend_Code, bookId, mIeBean);
                    } else {
                        ToastHandler.setToast("您暂时还没有修改该账本的权限");
                    }
                }
            });
        } else {
            ToastHandler.setToast("编辑失败");
        }
    }

    /**
     * Captures the record card as a bitmap and offers it through a share intent as a JPEG image.
     */
    public void shareIeRecord(ConstraintLayout clIncomeExpend, ConstraintLayout clBottom) {
        //隐藏按钮
        clBottom.setVisibility(View.GONE);
        // The bottom bar is hidden only while the bitmap is taken, so its buttons stay out of the
        // shared image and reappear right after.
        Bitmap bitmap = KbViewUtil.getViewBitmap(clIncomeExpend);
        clBottom.setVisibility(View.VISIBLE);

        Observable.create((ObservableOnSubscribe<Intent>) emitter -> {
            // Builds a new file name in the app's external cache directory, and any existing file
            // at that path is deleted before saving.
            String name = KbFileUtil.createFileName(".jpeg");
            String path = PathUtils.getExternalAppCachePath() + File.separator + name;
            FileUtils.createFileByDeleteOldFile(path);
            boolean isSuccess = ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG);
            if (bitmap != null) {
                // The bitmap is recycled right after saving, so each share captures a new one.
                bitmap.recycle();
            }
            // A failed save ends the stream with an error that goes to mErrorHandler, and no share
            // sheet opens.
            if (isSuccess) {
                emitter.onNext(IntentUtils.getShareImageIntent(path));
                emitter.onComplete();
            } else {
                emitter.onError(new Throwable("分享失败"));
            }
        })
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<Intent>(mErrorHandler) {
                    @Override
                    public void onNext(Intent intent) {
                        // Starts the share intent built for the saved file path.
                        ArmsUtils.startActivity(intent);
                    }
                });
    }

    private void unDispose(Disposable disposable) {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    private void setMultiStateView(MultiStateView.ViewState viewState) {
        // The view can be null after it detaches, and state changes are then ignored.
        if (mRootView != null) {
            mRootView.setMultiStateView(viewState);
        }
    }

    private boolean isExist(IncomeExpendBean bean) {
        // Only an id above zero counts as a loaded record.
        return bean != null && bean.getId() > 0;
    }

    private AppCompatActivity getActivity() {
        // Returns null once the view is detached, and callers use this to skip UI work from then
        // on.
        return mRootView != null ? mRootView.getActivity() : null;
    }

}
