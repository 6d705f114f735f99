/*
 * Builds EditIncomeExpendRecordModel objects from three providers. The repository manager goes to
 * the constructor, and Gson and Application are set afterwards through the members injector's
 * static setters. The factory caches nothing, so each get() makes a new model and asks every
 * provider once. create() and the public constructor are equivalent ways to obtain the factory.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditIncomeExpendRecordModel_Factory implements Factory<EditIncomeExpendRecordModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public EditIncomeExpendRecordModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * The instance must exist before its fields can be assigned, so the constructor runs first and
   * the two field writes follow.
   */
  @Override
  public EditIncomeExpendRecordModel get() {
    EditIncomeExpendRecordModel instance =
        new EditIncomeExpendRecordModel(repositoryManagerProvider.get());
    EditIncomeExpendRecordModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    EditIncomeExpendRecordModel_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    return instance;
  }

  public static EditIncomeExpendRecordModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new EditIncomeExpendRecordModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor, so mGson and mApplication stay null until they are set through the
   * members injector.
   */
  public static EditIncomeExpendRecordModel newInstance(IRepositoryManager repositoryManager) {
    return new EditIncomeExpendRecordModel(repositoryManager);
  }
}
