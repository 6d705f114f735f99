/*
 * Builds VipCenterModel instances for Dagger. get() constructs the model with a repository manager
 * taken from its provider, then sets mGson and mApplication through
 * VipCenterModel_MembersInjector's static setters. All three providers are read on every call, so
 * whether instances are reused depends on the providers given to create().
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VipCenterModel_Factory implements Factory<VipCenterModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public VipCenterModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public VipCenterModel get() {
    // The model must be constructed before the following setter calls can write its fields.
    VipCenterModel instance = new VipCenterModel(repositoryManagerProvider.get());
    VipCenterModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    VipCenterModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static VipCenterModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new VipCenterModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Performs construction only, so mGson and mApplication stay null unless assigned afterwards.
   */
  public static VipCenterModel newInstance(IRepositoryManager repositoryManager) {
    return new VipCenterModel(repositoryManager);
  }
}
