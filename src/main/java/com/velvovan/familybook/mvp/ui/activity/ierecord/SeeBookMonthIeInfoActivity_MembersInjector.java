/*
 * Gives the month-detail activity its presenter: it stores a Dagger provider, then on each
 * injectMembers call takes one presenter from it and sets it into the inherited mPresenter through
 * the base-class injector.
 */
package com.velvovan.familybook.mvp.ui.activity.ierecord;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velvovan.familybook.mvp.presenter.SeeBookMonthIeInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SeeBookMonthIeInfoActivity_MembersInjector implements MembersInjector<SeeBookMonthIeInfoActivity> {
  private final Provider<SeeBookMonthIeInfoPresenter> mPresenterProvider;

  public SeeBookMonthIeInfoActivity_MembersInjector(
      Provider<SeeBookMonthIeInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  // Static factory that does the same as the constructor and takes the same provider.
  public static MembersInjector<SeeBookMonthIeInfoActivity> create(
      Provider<SeeBookMonthIeInfoPresenter> mPresenterProvider) {
    return new SeeBookMonthIeInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SeeBookMonthIeInfoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
