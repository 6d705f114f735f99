/*
 * Sets the two field-injected members of EditIncomeExpendRecordModel. This can be done on an
 * existing instance from the stored providers, or directly through static setters that the factory
 * also calls.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditIncomeExpendRecordModel_MembersInjector
    implements MembersInjector<EditIncomeExpendRecordModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public EditIncomeExpendRecordModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<EditIncomeExpendRecordModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new EditIncomeExpendRecordModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Reads each provider once and assigns Gson before Application. A model built with newInstance
   * needs this call to get its fields.
   */
  @Override
  public void injectMembers(EditIncomeExpendRecordModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-private field directly, which works only because this class shares the
   * model's package. Making the field private would break this assignment.
   */
  public static void injectMGson(EditIncomeExpendRecordModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      EditIncomeExpendRecordModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
