/*
 * Supplies EditBookModel instances to the Dagger graph. It builds each one with the repository
 * manager, then sets its Gson and Application fields through EditBookModel_MembersInjector's
 * static setters. create() only wraps the providers, and newInstance() returns a model with no
 * field injection.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditBookModel_Factory implements Factory<EditBookModel> {
  /**
   * Feeds the constructor; the model's Retrofit calls all go through this manager.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public EditBookModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public EditBookModel get() {
    // Field injection needs an existing object, so the setters run only after the constructor.
    EditBookModel instance = new EditBookModel(repositoryManagerProvider.get());
    EditBookModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    EditBookModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static EditBookModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new EditBookModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The returned model has no injected Gson or Application until they are set separately.
   */
  public static EditBookModel newInstance(IRepositoryManager repositoryManager) {
    return new EditBookModel(repositoryManager);
  }
}
