/*
 * Loads the list of default books and shows them, and lets the user pick one to continue with.
 * init starts a single model request. The response sets the view's multi-state view to CONTENT or
 * ERROR, and an error also shows a toast. On success, loadBooks builds a new adapter over the
 * returned books and registers this presenter as its item click listener. Because of that, a tap
 * comes back to onItemClick, which passes the chosen BookBean to the add-book route and then
 * closes the screen.
 */
package com.velvovan.familybook.mvp.presenter;

import android.app.Application;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.kennyc.view.MultiStateView;
import com.velvovan.familybook.R;
import com.velvovan.familybook.app.handler.ArouterHandler;
import com.velvovan.familybook.app.handler.ToastHandler;
import com.velvovan.familybook.mvp.contract.DefaultBooksContract;
import com.velvovan.familybook.mvp.model.entity.book.BookBean;
import com.velvovan.familybook.mvp.model.entity.resp.GetAllDefaultBookResult;
import com.velvovan.familybook.mvp.ui.adapter.book.DefaultBookAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class DefaultBooksPresenter extends BasePresenter<DefaultBooksContract.Model, DefaultBooksContract.View> implements OnItemClickListener {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public DefaultBooksPresenter(DefaultBooksContract.Model model, DefaultBooksContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then the injected references are dropped.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Entry point for the view; it currently only triggers the book request.
     */
    public void init() {
        reqAllDefaultBook();
    }

    /**
     * 加载默认账本
     */
    public void reqAllDefaultBook() {
        // The request runs on the io scheduler and is bound to the view's lifecycle so it is
        // disposed with the view. Results are delivered on the main thread. throttleFirst lets the
        // first emission through and drops any others within the next 2 seconds.
        mModel.reqAllDefaultBook()
                .subscribeOn(Schedulers.io())
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<GetAllDefaultBookResult>(mErrorHandler) {

                    @Override
                    public void onNext(GetAllDefaultBookResult defaultBookResult) {
                        // The null check skips UI work when the view reference has already been
                        // released.
                        if (mRootView != null) {
                            reqAllDefaultBookNext(defaultBookResult);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                        if (mRootView != null) {
                            setMultiStateView(MultiStateView.ViewState.ERROR);
                            // getActivity() is dereferenced without a check, so this path expects
                            // the view to still be attached.
                            ToastHandler.setToast(mRootView.getActivity().getResources().getString(R.string.failed_obtain_data));
                        }
                    }
                });
    }

    /**
     * 请求账本数据之后的操作
     */
    private void reqAllDefaultBookNext(GetAllDefaultBookResult result) {
        // isNotNull decides between showing content and showing the error state with the same
        // toast used for request errors.
        if (GetAllDefaultBookResult.isNotNull(result)) {
            setMultiStateView(MultiStateView.ViewState.CONTENT);
            loadBooks(result.getData());
        } else {
            setMultiStateView(MultiStateView.ViewState.ERROR);
            ToastHandler.setToast(mRootView.getActivity().getResources().getString(R.string.failed_obtain_data));
        }
    }

    private void setMultiStateView(MultiStateView.ViewState state) {
        if (mRootView != null) {
            mRootView.setMultiStateView(state);
        }
    }

    private void loadBooks(List<BookBean> books) {
        // Each load creates a fresh adapter, so earlier item state is not kept between requests.
        DefaultBookAdapter adapter = new DefaultBookAdapter(books);
        adapter.setOnItemClickListener(this);
        mRootView.loadDefaultBooks(adapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The cast relies on the adapter built in loadBooks, which holds only BookBean items.
        BookBean bean = (BookBean) adapter.getItem(position);
        ArouterHandler.toAddBook(bean);
        // The screen closes right after navigation, so returning does not land on the book list
        // again.
        mRootView.killMyself();
    }
}
