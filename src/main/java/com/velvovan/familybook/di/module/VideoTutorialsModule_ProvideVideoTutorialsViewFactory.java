/*
 * Dagger factory for the View binding of VideoTutorialsModule: each get() returns the View given
 * to the module's constructor, through the static helper below.
 */
package com.velvovan.familybook.di.module;

import com.velvovan.familybook.mvp.contract.VideoTutorialsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoTutorialsModule_ProvideVideoTutorialsViewFactory implements Factory<VideoTutorialsContract.View> {
  private final VideoTutorialsModule module;

  public VideoTutorialsModule_ProvideVideoTutorialsViewFactory(VideoTutorialsModule module) {
    this.module = module;
  }

  @Override
  public VideoTutorialsContract.View get() {
    return provideVideoTutorialsView(module);
  }

  public static VideoTutorialsModule_ProvideVideoTutorialsViewFactory create(
      VideoTutorialsModule module) {
    return new VideoTutorialsModule_ProvideVideoTutorialsViewFactory(module);
  }

  public static VideoTutorialsContract.View provideVideoTutorialsView(VideoTutorialsModule instance) {
    // A module built with a null View fails here with NullPointerException when the View is
    // injected, not later when it is used.
    return Preconditions.checkNotNull(instance.provideVideoTutorialsView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
