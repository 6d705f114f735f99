/*
 * Supplies DefaultBooksModel instances to the Dagger graph. It builds each one with the repository
 * manager, then sets its Gson and Application fields through DefaultBooksModel_MembersInjector's
 * static setters. create() only holds the three providers, and newInstance() calls the constructor
 * without injecting any fields.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultBooksModel_Factory implements Factory<DefaultBooksModel> {
  /**
   * Only this provider reaches the constructor; the other two feed the field setters.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DefaultBooksModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public DefaultBooksModel get() {
    // Field injection cannot run until the instance exists, so the order of these three steps
    // matters.
    DefaultBooksModel instance = new DefaultBooksModel(repositoryManagerProvider.get());
    DefaultBooksModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    DefaultBooksModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static DefaultBooksModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new DefaultBooksModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The model returned here has null mGson and mApplication until something injects them.
   */
  public static DefaultBooksModel newInstance(IRepositoryManager repositoryManager) {
    return new DefaultBooksModel(repositoryManager);
  }
}
