/*
 * Supplies TutorialsContract.Model by asking its TutorialsModel provider for a model on each get()
 * and passing it through TutorialsModule.provideTutorialsModel. The static create() only wraps the
 * constructor; the static provideTutorialsModel holds the module call and its null check so every
 * path shares them.
 */
package com.velvovan.familybook.di.module;

import com.velvovan.familybook.mvp.contract.TutorialsContract;
import com.velvovan.familybook.mvp.model.TutorialsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** A {@link Factory} for creating instances of {@link TutorialsContract.Model}. */
public final class TutorialsModule_ProvideTutorialsModelFactory
    implements Factory<TutorialsContract.Model> {
  private final TutorialsModule module;

  private final Provider<TutorialsModel> modelProvider;

  public TutorialsModule_ProvideTutorialsModelFactory(
      TutorialsModule module, Provider<TutorialsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TutorialsContract.Model get() {
    // Whether this model is new or shared depends on the provider handed in; nothing is cached
    // here.
    return provideTutorialsModel(module, modelProvider.get());
  }

  public static TutorialsModule_ProvideTutorialsModelFactory create(
      TutorialsModule module, Provider<TutorialsModel> modelProvider) {
    return new TutorialsModule_ProvideTutorialsModelFactory(module, modelProvider);
  }

  public static TutorialsContract.Model provideTutorialsModel(
      TutorialsModule instance, TutorialsModel model) {
    // A null returned by the module throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideTutorialsModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
