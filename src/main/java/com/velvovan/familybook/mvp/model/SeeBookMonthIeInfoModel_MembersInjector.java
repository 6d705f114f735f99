/*
 * Fills the two injected fields of SeeBookMonthIeInfoModel from providers. It writes them
 * directly, which works because the fields have package access and this class sits in the same
 * package.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeeBookMonthIeInfoModel_MembersInjector
    implements MembersInjector<SeeBookMonthIeInfoModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SeeBookMonthIeInfoModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SeeBookMonthIeInfoModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SeeBookMonthIeInfoModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Reads each provider at call time, Gson first and then Application, so every injection gets
   * whatever the providers hand out then.
   */
  @Override
  public void injectMembers(SeeBookMonthIeInfoModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * The static setters let the factory inject an instance it has just built without creating an
   * injector object.
   */
  public static void injectMGson(SeeBookMonthIeInfoModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SeeBookMonthIeInfoModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
