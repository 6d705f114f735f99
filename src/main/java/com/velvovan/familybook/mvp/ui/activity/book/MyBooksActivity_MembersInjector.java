/*
 * Injects a MyBooksPresenter into a MyBooksActivity by asking the provider for one and storing it
 * through the base activity's injector helper, because the presenter field is declared in
 * BaseActivity.
 */
package com.velvovan.familybook.mvp.ui.activity.book;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velvovan.familybook.mvp.presenter.MyBooksPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyBooksActivity_MembersInjector implements MembersInjector<MyBooksActivity> {
  private final Provider<MyBooksPresenter> mPresenterProvider;

  public MyBooksActivity_MembersInjector(Provider<MyBooksPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyBooksActivity> create(
      Provider<MyBooksPresenter> mPresenterProvider) {
    return new MyBooksActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyBooksActivity instance) {
    // get() runs on every injection; the provider's scope decides whether the instance is shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
