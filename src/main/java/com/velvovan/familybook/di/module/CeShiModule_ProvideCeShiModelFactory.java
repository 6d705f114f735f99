/*
 * Supplies CeShiContract.Model by asking its CeShiModel provider for a model on each get() and
 * passing it through CeShiModule.provideCeShiModel. The static create() only wraps the
 * constructor, and the static provideCeShiModel holds the call plus its null check so every path
 * shares them.
 */
package com.velvovan.familybook.di.module;

import com.velvovan.familybook.mvp.contract.CeShiContract;
import com.velvovan.familybook.mvp.model.CeShiModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** A {@link Factory} for creating instances of {@link CeShiContract.Model}. */
public final class CeShiModule_ProvideCeShiModelFactory
    implements Factory<CeShiContract.Model> {
  private final CeShiModule module;

  private final Provider<CeShiModel> modelProvider;

  public CeShiModule_ProvideCeShiModelFactory(
      CeShiModule module, Provider<CeShiModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CeShiContract.Model get() {
    // The provider decides whether this model is new or shared; this class adds no caching.
    return provideCeShiModel(module, modelProvider.get());
  }

  public static CeShiModule_ProvideCeShiModelFactory create(
      CeShiModule module, Provider<CeShiModel> modelProvider) {
    return new CeShiModule_ProvideCeShiModelFactory(module, modelProvider);
  }

  public static CeShiContract.Model provideCeShiModel(CeShiModule instance, CeShiModel model) {
    // A null return from the module throws a NullPointerException with this message instead of
    // reaching the injected field.
    return Preconditions.checkNotNull(
        instance.provideCeShiModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
