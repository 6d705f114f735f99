/*
 * About screen that shows the app version. The presenter supplies the version name, and the
 * activity formats it into the about_us_version string. Apart from the back button nothing is
 * interactive, so the presenter is consulted once, during initData.
 */
package com.velvovan.familybook.mvp.ui.activity.other;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.velvovan.cytero_utils_library.statusbar_utils.KbStatusBarUtil;
import com.velvovan.familybook.R;
import com.velvovan.familybook.app.constants.ARouterPathConstant;
import com.velvovan.familybook.di.component.DaggerAboutUsComponent;
import com.velvovan.familybook.mvp.contract.AboutUsContract;
import com.velvovan.familybook.mvp.presenter.AboutUsPresenter;

@Route(path = ARouterPathConstant.ACTIVITY_URL_ABOUTUS)
public class AboutUsActivity extends BaseActivity<AboutUsPresenter> implements AboutUsContract.View {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // view(this) binds this activity to the contract, and inject fills mPresenter before
        // initData reads it.
        DaggerAboutUsComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_about_us;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        KbStatusBarUtil.initStatusBar(this, Color.WHITE, true);
        findViewById(R.id.iv_toolbar_back_btn).setOnClickListener(v -> killMyself());
        // If no presenter was injected, tv_version keeps whatever text the layout gives it.
        // Otherwise the version name becomes the format argument of about_us_version, so a name
        // such as 1.2.0 appears wherever that string puts its placeholder.
        if (mPresenter != null)
            ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.about_us_version, mPresenter.getVersionName()));
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // Both the back button and the presenter close the screen through here.
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
