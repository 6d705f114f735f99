// Stand-in for MVPArms: presenter base holding model and view; disposes its subscriptions and model on destroy.
package com.jess.arms.mvp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BasePresenter<M extends IModel, V extends IView> implements IPresenter {
    protected final String TAG = getClass().getSimpleName();
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    protected M mModel;
    protected V mRootView;

    /**
     * MVPArms rejects a null model or view here; this stub stores them without checking.
     */
    public BasePresenter(M model, V rootView) {
        mModel = model;
        mRootView = rootView;
    }

    public void addDispose(Disposable disposable) {
        mDisposables.add(disposable);
    }

    @Override
    public void onDestroy() {
        mDisposables.clear();
        if (mModel != null) mModel.onDestroy();
        mModel = null;
        mRootView = null;
    }
}
