/*
 * Gives DetailedFragment its presenter. Each injectMembers call takes a value from the provider
 * and stores it in mPresenter through the base fragment's injector.
 */
package com.velvovan.familybook.mvp.ui.fragment.main;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.velvovan.familybook.mvp.presenter.DetailedPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailedFragment_MembersInjector implements MembersInjector<DetailedFragment> {
  private final Provider<DetailedPresenter> mPresenterProvider;

  public DetailedFragment_MembersInjector(Provider<DetailedPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory equivalent to the constructor, so callers can obtain the injector as a
   * MembersInjector.
   */
  public static MembersInjector<DetailedFragment> create(
      Provider<DetailedPresenter> mPresenterProvider) {
    return new DetailedFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DetailedFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
