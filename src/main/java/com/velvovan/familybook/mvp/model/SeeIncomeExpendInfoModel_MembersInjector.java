/*
 * Sets the Gson and Application fields of SeeIncomeExpendInfoModel from providers. It assigns the
 * package-access fields directly, which ties it to the model's package.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeeIncomeExpendInfoModel_MembersInjector
    implements MembersInjector<SeeIncomeExpendInfoModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SeeIncomeExpendInfoModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SeeIncomeExpendInfoModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SeeIncomeExpendInfoModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Each call reads both providers anew, Gson first.
   */
  @Override
  public void injectMembers(SeeIncomeExpendInfoModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Static so the factory can inject a freshly built model without an injector object.
   */
  public static void injectMGson(SeeIncomeExpendInfoModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SeeIncomeExpendInfoModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
