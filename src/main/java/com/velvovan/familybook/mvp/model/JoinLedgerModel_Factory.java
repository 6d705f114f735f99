/*
 * Creates JoinLedgerModel objects. Each get() constructs a new model with the repository manager
 * from its provider. It then sets Gson and Application through JoinLedgerModel_MembersInjector's
 * static setters. create() wraps the constructor, and newInstance() builds a model without any
 * field injection.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JoinLedgerModel_Factory implements Factory<JoinLedgerModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public JoinLedgerModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Fields are set only after construction, because the setters write into the finished instance.
   */
  @Override
  public JoinLedgerModel get() {
    JoinLedgerModel instance = new JoinLedgerModel(repositoryManagerProvider.get());
    JoinLedgerModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    JoinLedgerModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static JoinLedgerModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new JoinLedgerModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor runs, so mGson and mApplication stay null here.
   */
  public static JoinLedgerModel newInstance(IRepositoryManager repositoryManager) {
    return new JoinLedgerModel(repositoryManager);
  }
}
