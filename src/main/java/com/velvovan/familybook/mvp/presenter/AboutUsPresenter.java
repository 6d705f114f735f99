/*
 * Presenter for the about screen, whose only job is to supply the app's version name.
 */
package com.velvovan.familybook.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.velvovan.cytero_utils_library.KbDeviceUtils;
import com.velvovan.familybook.mvp.contract.AboutUsContract;

import javax.inject.Inject;

@ActivityScope
public class AboutUsPresenter extends BasePresenter<AboutUsContract.Model, AboutUsContract.View> {

    @Inject
    public AboutUsPresenter(AboutUsContract.Model model, AboutUsContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The version name is read through the view's activity, so this needs the view to still be
     * attached.
     */
    public String getVersionName() {
        return KbDeviceUtils.getVersionName(mRootView.getActivity());
    }
}
