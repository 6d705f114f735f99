/*
 * Assigns JoinLedgerModel's Gson and Application fields, using stored providers in injectMembers
 * or explicit values in the static setters called by JoinLedgerModel_Factory.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JoinLedgerModel_MembersInjector implements MembersInjector<JoinLedgerModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public JoinLedgerModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<JoinLedgerModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new JoinLedgerModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Queries both providers on each call and replaces whatever the fields currently hold.
   */
  @Override
  public void injectMembers(JoinLedgerModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-private field directly, so this relies on the field staying non-private and
   * this class staying in the model's package.
   */
  public static void injectMGson(JoinLedgerModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(JoinLedgerModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
