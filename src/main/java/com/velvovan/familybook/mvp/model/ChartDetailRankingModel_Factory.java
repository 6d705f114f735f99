/*
 * Supplies ChartDetailRankingModel instances to the Dagger graph. get() builds the model with the
 * repository manager from one provider and then fills its Gson and Application fields. It fills
 * them through the static setters on ChartDetailRankingModel_MembersInjector, so construction
 * always comes before field injection. create() only wraps the three providers, and newInstance()
 * builds a model with no field injection at all.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChartDetailRankingModel_Factory implements Factory<ChartDetailRankingModel> {
  /**
   * Source of the repository manager passed to the model's constructor.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ChartDetailRankingModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ChartDetailRankingModel get() {
    // Every get() call asks each provider again, so whether the returned objects are shared
    // depends on the providers' own scoping, not on this factory.
    ChartDetailRankingModel instance = new ChartDetailRankingModel(repositoryManagerProvider.get());
    ChartDetailRankingModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ChartDetailRankingModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ChartDetailRankingModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ChartDetailRankingModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor, so mGson and mApplication are not set here and must be injected
   * separately before the model uses them.
   */
  public static ChartDetailRankingModel newInstance(IRepositoryManager repositoryManager) {
    return new ChartDetailRankingModel(repositoryManager);
  }
}
