/*
 * Declares the start page contract: its view only exposes its activity, and its Model adds no
 * methods.
 */
package com.velvovan.familybook.mvp.contract;

import androidx.appcompat.app.AppCompatActivity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface StartPageContract {
    interface View extends IView {


        AppCompatActivity getActivity();
    }

    interface Model extends IModel {


    }
}
