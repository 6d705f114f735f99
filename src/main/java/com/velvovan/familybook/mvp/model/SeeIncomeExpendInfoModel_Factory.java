/*
 * Creates SeeIncomeExpendInfoModel for Dagger. It constructs the model with the repository
 * manager, then injects Gson and Application through SeeIncomeExpendInfoModel_MembersInjector.
 * Each get call returns a new model and reads each provider again.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeeIncomeExpendInfoModel_Factory implements Factory<SeeIncomeExpendInfoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SeeIncomeExpendInfoModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * The two fields are set only after construction, so the constructor must not use them.
   */
  @Override
  public SeeIncomeExpendInfoModel get() {
    SeeIncomeExpendInfoModel instance = new SeeIncomeExpendInfoModel(repositoryManagerProvider.get());
    SeeIncomeExpendInfoModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SeeIncomeExpendInfoModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; building happens later in get.
   */
  public static SeeIncomeExpendInfoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SeeIncomeExpendInfoModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so the returned model has mGson and mApplication still null.
   */
  public static SeeIncomeExpendInfoModel newInstance(IRepositoryManager repositoryManager) {
    return new SeeIncomeExpendInfoModel(repositoryManager);
  }
}
