/*
 * Writes SeeBookEasyInfoModel's field-injected Gson and Application. injectMembers pulls one value
 * from each provider per call. The static setters serve callers that already hold the values, such
 * as SeeBookEasyInfoModel_Factory.get().
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeeBookEasyInfoModel_MembersInjector implements MembersInjector<SeeBookEasyInfoModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SeeBookEasyInfoModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SeeBookEasyInfoModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SeeBookEasyInfoModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SeeBookEasyInfoModel instance) {
    // Both fields are set on every call, so injecting again overwrites the earlier references.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SeeBookEasyInfoModel instance, Gson mGson) {
    // The assignment compiles because the target field has package access and both classes share a
    // package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(SeeBookEasyInfoModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
