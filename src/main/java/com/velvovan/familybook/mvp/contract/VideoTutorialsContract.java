/*
 * Declares the video tutorials contract: its view only exposes its activity, and its Model adds no
 * methods.
 */
package com.velvovan.familybook.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface VideoTutorialsContract {
    interface View extends IView {


        Activity getActivity();
    }

    interface Model extends IModel {


    }
}
