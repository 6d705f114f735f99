/*
 * Sets an ExportBookActivity's presenter from a provider, storing it through the base activity's
 * injector helper because the field is declared in BaseActivity. The constructor and create build
 * the same injector.
 */
package com.velvovan.familybook.mvp.ui.activity.book;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velvovan.familybook.mvp.presenter.ExportBookPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExportBookActivity_MembersInjector implements MembersInjector<ExportBookActivity> {
  private final Provider<ExportBookPresenter> mPresenterProvider;

  public ExportBookActivity_MembersInjector(Provider<ExportBookPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExportBookActivity> create(
      Provider<ExportBookPresenter> mPresenterProvider) {
    return new ExportBookActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExportBookActivity instance) {
    // get() is called on every injection; whether that yields a new presenter depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
