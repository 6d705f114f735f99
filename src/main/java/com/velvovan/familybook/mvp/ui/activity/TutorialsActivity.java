/*
 * Screen for a tutorial list fetched by the presenter. initData wires the back button and asks for
 * the tutorials once. The presenter reads the list view through getRecyclerView and the activity
 * through getActivity, so list setup and the adapter live in the presenter. The component is built
 * with a module constructed from this activity, not with the view(...) builder call some other
 * screens use.
 */
package com.velvovan.familybook.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.velvovan.cytero_utils_library.statusbar_utils.KbStatusBarUtil;
import com.velvovan.familybook.R;
import com.velvovan.familybook.di.component.DaggerTutorialsComponent;
import com.velvovan.familybook.di.module.TutorialsModule;
import com.velvovan.familybook.mvp.contract.TutorialsContract;
import com.velvovan.familybook.mvp.presenter.TutorialsPresenter;

/**
 * The tutorial list from the server; a row opens its link.
 */
@Route(path = "/ui/activity/TutorialsActivity")
public class TutorialsActivity extends BaseActivity<TutorialsPresenter> implements TutorialsContract.View {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The module receives this activity in its constructor, which is how the view enters the
        // graph for this screen.
        DaggerTutorialsComponent
                .builder()
                .appComponent(appComponent)
                .tutorialsModule(new TutorialsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_tutorials;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        KbStatusBarUtil.initStatusBar(this, Color.WHITE, true);
        findViewById(R.id.iv_toolbar_back_btn).setOnClickListener(v -> killMyself());
        // The fetch runs once at creation. This class has no retry or refresh hook of its own.
        if (mPresenter != null)
            mPresenter.getTutorials();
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
    public Activity getActivity() {
        return this;
    }

    @Override
    public RecyclerView getRecyclerView() {
        // Looked up on each call. The id must exist in activity_tutorials, or the presenter gets
        // null.
        return findViewById(R.id.rv_tutorials);
    }
}
