/*
 * Fills the Gson and Application fields of a constructed DetailedModel. injectMembers fetches a
 * value from each provider and passes it to the matching static setter. The factory calls those
 * setters directly, so both paths produce the same field state.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailedModel_MembersInjector implements MembersInjector<DetailedModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DetailedModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<DetailedModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new DetailedModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(DetailedModel instance) {
    // The providers are called once per injection, in the same order as in the factory.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(DetailedModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(DetailedModel instance, Application mApplication) {
    // Assigned as given; the model resets it to null in onDestroy.
    instance.mApplication = mApplication;
  }
}
