/*
 * Dagger factory for the Model binding of VideoTutorialsModule. Each get() asks modelProvider for
 * a VideoTutorialsModel, passes it through the module's provide method and rejects a null result.
 * The static create and provideVideoTutorialsModel methods let a component build this factory or
 * call the binding directly without one.
 */
package com.velvovan.familybook.di.module;

import com.velvovan.familybook.mvp.contract.VideoTutorialsContract;
import com.velvovan.familybook.mvp.model.VideoTutorialsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoTutorialsModule_ProvideVideoTutorialsModelFactory implements Factory<VideoTutorialsContract.Model> {
  private final VideoTutorialsModule module;

  private final Provider<VideoTutorialsModel> modelProvider;

  public VideoTutorialsModule_ProvideVideoTutorialsModelFactory(VideoTutorialsModule module,
      Provider<VideoTutorialsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public VideoTutorialsContract.Model get() {
    return provideVideoTutorialsModel(module, modelProvider.get());
  }

  public static VideoTutorialsModule_ProvideVideoTutorialsModelFactory create(
      VideoTutorialsModule module, Provider<VideoTutorialsModel> modelProvider) {
    return new VideoTutorialsModule_ProvideVideoTutorialsModelFactory(module, modelProvider);
  }

  public static VideoTutorialsContract.Model provideVideoTutorialsModel(
      VideoTutorialsModule instance, VideoTutorialsModel model) {
    // Preconditions.checkNotNull throws NullPointerException with this message when the module
    // method returns null, so a caller gets a non-null Model or an exception.
    return Preconditions.checkNotNull(instance.provideVideoTutorialsModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
