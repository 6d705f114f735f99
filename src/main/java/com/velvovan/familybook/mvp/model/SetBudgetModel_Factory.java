/*
 * Creates SetBudgetModel for Dagger. It constructs the model with the repository manager, then
 * sets Gson and Application through SetBudgetModel_MembersInjector. Every get call yields a new
 * instance built from fresh provider values.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetBudgetModel_Factory implements Factory<SetBudgetModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SetBudgetModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Construction comes before injection, so the fields are null inside the constructor.
   */
  @Override
  public SetBudgetModel get() {
    SetBudgetModel instance = new SetBudgetModel(repositoryManagerProvider.get());
    SetBudgetModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SetBudgetModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Wraps the providers only; no model exists until get runs.
   */
  public static SetBudgetModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SetBudgetModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructs without injecting, leaving both fields null.
   */
  public static SetBudgetModel newInstance(IRepositoryManager repositoryManager) {
    return new SetBudgetModel(repositoryManager);
  }
}
