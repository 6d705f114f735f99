/*
 * Runs the screen that lists default books. initData asks the presenter to init. The presenter
 * drives the display by pushing an adapter through loadDefaultBooks and a display state through
 * setMultiStateView. The load button asks the presenter for all default books again, and the back
 * button finishes the activity.
 */
package com.velvovan.familybook.mvp.ui.activity.book;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.kennyc.view.MultiStateView;
import com.velvovan.familybook.R;
import com.velvovan.familybook.app.constants.ARouterPathConstant;
import com.velvovan.familybook.di.component.DaggerDefaultBooksComponent;
import com.velvovan.familybook.mvp.contract.DefaultBooksContract;
import com.velvovan.familybook.mvp.presenter.DefaultBooksPresenter;
import com.velvovan.cytero_utils_library.statusbar_utils.KbStatusBarUtil;

/**
 * 管理默认账本界面
 */
@Route(path = ARouterPathConstant.ACTIVITY_URL_DEFAULT_BOOKS)
public class DefaultBooksActivity extends BaseActivity<DefaultBooksPresenter> implements DefaultBooksContract.View {

  /**
   * Switches the screen between its state layouts. Which state shows is decided by the presenter
   * through setMultiStateView.
   */
  @BindView(R.id.multiply) MultiStateView mMultiStateView;
  @BindView(R.id.rv_books) RecyclerView rvBooks;

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    DaggerDefaultBooksComponent.builder().appComponent(appComponent).view(this).build().inject(this);
  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_default_books;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    KbStatusBarUtil.initStatusBar(this, Color.WHITE, true);
    if (mPresenter != null) mPresenter.init();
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
  public void loadDefaultBooks(RecyclerView.Adapter adapter) {
    // Skipped when the view has been unbound, so a late adapter from the presenter does nothing.
    if (rvBooks != null) {
      rvBooks.setAdapter(adapter);
      // A new LinearLayoutManager is created on every call, so each adapter the presenter supplies
      // gets a fresh vertical list layout.
      rvBooks.setLayoutManager(new LinearLayoutManager(this));
      // Tells RecyclerView that adapter changes do not change the list's own size, which lets it
      // skip re-measuring itself on item updates.
      rvBooks.setHasFixedSize(true);
    }
  }

  /**
   * The state value comes from the presenter. Calls are ignored once the view is unbound.
   */
  @Override public void setMultiStateView(MultiStateView.ViewState stateCode) {
    if (mMultiStateView != null) mMultiStateView.setViewState(stateCode);
  }

  @OnClick(R.id.iv_toolbar_back_btn)
  public void onViewClicked() {
    killMyself();
  }

  @OnClick(R.id.btn_load)
  public void onViewClicked2() {
    // Re-requests every default book. Without a presenter, the tap is ignored.
    if (mPresenter != null) mPresenter.reqAllDefaultBook();
  }

  /**
   * Gives the presenter this screen as a plain Activity.
   */
  @Override public Activity getActivity() {
    return this;
  }

}
