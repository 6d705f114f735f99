/*
 * Sets InviteMemberModel's Gson and Application fields. This is done either from the providers
 * stored here or, through the static setters, from values the factory passes in.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteMemberModel_MembersInjector implements MembersInjector<InviteMemberModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public InviteMemberModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<InviteMemberModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new InviteMemberModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Reads one value from each provider on every call and replaces the current field values.
   */
  @Override
  public void injectMembers(InviteMemberModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct assignment to a package-private field, which works only while this class and the model
   * share a package.
   */
  public static void injectMGson(InviteMemberModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(InviteMemberModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
