/*
 * Creates VideoTutorialsModel instances for Dagger. Each get() call passes a repository manager
 * from its provider to the constructor, then sets mGson and mApplication through
 * VideoTutorialsModel_MembersInjector's static setters, in that order. Every provider is asked
 * again on each call, so instance sharing depends on the providers passed to create().
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoTutorialsModel_Factory implements Factory<VideoTutorialsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public VideoTutorialsModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public VideoTutorialsModel get() {
    // Construction comes before field injection because the setters write into an existing
    // instance.
    VideoTutorialsModel instance = new VideoTutorialsModel(repositoryManagerProvider.get());
    VideoTutorialsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    VideoTutorialsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static VideoTutorialsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new VideoTutorialsModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Bypasses field injection, so the returned model keeps null mGson and mApplication until they
   * are assigned.
   */
  public static VideoTutorialsModel newInstance(IRepositoryManager repositoryManager) {
    return new VideoTutorialsModel(repositoryManager);
  }
}
