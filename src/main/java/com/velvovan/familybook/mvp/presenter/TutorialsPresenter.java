/*
 * Loads the tutorial list for the running app and shows it in the view's RecyclerView.
 * getTutorials reads the app name from the activity and asks the model for tutorials on an IO
 * thread. On the main thread it stores the returned data in list and attaches a fresh vertical
 * LinearLayoutManager and TutorialsAdapter. Failures go to the injected RxErrorHandler through
 * ErrorHandleSubscriber, and onDestroy drops the injected references.
 */
package com.velvovan.familybook.mvp.presenter;

import android.app.Application;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.velvovan.familybook.app.utils.GeneralUtils;
import com.velvovan.familybook.app.utils.RxUtils;
import com.velvovan.familybook.mvp.contract.TutorialsContract;
import com.velvovan.familybook.mvp.model.entity.GetTutorials;
import com.velvovan.familybook.mvp.ui.adapter.TutorialsAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class TutorialsPresenter extends BasePresenter<TutorialsContract.Model, TutorialsContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    /**
     * Last tutorial data received; the adapter is built over this same list object.
     */
    List<GetTutorials.DataBean> list;
    TutorialsAdapter tutorialsAdapter;

    @Inject
    public TutorialsPresenter(TutorialsContract.Model model, TutorialsContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Each call requests anew and, on success, replaces both the layout manager and the adapter
     * rather than updating the old adapter.
     */
    public void getTutorials() {
        // The app name is the request key, so the model fetches tutorials for this app.
        String appName = GeneralUtils.getAppName(mRootView.getActivity());
        mModel.getTutorials(appName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<GetTutorials>(mErrorHandler) {
                    @Override
                    public void onNext(GetTutorials result) {
                        if (list == null) list = new ArrayList<>();
                        list = result.getData();
                        LinearLayoutManager manager = new LinearLayoutManager(mRootView.getActivity());
                        manager.setOrientation(RecyclerView.VERTICAL);
                        tutorialsAdapter = new TutorialsAdapter(mRootView.getActivity(), list);
                        mRootView.getRecyclerView().setLayoutManager(manager);
                        mRootView.getRecyclerView().setAdapter(tutorialsAdapter);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops references to app-wide objects once the presenter is torn down.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
