/*
 * Sets the Gson and Application fields of SeeBookMonthIncomeExpendInfoModel from providers. It
 * assigns the package-access fields directly, so it must stay in the model's package.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeeBookMonthIncomeExpendInfoModel_MembersInjector
    implements MembersInjector<SeeBookMonthIncomeExpendInfoModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SeeBookMonthIncomeExpendInfoModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SeeBookMonthIncomeExpendInfoModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SeeBookMonthIncomeExpendInfoModel_MembersInjector(
        mGsonProvider, mApplicationProvider);
  }

  /**
   * Pulls a fresh value from each provider on every call, Gson before Application.
   */
  @Override
  public void injectMembers(SeeBookMonthIncomeExpendInfoModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Static so the factory can inject a model it has just built without making an injector object.
   */
  public static void injectMGson(SeeBookMonthIncomeExpendInfoModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      SeeBookMonthIncomeExpendInfoModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
