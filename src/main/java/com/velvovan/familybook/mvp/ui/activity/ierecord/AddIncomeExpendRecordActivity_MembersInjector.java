/*
 * Supplies the add activity's presenter from a Dagger provider: create or the constructor stores
 * the provider, and each injectMembers call fetches one presenter from it and hands it to the
 * base-class injector, which writes it into the inherited mPresenter field.
 */
package com.velvovan.familybook.mvp.ui.activity.ierecord;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velvovan.familybook.mvp.presenter.AddIncomeExpendRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddIncomeExpendRecordActivity_MembersInjector implements MembersInjector<AddIncomeExpendRecordActivity> {
  private final Provider<AddIncomeExpendRecordPresenter> mPresenterProvider;

  public AddIncomeExpendRecordActivity_MembersInjector(
      Provider<AddIncomeExpendRecordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddIncomeExpendRecordActivity> create(
      Provider<AddIncomeExpendRecordPresenter> mPresenterProvider) {
    return new AddIncomeExpendRecordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddIncomeExpendRecordActivity instance) {
    // Calls get on every injection, so the provider's own binding decides whether a fresh or a
    // shared presenter comes back.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
