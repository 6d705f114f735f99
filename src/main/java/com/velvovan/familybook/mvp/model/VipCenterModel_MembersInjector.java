/*
 * Fills mGson and mApplication on a VipCenterModel that already exists. injectMembers reads each
 * provider once per call and delegates to the static setters. VipCenterModel_Factory also calls
 * those setters directly after construction, so both paths assign the fields identically.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VipCenterModel_MembersInjector implements MembersInjector<VipCenterModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public VipCenterModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<VipCenterModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new VipCenterModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(VipCenterModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Stores the given value with no null check.
   */
  public static void injectMGson(VipCenterModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(VipCenterModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
