/*
 * Factory that builds a fully injected AddIncomeOrExpendModel. get() first calls the constructor
 * with the repository manager, then fills the Gson and Application fields through the members
 * injector's static methods. Field injection needs an existing instance, which is why construction
 * comes first. Each get() call makes a new object and asks every provider again.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddIncomeOrExpendModel_Factory implements Factory<AddIncomeOrExpendModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddIncomeOrExpendModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AddIncomeOrExpendModel get() {
    AddIncomeOrExpendModel instance =
        new AddIncomeOrExpendModel(repositoryManagerProvider.get());
    AddIncomeOrExpendModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AddIncomeOrExpendModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor. It only stores the three providers and builds no model
   * yet.
   */
  public static AddIncomeOrExpendModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AddIncomeOrExpendModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model through its constructor alone, with no field injection, so mGson and
   * mApplication stay null until set some other way.
   */
  public static AddIncomeOrExpendModel newInstance(IRepositoryManager repositoryManager) {
    return new AddIncomeOrExpendModel(repositoryManager);
  }
}
