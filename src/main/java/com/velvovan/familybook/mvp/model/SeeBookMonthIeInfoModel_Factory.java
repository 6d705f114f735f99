/*
 * Builds SeeBookMonthIeInfoModel instances for Dagger in two steps: construction with the
 * repository manager, then field injection of Gson and Application through
 * SeeBookMonthIeInfoModel_MembersInjector. Each get call asks every provider again and returns a
 * new model, so any sharing comes from the providers or the surrounding scope.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeeBookMonthIeInfoModel_Factory implements Factory<SeeBookMonthIeInfoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SeeBookMonthIeInfoModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Fields are filled only after the constructor returns, so the constructor cannot rely on mGson
   * or mApplication.
   */
  @Override
  public SeeBookMonthIeInfoModel get() {
    SeeBookMonthIeInfoModel instance = new SeeBookMonthIeInfoModel(repositoryManagerProvider.get());
    SeeBookMonthIeInfoModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SeeBookMonthIeInfoModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SeeBookMonthIeInfoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SeeBookMonthIeInfoModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only constructs the model; mGson and mApplication stay null until something injects them.
   */
  public static SeeBookMonthIeInfoModel newInstance(IRepositoryManager repositoryManager) {
    return new SeeBookMonthIeInfoModel(repositoryManager);
  }
}
