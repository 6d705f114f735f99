/*
 * Creates SeeBookMonthIncomeExpendInfoModel for Dagger. It first constructs the model with the
 * repository manager, then sets its Gson and Application fields through
 * SeeBookMonthIncomeExpendInfoModel_MembersInjector. Every get call produces a new instance, and
 * it reads each provider anew.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeeBookMonthIncomeExpendInfoModel_Factory implements Factory<SeeBookMonthIncomeExpendInfoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SeeBookMonthIncomeExpendInfoModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Injection follows construction, so both fields are still null while the constructor runs.
   */
  @Override
  public SeeBookMonthIncomeExpendInfoModel get() {
    SeeBookMonthIncomeExpendInfoModel instance = new SeeBookMonthIncomeExpendInfoModel(repositoryManagerProvider.get());
    SeeBookMonthIncomeExpendInfoModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SeeBookMonthIncomeExpendInfoModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static entry point that only wraps the three providers; no model is built until get is called.
   */
  public static SeeBookMonthIncomeExpendInfoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SeeBookMonthIncomeExpendInfoModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructs without field injection, leaving mGson and mApplication null.
   */
  public static SeeBookMonthIncomeExpendInfoModel newInstance(IRepositoryManager repositoryManager) {
    return new SeeBookMonthIncomeExpendInfoModel(repositoryManager);
  }
}
