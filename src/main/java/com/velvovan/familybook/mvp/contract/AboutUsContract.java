/*
 * About Us screen's MVP pair: the View only hands out its Activity, and the Model adds nothing to
 * IModel.
 */
package com.velvovan.familybook.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface AboutUsContract {
    //对于经常使用的关于Activity的View生命周期，请使用 {@code IView}
    interface View extends IView {
        Activity getActivity();
    }

    //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节,如是否使用缓存
    interface Model extends IModel {
    }
}
