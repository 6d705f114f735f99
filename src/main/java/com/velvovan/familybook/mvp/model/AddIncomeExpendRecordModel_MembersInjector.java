/*
 * Fills the Gson and Application fields of an AddIncomeExpendRecordModel that already exists.
 * injectMembers takes one value from each Dagger provider and hands it to the static setters. The
 * factory calls those same setters directly after construction, so both paths set the fields the
 * same way.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddIncomeExpendRecordModel_MembersInjector implements MembersInjector<AddIncomeExpendRecordModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddIncomeExpendRecordModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AddIncomeExpendRecordModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AddIncomeExpendRecordModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Provider values are fetched at injection time, not when this injector is built.
   */
  @Override
  public void injectMembers(AddIncomeExpendRecordModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct field assignment depends on those fields being visible within this package.
   */
  public static void injectMGson(AddIncomeExpendRecordModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(AddIncomeExpendRecordModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
