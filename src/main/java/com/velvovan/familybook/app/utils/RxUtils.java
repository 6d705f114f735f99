package com.velvovan.familybook.app.utils;

import com.jess.arms.mvp.IView;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtils {

    /**
     * Works on io and delivers on main; the view's loading shows from subscription until the
     * stream ends, and the stream stops with the view's lifecycle.
     */
    public static <T> ObservableTransformer<T, T> applySchedulers(IView view) {
        // The first subscribeOn (io) decides where upstream work runs. The later main-thread
        // subscribeOn makes showLoading run on main.
        return observable -> observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> view.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(view::hideLoading)
                .compose(RxLifecycleUtils.<T>bindToLifecycle(view));
    }
}
