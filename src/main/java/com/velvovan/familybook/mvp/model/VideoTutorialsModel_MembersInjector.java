/*
 * Assigns the two injected fields of an already constructed VideoTutorialsModel. injectMembers
 * takes one value from each provider and passes it to the matching static setter.
 * VideoTutorialsModel_Factory calls those same setters right after construction, so both routes
 * leave the fields set in the same way.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoTutorialsModel_MembersInjector
    implements MembersInjector<VideoTutorialsModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public VideoTutorialsModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<VideoTutorialsModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new VideoTutorialsModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(VideoTutorialsModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * A direct field write with no validation, so a null argument is stored as null.
   */
  public static void injectMGson(VideoTutorialsModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(VideoTutorialsModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
