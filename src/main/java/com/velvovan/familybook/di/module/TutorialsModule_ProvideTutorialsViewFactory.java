/*
 * Supplies TutorialsContract.View by calling TutorialsModule.provideTutorialsView on the module
 * given at construction, through one static method that also rejects a null result.
 */
package com.velvovan.familybook.di.module;

import com.velvovan.familybook.mvp.contract.TutorialsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** A {@link Factory} for creating instances of {@link TutorialsContract.View}. */
public final class TutorialsModule_ProvideTutorialsViewFactory
    implements Factory<TutorialsContract.View> {
  private final TutorialsModule module;

  public TutorialsModule_ProvideTutorialsViewFactory(TutorialsModule module) {
    this.module = module;
  }

  @Override
  public TutorialsContract.View get() {
    return provideTutorialsView(module);
  }

  public static TutorialsModule_ProvideTutorialsViewFactory create(TutorialsModule module) {
    return new TutorialsModule_ProvideTutorialsViewFactory(module);
  }

  public static TutorialsContract.View provideTutorialsView(TutorialsModule instance) {
    // A module built with a null view makes this throw a NullPointerException carrying the message
    // below.
    return Preconditions.checkNotNull(
        instance.provideTutorialsView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
