/*
 * Builds StartPageModel instances for Dagger. Each get() call takes a repository manager from its
 * provider, passes it to the constructor, and then sets the Gson and Application fields through
 * the static setters of StartPageModel_MembersInjector. Every provider is asked again on each
 * call, so whether instances are shared depends only on the providers given to create().
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartPageModel_Factory implements Factory<StartPageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StartPageModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StartPageModel get() {
    // The model must exist before its fields can be set, so constructor injection comes first and
    // the two field assignments follow.
    StartPageModel instance = new StartPageModel(repositoryManagerProvider.get());
    StartPageModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StartPageModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static StartPageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StartPageModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only runs the constructor, so mGson and mApplication stay null on the result unless something
   * sets them afterwards.
   */
  public static StartPageModel newInstance(IRepositoryManager repositoryManager) {
    return new StartPageModel(repositoryManager);
  }
}
