/*
 * Screen with only a back button wired. initData sets the status bar and the back action and never
 * calls the presenter. The presenter is still injected, through a module built from this activity.
 * The contract methods let the presenter show messages, start activities or close the screen.
 */
package com.velvovan.familybook.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.velvovan.cytero_utils_library.statusbar_utils.KbStatusBarUtil;
import com.velvovan.familybook.R;
import com.velvovan.familybook.di.component.DaggerVideoTutorialsComponent;
import com.velvovan.familybook.di.module.VideoTutorialsModule;
import com.velvovan.familybook.mvp.contract.VideoTutorialsContract;
import com.velvovan.familybook.mvp.presenter.VideoTutorialsPresenter;

@Route(path = "/ui/activity/VideoTutorialsActivity")
public class VideoTutorialsActivity extends BaseActivity<VideoTutorialsPresenter> implements VideoTutorialsContract.View {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Same module-based wiring as the text tutorials screen: the module takes this activity,
        // and inject fills mPresenter.
        DaggerVideoTutorialsComponent
                .builder()
                .appComponent(appComponent)
                .videoTutorialsModule(new VideoTutorialsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_video_tutorials;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        KbStatusBarUtil.initStatusBar(this, Color.WHITE, true);
        // Back only finishes this screen; no result is set for the caller.
        findViewById(R.id.iv_toolbar_back_btn).setOnClickListener(v -> killMyself());
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        // Messages appear as a snackbar through ArmsUtils. A null message fails fast in
        // checkNotNull first.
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
    public Activity getActivity() {
        // Returns this activity typed as a plain Activity, which is the type this contract
        // declares.
        return this;
    }
}
