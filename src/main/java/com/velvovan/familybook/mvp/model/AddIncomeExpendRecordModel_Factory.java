/*
 * Builds AddIncomeExpendRecordModel objects for Dagger. get() constructs the model with a
 * repository manager from its provider, then sets mGson and mApplication through
 * AddIncomeExpendRecordModel_MembersInjector, so every model from get() is fully set up. Nothing
 * is cached: each get() call asks all three providers again.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddIncomeExpendRecordModel_Factory implements Factory<AddIncomeExpendRecordModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddIncomeExpendRecordModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AddIncomeExpendRecordModel get() {
    // The constructor runs first because the static field setters need an existing instance.
    AddIncomeExpendRecordModel instance = new AddIncomeExpendRecordModel(repositoryManagerProvider.get());
    AddIncomeExpendRecordModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AddIncomeExpendRecordModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * create only wraps the providers; none is called until get() runs.
   */
  public static AddIncomeExpendRecordModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AddIncomeExpendRecordModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * newInstance only runs the constructor, leaving mGson and mApplication null until someone
   * injects them.
   */
  public static AddIncomeExpendRecordModel newInstance(IRepositoryManager repositoryManager) {
    return new AddIncomeExpendRecordModel(repositoryManager);
  }
}
