/*
 * Supplies ExportBookModel objects. get() constructs one with the repository manager, then fills
 * its Gson and Application fields from their providers through ExportBookModel_MembersInjector.
 * The factory holds no instance, so every get() returns a separate model.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExportBookModel_Factory implements Factory<ExportBookModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ExportBookModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Constructor injection precedes field injection because the setters need an existing object to
   * write into.
   */
  @Override
  public ExportBookModel get() {
    ExportBookModel instance = new ExportBookModel(repositoryManagerProvider.get());
    ExportBookModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ExportBookModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ExportBookModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ExportBookModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor runs here, so both injected fields remain null until something sets them.
   */
  public static ExportBookModel newInstance(IRepositoryManager repositoryManager) {
    return new ExportBookModel(repositoryManager);
  }
}
