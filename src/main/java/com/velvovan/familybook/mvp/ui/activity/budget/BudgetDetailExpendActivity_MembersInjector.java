/*
 * Sets the activity's mPresenter from a provider of BudgetDetailExpendPresenter. create is a
 * static factory that does the same as the constructor. injectMembers hands the provider's value
 * to the base activity's injector.
 */
package com.velvovan.familybook.mvp.ui.activity.budget;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velvovan.familybook.mvp.presenter.BudgetDetailExpendPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BudgetDetailExpendActivity_MembersInjector implements MembersInjector<BudgetDetailExpendActivity> {
  private final Provider<BudgetDetailExpendPresenter> mPresenterProvider;

  public BudgetDetailExpendActivity_MembersInjector(
      Provider<BudgetDetailExpendPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BudgetDetailExpendActivity> create(
      Provider<BudgetDetailExpendPresenter> mPresenterProvider) {
    return new BudgetDetailExpendActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BudgetDetailExpendActivity instance) {
    // A value is taken from the provider on each call, so sharing between activities follows the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
