/*
 * Fills the two injected fields, mGson and mApplication, on a StartPageModel that already exists.
 * injectMembers reads each provider once per call and passes the values to the static setters.
 * StartPageModel_Factory calls those same setters directly, so both paths assign the fields in the
 * same way.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartPageModel_MembersInjector implements MembersInjector<StartPageModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StartPageModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StartPageModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new StartPageModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(StartPageModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * A plain field assignment with no null check, so a null value is stored as it is.
   */
  public static void injectMGson(StartPageModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(StartPageModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
