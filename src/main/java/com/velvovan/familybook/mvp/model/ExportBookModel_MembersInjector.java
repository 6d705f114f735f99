/*
 * Fills ExportBookModel's Gson and Application fields. This happens either through injectMembers
 * with the stored providers or through the static setters that ExportBookModel_Factory calls.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExportBookModel_MembersInjector implements MembersInjector<ExportBookModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ExportBookModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ExportBookModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ExportBookModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Each call asks both providers again and overwrites whatever the fields held before.
   */
  @Override
  public void injectMembers(ExportBookModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * A direct field write that relies on mGson being package-private and on this class sharing the
   * model's package.
   */
  public static void injectMGson(ExportBookModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ExportBookModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
