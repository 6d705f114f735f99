/*
 * Sets the two @Inject fields of AddIncomeOrExpendModel from their providers. injectMembers reads
 * both providers on every call and assigns the results. The static inject methods let the factory
 * fill the fields without creating an injector object.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddIncomeOrExpendModel_MembersInjector implements MembersInjector<AddIncomeOrExpendModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddIncomeOrExpendModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AddIncomeOrExpendModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AddIncomeOrExpendModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AddIncomeOrExpendModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the field directly. This works only while mGson is not private and this class stays in
   * the model's package.
   */
  public static void injectMGson(AddIncomeOrExpendModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(AddIncomeOrExpendModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
