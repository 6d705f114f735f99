/*
 * Supplies CeShiContract.View by calling CeShiModule.provideCeShiView on the module given at
 * construction, through one static method that also enforces a non-null result.
 */
package com.velvovan.familybook.di.module;

import com.velvovan.familybook.mvp.contract.CeShiContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** A {@link Factory} for creating instances of {@link CeShiContract.View}. */
public final class CeShiModule_ProvideCeShiViewFactory
    implements Factory<CeShiContract.View> {
  private final CeShiModule module;

  public CeShiModule_ProvideCeShiViewFactory(CeShiModule module) {
    this.module = module;
  }

  @Override
  public CeShiContract.View get() {
    return provideCeShiView(module);
  }

  public static CeShiModule_ProvideCeShiViewFactory create(CeShiModule module) {
    return new CeShiModule_ProvideCeShiViewFactory(module);
  }

  /**
   * If the module was built with a null view, this throws a NullPointerException carrying the
   * message below.
   */
  public static CeShiContract.View provideCeShiView(CeShiModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCeShiView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
