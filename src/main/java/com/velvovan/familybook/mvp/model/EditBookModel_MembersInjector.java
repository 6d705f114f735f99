/*
 * Writes the Gson and Application fields of an EditBookModel after construction. injectMembers
 * gets one value from each provider and passes it to the static setters. The factory uses those
 * same setters right after building the model.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditBookModel_MembersInjector implements MembersInjector<EditBookModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public EditBookModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<EditBookModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new EditBookModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(EditBookModel instance) {
    // Each injection asks the providers again, so sharing depends on how they are scoped.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(EditBookModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(EditBookModel instance, Application mApplication) {
    // Direct assignment with no validation; onDestroy later sets the field back to null.
    instance.mApplication = mApplication;
  }
}
