/*
 * Builds AddBookModel objects for Dagger. get() constructs the model with a repository manager
 * from its provider, then sets mGson and mApplication through AddBookModel_MembersInjector, so a
 * model from get() is fully set up. The factory caches nothing, so every get() call asks all three
 * providers again.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddBookModel_Factory implements Factory<AddBookModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddBookModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AddBookModel get() {
    // Construction must come before field injection, since the setters need the instance to exist.
    AddBookModel instance = new AddBookModel(repositoryManagerProvider.get());
    AddBookModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AddBookModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * create only stores the providers; none is queried until get() runs.
   */
  public static AddBookModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AddBookModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * newInstance skips field injection, so mGson and mApplication stay null until set separately.
   */
  public static AddBookModel newInstance(IRepositoryManager repositoryManager) {
    return new AddBookModel(repositoryManager);
  }
}
