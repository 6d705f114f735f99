/*
 * Dagger members injector for SeeBookEasyInfoActivity. It holds a presenter provider, and each
 * injectMembers call takes one presenter from it and stores it in the activity's inherited
 * mPresenter through BaseActivity_MembersInjector.
 */
package com.velvovan.familybook.mvp.ui.activity.book;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velvovan.familybook.mvp.presenter.SeeBookEasyInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("NullableProblems")
public final class SeeBookEasyInfoActivity_MembersInjector implements MembersInjector<SeeBookEasyInfoActivity> {
  private final Provider<SeeBookEasyInfoPresenter> mPresenterProvider;

  public SeeBookEasyInfoActivity_MembersInjector(
      Provider<SeeBookEasyInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SeeBookEasyInfoActivity> create(
      Provider<SeeBookEasyInfoPresenter> mPresenterProvider) {
    return new SeeBookEasyInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SeeBookEasyInfoActivity instance) {
    // get() runs once per injection, so the provider's scope decides whether instances are shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
