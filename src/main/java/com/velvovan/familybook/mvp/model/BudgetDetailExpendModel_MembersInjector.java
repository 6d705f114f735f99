/*
 * Fills the package-private Gson and Application fields of BudgetDetailExpendModel. injectMembers
 * pulls a value from each provider per call. The static helpers let code that already holds the
 * values, such as the factory, set them without an injector instance.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BudgetDetailExpendModel_MembersInjector implements MembersInjector<BudgetDetailExpendModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BudgetDetailExpendModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BudgetDetailExpendModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new BudgetDetailExpendModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(BudgetDetailExpendModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct field assignment. It depends on the field staying non-private and on this class sharing
   * the model's package.
   */
  public static void injectMGson(BudgetDetailExpendModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(BudgetDetailExpendModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
