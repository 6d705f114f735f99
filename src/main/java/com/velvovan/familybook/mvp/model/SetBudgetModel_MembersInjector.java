/*
 * Sets the Gson and Application fields of SetBudgetModel from providers. It writes the
 * package-access fields directly, so it has to share the model's package.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetBudgetModel_MembersInjector implements MembersInjector<SetBudgetModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SetBudgetModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SetBudgetModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SetBudgetModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Reads each provider at call time, Gson before Application.
   */
  @Override
  public void injectMembers(SetBudgetModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Static so the factory can inject without building an injector.
   */
  public static void injectMGson(SetBudgetModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SetBudgetModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
