/*
 * Writes the two injected fields of an already constructed ChartDetailRankingModel. injectMembers
 * pulls one value from each provider and hands it to the static setters. The factory calls the
 * same setters directly right after construction. The setters assign the fields directly, so those
 * fields must stay visible to this package.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChartDetailRankingModel_MembersInjector implements MembersInjector<ChartDetailRankingModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ChartDetailRankingModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ChartDetailRankingModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ChartDetailRankingModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ChartDetailRankingModel instance) {
    // Gson is set before Application, and each value comes from a fresh provider call rather than
    // a cached copy.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ChartDetailRankingModel instance, Gson mGson) {
    // Plain field assignment with no check, so a null from the provider is stored as is.
    instance.mGson = mGson;
  }

  public static void injectMApplication(ChartDetailRankingModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
