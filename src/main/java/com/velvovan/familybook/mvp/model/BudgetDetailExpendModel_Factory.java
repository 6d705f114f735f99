/*
 * Factory for BudgetDetailExpendModel. get() constructs the model with the repository manager and
 * then injects the Gson and Application fields through BudgetDetailExpendModel_MembersInjector.
 * The fields can only be set after construction, which fixes that order. A fresh instance is
 * returned on every call, and each provider is queried each time.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BudgetDetailExpendModel_Factory implements Factory<BudgetDetailExpendModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BudgetDetailExpendModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BudgetDetailExpendModel get() {
    BudgetDetailExpendModel instance =
        new BudgetDetailExpendModel(repositoryManagerProvider.get());
    BudgetDetailExpendModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BudgetDetailExpendModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only wraps the three providers in a new factory; no model is created here.
   */
  public static BudgetDetailExpendModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BudgetDetailExpendModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection entirely, so the returned model has null mGson and mApplication.
   */
  public static BudgetDetailExpendModel newInstance(IRepositoryManager repositoryManager) {
    return new BudgetDetailExpendModel(repositoryManager);
  }
}
