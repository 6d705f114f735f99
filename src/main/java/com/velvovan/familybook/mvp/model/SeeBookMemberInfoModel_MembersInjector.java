/*
 * Assigns SeeBookMemberInfoModel's two field-injected dependencies. injectMembers obtains one
 * value from each provider per call. The static setters let SeeBookMemberInfoModel_Factory.get()
 * assign values it has already fetched, without building an injector object.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeeBookMemberInfoModel_MembersInjector implements MembersInjector<SeeBookMemberInfoModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SeeBookMemberInfoModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SeeBookMemberInfoModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SeeBookMemberInfoModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SeeBookMemberInfoModel instance) {
    // Both fields are overwritten on each call, so repeated injection replaces the earlier
    // references.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SeeBookMemberInfoModel instance, Gson mGson) {
    // A direct write works because the field is package-private and this class is in the same
    // package as the model.
    instance.mGson = mGson;
  }

  public static void injectMApplication(SeeBookMemberInfoModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
