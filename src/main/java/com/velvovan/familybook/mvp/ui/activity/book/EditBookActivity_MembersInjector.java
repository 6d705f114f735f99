/*
 * Fills the presenter of EditBookActivity. injectMembers takes an EditBookPresenter from the
 * provider and stores it into the activity's inherited mPresenter field through the base
 * activity's injector. The provider's scope decides whether repeated injections share one
 * presenter.
 */
package com.velvovan.familybook.mvp.ui.activity.book;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velvovan.familybook.mvp.presenter.EditBookPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditBookActivity_MembersInjector implements MembersInjector<EditBookActivity> {
  private final Provider<EditBookPresenter> mPresenterProvider;

  public EditBookActivity_MembersInjector(Provider<EditBookPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditBookActivity> create(
      Provider<EditBookPresenter> mPresenterProvider) {
    return new EditBookActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditBookActivity instance) {
    // Until this call, mPresenter is null, and the activity's guards make every presenter action a
    // no-op.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
