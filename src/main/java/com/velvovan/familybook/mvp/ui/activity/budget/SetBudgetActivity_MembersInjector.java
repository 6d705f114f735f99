/*
 * Injects a SetBudgetPresenter from its provider into the activity's mPresenter field. create is a
 * static factory that does the same as the constructor. injectMembers passes the provider's value
 * to the base activity's injector.
 */
package com.velvovan.familybook.mvp.ui.activity.budget;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velvovan.familybook.mvp.presenter.SetBudgetPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetBudgetActivity_MembersInjector implements MembersInjector<SetBudgetActivity> {
  private final Provider<SetBudgetPresenter> mPresenterProvider;

  public SetBudgetActivity_MembersInjector(Provider<SetBudgetPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SetBudgetActivity> create(
      Provider<SetBudgetPresenter> mPresenterProvider) {
    return new SetBudgetActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SetBudgetActivity instance) {
    // The provider is asked once on each call, and the result replaces whatever mPresenter held
    // before.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
