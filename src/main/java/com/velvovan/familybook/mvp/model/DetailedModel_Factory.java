/*
 * Supplies DetailedModel instances to the Dagger graph. It calls the constructor with the
 * repository manager, then assigns mGson and mApplication through DetailedModel_MembersInjector's
 * static setters. create() stores the providers, and newInstance() skips field injection entirely.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailedModel_Factory implements Factory<DetailedModel> {
  /**
   * The repository manager from this provider is what the model uses to obtain both the Api and
   * DataApiService Retrofit services.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DetailedModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public DetailedModel get() {
    // Construction comes first because the setters below write fields on this instance.
    DetailedModel instance = new DetailedModel(repositoryManagerProvider.get());
    DetailedModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    DetailedModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static DetailedModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new DetailedModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor runs, so the injected fields stay null until set elsewhere.
   */
  public static DetailedModel newInstance(IRepositoryManager repositoryManager) {
    return new DetailedModel(repositoryManager);
  }
}
