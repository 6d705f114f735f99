/*
 * Assigns the Gson and Application fields of an already constructed TutorialsModel. injectMembers
 * pulls one value from each provider and delegates to the static setters. TutorialsModel_Factory
 * also calls those setters directly after construction, so both routes set the fields identically.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TutorialsModel_MembersInjector implements MembersInjector<TutorialsModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TutorialsModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<TutorialsModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new TutorialsModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(TutorialsModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * A direct assignment with no check, so a null argument leaves the field null.
   */
  public static void injectMGson(TutorialsModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(TutorialsModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
