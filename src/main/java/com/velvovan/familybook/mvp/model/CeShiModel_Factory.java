/*
 * Factory for CeShiModel. get() creates the model with the repository manager and then injects
 * Gson and Application through CeShiModel_MembersInjector. Injection follows construction because
 * the fields belong to the new instance. Every call returns a separate model.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CeShiModel_Factory implements Factory<CeShiModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CeShiModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CeShiModel get() {
    CeShiModel instance = new CeShiModel(repositoryManagerProvider.get());
    CeShiModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CeShiModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Returns a new factory holding the given providers; nothing else is built.
   */
  public static CeShiModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CeShiModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Creates the model without field injection, leaving mGson and mApplication null.
   */
  public static CeShiModel newInstance(IRepositoryManager repositoryManager) {
    return new CeShiModel(repositoryManager);
  }
}
