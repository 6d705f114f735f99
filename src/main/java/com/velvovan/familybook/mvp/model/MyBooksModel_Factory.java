/*
 * Creates MyBooksModel objects for the dependency graph. get() builds the model through its
 * constructor with the repository manager. It then sets the Gson and Application fields via
 * MyBooksModel_MembersInjector and hands the model back. The factory holds only its three
 * providers and asks each of them again on every get(), so each call yields a separate model.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyBooksModel_Factory implements Factory<MyBooksModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MyBooksModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MyBooksModel get() {
    // Construction has to happen first, since the field setters that follow need an existing
    // instance to write into.
    MyBooksModel instance = newInstance(repositoryManagerProvider.get());
    MyBooksModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MyBooksModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * A static helper that wraps the providers; no model is built until get() is called.
   */
  public static MyBooksModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MyBooksModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The model it returns has no Gson or Application yet; those are filled in by the injector.
   */
  public static MyBooksModel newInstance(IRepositoryManager repositoryManager) {
    return new MyBooksModel(repositoryManager);
  }
}
