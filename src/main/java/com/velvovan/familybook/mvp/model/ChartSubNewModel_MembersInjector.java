/*
 * Writes ChartSubNewModel's Gson and Application fields after the object has been built.
 * injectMembers fetches one value from each provider and passes it to the matching static setter.
 * The factory reuses those setters, so both injection paths assign the same fields in the same
 * way.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChartSubNewModel_MembersInjector implements MembersInjector<ChartSubNewModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ChartSubNewModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ChartSubNewModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ChartSubNewModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ChartSubNewModel instance) {
    // The provider is asked again on each injection, so two instances share a value only if the
    // provider returns a shared one.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ChartSubNewModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ChartSubNewModel instance, Application mApplication) {
    // Direct assignment with no null check; the value is cleared again by the model's onDestroy.
    instance.mApplication = mApplication;
  }
}
