/*
 * Factory for BudgetModel. get() builds the model from the repository manager provider, then sets
 * its Gson and Application fields via BudgetModel_MembersInjector. Construction must come before
 * field injection. Each call yields a new model built from fresh provider values.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BudgetModel_Factory implements Factory<BudgetModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BudgetModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BudgetModel get() {
    BudgetModel instance = new BudgetModel(repositoryManagerProvider.get());
    BudgetModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BudgetModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Stores the providers in a new factory without building a model.
   */
  public static BudgetModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BudgetModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor-only creation: the injected fields are left null.
   */
  public static BudgetModel newInstance(IRepositoryManager repositoryManager) {
    return new BudgetModel(repositoryManager);
  }
}
