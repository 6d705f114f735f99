/*
 * Fills the Gson and Application fields of an AddBookModel that already exists. injectMembers
 * takes one value from each Dagger provider and writes it through the static setters. The factory
 * also uses those setters directly right after construction.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddBookModel_MembersInjector implements MembersInjector<AddBookModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddBookModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AddBookModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AddBookModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Provider values are read at injection time, so each call may receive fresh instances if the
   * providers are not scoped.
   */
  @Override
  public void injectMembers(AddBookModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * The setters assign fields directly, which relies on those fields being visible within this
   * package.
   */
  public static void injectMGson(AddBookModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(AddBookModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
