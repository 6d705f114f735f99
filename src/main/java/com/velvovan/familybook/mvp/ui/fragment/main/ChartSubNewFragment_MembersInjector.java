/*
 * Supplies a ChartSubNewFragment with its presenter: each time injectMembers runs, the provider
 * held since construction is asked for a ChartSubNewPresenter, and the result is set through the
 * base fragment's injector.
 */
package com.velvovan.familybook.mvp.ui.fragment.main;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.velvovan.familybook.mvp.presenter.ChartSubNewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChartSubNewFragment_MembersInjector implements MembersInjector<ChartSubNewFragment> {
  private final Provider<ChartSubNewPresenter> mPresenterProvider;

  public ChartSubNewFragment_MembersInjector(
      Provider<ChartSubNewPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * A static factory that does the same as the constructor.
   */
  public static MembersInjector<ChartSubNewFragment> create(
      Provider<ChartSubNewPresenter> mPresenterProvider) {
    return new ChartSubNewFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChartSubNewFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
