/*
 * Dagger members injector for SeeBookMemberInfoActivity. It holds a SeeBookMemberInfoPresenter
 * provider, and injectMembers fetches one presenter and assigns it to the activity's inherited
 * mPresenter via BaseActivity_MembersInjector.
 */
package com.velvovan.familybook.mvp.ui.activity.book;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velvovan.familybook.mvp.presenter.SeeBookMemberInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("NullableProblems")
public final class SeeBookMemberInfoActivity_MembersInjector implements MembersInjector<SeeBookMemberInfoActivity> {
  private final Provider<SeeBookMemberInfoPresenter> mPresenterProvider;

  public SeeBookMemberInfoActivity_MembersInjector(
      Provider<SeeBookMemberInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SeeBookMemberInfoActivity> create(
      Provider<SeeBookMemberInfoPresenter> mPresenterProvider) {
    return new SeeBookMemberInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SeeBookMemberInfoActivity instance) {
    // A fresh get() per injection means the provider's scope decides whether a recreated activity
    // receives the same presenter instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
