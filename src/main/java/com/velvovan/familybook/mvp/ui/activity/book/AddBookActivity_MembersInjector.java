/*
 * Fills the presenter of AddBookActivity. injectMembers asks the provider for an AddBookPresenter
 * and stores it into the activity's inherited mPresenter field through the base activity's
 * injector. The provider's scope decides whether each call yields a fresh presenter or a shared
 * one.
 */
package com.velvovan.familybook.mvp.ui.activity.book;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velvovan.familybook.mvp.presenter.AddBookPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddBookActivity_MembersInjector implements MembersInjector<AddBookActivity> {
  private final Provider<AddBookPresenter> mPresenterProvider;

  public AddBookActivity_MembersInjector(Provider<AddBookPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddBookActivity> create(
      Provider<AddBookPresenter> mPresenterProvider) {
    return new AddBookActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddBookActivity instance) {
    // Until this runs, mPresenter stays null, which is why the activity checks for null before
    // each presenter call.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
