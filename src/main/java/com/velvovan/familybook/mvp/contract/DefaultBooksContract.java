/*
 * Contract for picking from the default books. The Model fetches all of them with no parameters.
 * The View shows them through a RecyclerView adapter and switches a MultiStateView state.
 */
package com.velvovan.familybook.mvp.contract;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.kennyc.view.MultiStateView;
import com.velvovan.familybook.mvp.model.entity.resp.GetAllDefaultBookResult;

import io.reactivex.Observable;

/**
 * 整个默认账本的契约类
 */
public interface DefaultBooksContract {
    //对于经常使用的关于Activity的View生命周期，请使用 {@code IView}
    interface View extends IView {
        Activity getActivity();
        void loadDefaultBooks(RecyclerView.Adapter adapter);
        void setMultiStateView(MultiStateView.ViewState state);
    }

    //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节,如是否使用缓存
    interface Model extends IModel {

        Observable<GetAllDefaultBookResult> reqAllDefaultBook();
    }
}
