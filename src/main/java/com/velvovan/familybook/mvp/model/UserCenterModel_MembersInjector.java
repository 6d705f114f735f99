/*
 * Sets the Gson and Application fields on a UserCenterModel that has already been built.
 * injectMembers reads each provider once and hands the values to the static setters, which
 * UserCenterModel_Factory also calls directly after construction. Both paths therefore assign the
 * fields in the same way.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserCenterModel_MembersInjector implements MembersInjector<UserCenterModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public UserCenterModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<UserCenterModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new UserCenterModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(UserCenterModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Stores the argument as it is, without a null check.
   */
  public static void injectMGson(UserCenterModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(UserCenterModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
