/*
 * A Dagger members injector that sets the fragment's presenter. Each injectMembers call takes a
 * presenter from the provider and stores it in mPresenter through the base fragment's injector.
 */
package com.velvovan.familybook.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.velvovan.familybook.mvp.presenter.AddIncomeOrExpendPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddIncomeOrExpendFragment_MembersInjector implements MembersInjector<AddIncomeOrExpendFragment> {
  private final Provider<AddIncomeOrExpendPresenter> mPresenterProvider;

  public AddIncomeOrExpendFragment_MembersInjector(
      Provider<AddIncomeOrExpendPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddIncomeOrExpendFragment> create(
      Provider<AddIncomeOrExpendPresenter> mPresenterProvider) {
    return new AddIncomeOrExpendFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddIncomeOrExpendFragment instance) {
    // get() runs on every injection, so whether each fragment gets a new presenter depends on how
    // the provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
