/*
 * Produces UserCenterModel instances for Dagger. get() builds the model with a repository manager
 * from its provider, then sets mGson and mApplication through UserCenterModel_MembersInjector's
 * static setters. All three providers are read again on each call, so any sharing of instances
 * comes from the providers handed to create().
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserCenterModel_Factory implements Factory<UserCenterModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public UserCenterModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public UserCenterModel get() {
    // The constructor runs first because the field setters need an existing instance to write
    // into.
    UserCenterModel instance = new UserCenterModel(repositoryManagerProvider.get());
    UserCenterModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    UserCenterModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static UserCenterModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new UserCenterModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only constructs the model, so its mGson and mApplication remain null unless set later.
   */
  public static UserCenterModel newInstance(IRepositoryManager repositoryManager) {
    return new UserCenterModel(repositoryManager);
  }
}
