/*
 * Fills MyBooksModel's field-injected Gson and Application. injectMembers takes one value from
 * each stored provider per call. The static setters let MyBooksModel_Factory.get() assign values
 * it has already fetched, without creating an injector.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyBooksModel_MembersInjector implements MembersInjector<MyBooksModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MyBooksModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MyBooksModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MyBooksModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MyBooksModel instance) {
    // Both fields are written on every call, so calling it again replaces earlier values.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(MyBooksModel instance, Gson mGson) {
    // Direct field assignment works because mGson is package-private and this class sits in the
    // same package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(MyBooksModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
