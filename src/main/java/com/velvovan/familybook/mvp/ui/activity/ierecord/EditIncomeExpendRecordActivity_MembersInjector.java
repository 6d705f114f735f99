/*
 * Injects the edit activity's presenter: the provider passed to create or to the constructor is
 * stored, and injectMembers asks it for a presenter and stores the result in the activity's
 * inherited mPresenter through the base-class injector.
 */
package com.velvovan.familybook.mvp.ui.activity.ierecord;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velvovan.familybook.mvp.presenter.EditIncomeExpendRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditIncomeExpendRecordActivity_MembersInjector implements MembersInjector<EditIncomeExpendRecordActivity> {
  private final Provider<EditIncomeExpendRecordPresenter> mPresenterProvider;

  public EditIncomeExpendRecordActivity_MembersInjector(
      Provider<EditIncomeExpendRecordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditIncomeExpendRecordActivity> create(
      Provider<EditIncomeExpendRecordPresenter> mPresenterProvider) {
    return new EditIncomeExpendRecordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditIncomeExpendRecordActivity instance) {
    // Fetches from the provider at injection time, so whether the presenter is fresh or shared
    // depends on how the provider is bound.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
