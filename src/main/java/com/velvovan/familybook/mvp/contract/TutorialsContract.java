/*
 * Declares the tutorials contract: the model fetches tutorials by app name as an Observable, and
 * the view exposes its activity and RecyclerView.
 */
package com.velvovan.familybook.mvp.contract;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.velvovan.familybook.mvp.model.entity.GetTutorials;

import io.reactivex.Observable;

public interface TutorialsContract {
    interface View extends IView {

        Activity getActivity();

        /**
         * The view hands out its own RecyclerView instead of receiving an adapter, so the caller
         * configures the list directly.
         */
        RecyclerView getRecyclerView();
    }

    interface Model extends IModel {

        Observable<GetTutorials>getTutorials(String appName);
    }
}
