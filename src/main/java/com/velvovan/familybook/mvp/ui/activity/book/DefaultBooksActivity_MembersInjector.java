/*
 * Fills the presenter of DefaultBooksActivity. injectMembers asks the provider for a
 * DefaultBooksPresenter and stores it into the inherited mPresenter field through the base
 * activity's injector. Whether each injection gets a new or a shared presenter depends on the
 * provider's scope.
 */
package com.velvovan.familybook.mvp.ui.activity.book;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velvovan.familybook.mvp.presenter.DefaultBooksPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DefaultBooksActivity_MembersInjector implements MembersInjector<DefaultBooksActivity> {
  private final Provider<DefaultBooksPresenter> mPresenterProvider;

  public DefaultBooksActivity_MembersInjector(Provider<DefaultBooksPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DefaultBooksActivity> create(
      Provider<DefaultBooksPresenter> mPresenterProvider) {
    return new DefaultBooksActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DefaultBooksActivity instance) {
    // Until this runs, mPresenter is null, and initData skips init as a result.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
