/*
 * Creates InviteMemberModel objects for the injection graph. The repository manager is given to
 * the constructor, and the Gson and Application values are then written into the new model with
 * the static setters of InviteMemberModel_MembersInjector. Nothing is reused between calls, so
 * every get() returns a separate model and queries all three providers.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InviteMemberModel_Factory implements Factory<InviteMemberModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public InviteMemberModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * The object is constructed before either field is written, since the setters need an instance
   * to assign into.
   */
  @Override
  public InviteMemberModel get() {
    InviteMemberModel instance = new InviteMemberModel(repositoryManagerProvider.get());
    InviteMemberModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    InviteMemberModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static InviteMemberModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new InviteMemberModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Calls the constructor alone, leaving both injected fields null.
   */
  public static InviteMemberModel newInstance(IRepositoryManager repositoryManager) {
    return new InviteMemberModel(repositoryManager);
  }
}
