/*
 * Startup screen that sets the status bar and then hands control to its presenter. Any decision
 * about where to go next is made in the presenter, which reaches back through launchActivity,
 * killMyself and getActivity. On destroy the presenter is told to remove its handler before the
 * base class's own teardown runs.
 */
package com.velvovan.familybook.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.velvovan.cytero_utils_library.statusbar_utils.KbStatusBarUtil;
import com.velvovan.familybook.R;
import com.velvovan.familybook.app.constants.ARouterPathConstant;
import com.velvovan.familybook.di.component.DaggerStartPageComponent;
import com.velvovan.familybook.mvp.contract.StartPageContract;
import com.velvovan.familybook.mvp.presenter.StartPagePresenter;

/**
 * Launcher splash: the presenter shows the consent dialog or goes on to Main or Login.
 */
@Route(path = ARouterPathConstant.ACTIVITY_URL_STARTUP_PAGE)
public class StartPageActivity extends BaseActivity<StartPagePresenter> implements StartPageContract.View {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger builds the component from the app component and this view, and inject fills
        // mPresenter, which initData and onDestroy both null-check.
        DaggerStartPageComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_start_page;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        KbStatusBarUtil.initStatusBar(this, Color.WHITE, true);
        // Without an injected presenter, nothing starts and the screen stays on its layout.
        if (mPresenter != null)
            mPresenter.init();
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
        finish();
    }

    @Override
    public AppCompatActivity getActivity() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // This runs before super.onDestroy, so the presenter is still reachable when its handler
        // is removed.
        if (mPresenter != null)
            mPresenter.removeHandler();
        super.onDestroy();
    }
}
