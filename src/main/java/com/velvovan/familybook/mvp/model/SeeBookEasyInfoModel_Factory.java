/*
 * Builds SeeBookEasyInfoModel objects from providers for the repository manager, Gson and
 * Application. get() calls the constructor with the repository manager. It then injects the two
 * fields through SeeBookEasyInfoModel_MembersInjector, so the model is complete when returned.
 * Each get() asks every provider again and returns a new model, since the factory keeps none.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeeBookEasyInfoModel_Factory implements Factory<SeeBookEasyInfoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SeeBookEasyInfoModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SeeBookEasyInfoModel get() {
    // The constructor runs first because the field setters below need the instance it creates.
    SeeBookEasyInfoModel instance = newInstance(repositoryManagerProvider.get());
    SeeBookEasyInfoModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SeeBookEasyInfoModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only captures the providers; nothing is built until get() runs.
   */
  public static SeeBookEasyInfoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SeeBookEasyInfoModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model without its Gson or Application; the caller must inject those afterwards.
   */
  public static SeeBookEasyInfoModel newInstance(IRepositoryManager repositoryManager) {
    return new SeeBookEasyInfoModel(repositoryManager);
  }
}
