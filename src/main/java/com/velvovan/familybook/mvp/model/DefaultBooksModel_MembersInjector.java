/*
 * Sets the injected fields of a DefaultBooksModel that already exists. injectMembers asks each of
 * the two providers for a value and routes it through the static setters. The factory calls those
 * same setters straight after construction.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DefaultBooksModel_MembersInjector implements MembersInjector<DefaultBooksModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DefaultBooksModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<DefaultBooksModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new DefaultBooksModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(DefaultBooksModel instance) {
    // Each call draws new values from the providers rather than reusing earlier ones.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(DefaultBooksModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(DefaultBooksModel instance, Application mApplication) {
    // Overwrites whatever value was there before, with no check for null.
    instance.mApplication = mApplication;
  }
}
