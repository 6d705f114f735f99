/*
 * Creates SeeBookMemberInfoModel objects for the dependency graph. get() first builds the model
 * through its constructor with the repository manager. It then sets the Gson and Application
 * fields through SeeBookMemberInfoModel_MembersInjector before returning it. The factory keeps
 * only its providers and asks each one again on every get(), so no two calls share a model.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeeBookMemberInfoModel_Factory implements Factory<SeeBookMemberInfoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SeeBookMemberInfoModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SeeBookMemberInfoModel get() {
    // The instance has to exist before the field setters below can write into it.
    SeeBookMemberInfoModel instance = newInstance(repositoryManagerProvider.get());
    SeeBookMemberInfoModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SeeBookMemberInfoModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * A static helper that stores the providers; no model exists until get() is called.
   */
  public static SeeBookMemberInfoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SeeBookMemberInfoModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The returned model still needs its Gson and Application injected separately.
   */
  public static SeeBookMemberInfoModel newInstance(IRepositoryManager repositoryManager) {
    return new SeeBookMemberInfoModel(repositoryManager);
  }
}
