/*
 * Dagger injector that fills ChartDetailRankingActivity's presenter. Each call to injectMembers
 * takes a presenter from the Provider and stores it through BaseActivity's injector into the
 * inherited mPresenter field. The Dagger component's inject(this) runs this injection.
 */
package com.velvovan.familybook.mvp.ui.activity.chart;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velvovan.familybook.mvp.presenter.ChartDetailRankingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChartDetailRankingActivity_MembersInjector implements MembersInjector<ChartDetailRankingActivity> {
  private final Provider<ChartDetailRankingPresenter> mPresenterProvider;

  public ChartDetailRankingActivity_MembersInjector(
      Provider<ChartDetailRankingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChartDetailRankingActivity> create(
      Provider<ChartDetailRankingPresenter> mPresenterProvider) {
    return new ChartDetailRankingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChartDetailRankingActivity instance) {
    // Each injection calls get() on the Provider. Whether the same instance comes back each time
    // depends on how the Provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
