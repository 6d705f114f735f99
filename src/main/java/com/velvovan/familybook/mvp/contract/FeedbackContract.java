/*
 * Feedback contract: the View needs nothing beyond IView, and the Model submits the content with a
 * phone number as a FeedbackResult Observable.
 */
package com.velvovan.familybook.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.velvovan.familybook.mvp.model.entity.resp.FeedbackResult;

import io.reactivex.Observable;

public interface FeedbackContract {

    interface View extends IView {
    }

    interface Model extends IModel {
        Observable<FeedbackResult> submit(String content, String phone);
    }
}
