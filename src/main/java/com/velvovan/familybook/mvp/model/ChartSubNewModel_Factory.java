/*
 * Supplies ChartSubNewModel instances to the Dagger graph. It calls the constructor with the
 * repository manager, then sets mGson and mApplication through ChartSubNewModel_MembersInjector's
 * static setters. create() stores the three providers, and newInstance() runs only the constructor
 * with no field injection.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChartSubNewModel_Factory implements Factory<ChartSubNewModel> {
  /**
   * Feeds the constructor argument, which the model's base class keeps for obtaining Retrofit
   * services.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ChartSubNewModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ChartSubNewModel get() {
    // The model must exist before its fields can be set, so construction comes first and the two
    // setters follow.
    ChartSubNewModel instance = new ChartSubNewModel(repositoryManagerProvider.get());
    ChartSubNewModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ChartSubNewModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ChartSubNewModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ChartSubNewModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Leaves both injected fields unset, so the caller has to fill them before any method needs
   * them.
   */
  public static ChartSubNewModel newInstance(IRepositoryManager repositoryManager) {
    return new ChartSubNewModel(repositoryManager);
  }
}
