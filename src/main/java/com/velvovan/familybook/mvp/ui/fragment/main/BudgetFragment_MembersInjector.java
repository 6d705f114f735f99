/*
 * Puts a BudgetPresenter into a BudgetFragment. It keeps the provider it was created with. Each
 * injectMembers call takes a presenter from that provider and hands it to the base fragment's
 * injector, which stores it as the fragment's mPresenter.
 */
package com.velvovan.familybook.mvp.ui.fragment.main;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.velvovan.familybook.mvp.presenter.BudgetPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BudgetFragment_MembersInjector implements MembersInjector<BudgetFragment> {
  private final Provider<BudgetPresenter> mPresenterProvider;

  public BudgetFragment_MembersInjector(Provider<BudgetPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BudgetFragment> create(
      Provider<BudgetPresenter> mPresenterProvider) {
    return new BudgetFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BudgetFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
