/*
 * Creates TutorialsModel instances for Dagger. get() first builds the model with a repository
 * manager taken from its provider, then sets mGson and mApplication through
 * TutorialsModel_MembersInjector's static setters, in that order. All three providers are read on
 * every call, so sharing of instances is decided by the providers passed to create().
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TutorialsModel_Factory implements Factory<TutorialsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TutorialsModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public TutorialsModel get() {
    // The instance has to exist before field injection, which is why the constructor call comes
    // before the two setter calls.
    TutorialsModel instance = new TutorialsModel(repositoryManagerProvider.get());
    TutorialsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    TutorialsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static TutorialsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new TutorialsModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so the returned model has null mGson and mApplication until they are
   * assigned.
   */
  public static TutorialsModel newInstance(IRepositoryManager repositoryManager) {
    return new TutorialsModel(repositoryManager);
  }
}
