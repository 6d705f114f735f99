/*
 * Supplies ChartSubNewContract.Model by pulling a ChartSubNewModel from its provider on each get()
 * and routing it through ChartSubNewModule.provideChartSubNewModel. The static create() just calls
 * the constructor, while the static provideChartSubNewModel performs the module call and its null
 * check so all callers share that rule.
 */
package com.velvovan.familybook.di.module;

import com.velvovan.familybook.mvp.contract.ChartSubNewContract;
import com.velvovan.familybook.mvp.model.ChartSubNewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for creating instances of {@link ChartSubNewContract.Model}.
 */
public final class ChartSubNewModule_ProvideChartSubNewModelFactory
        implements Factory<ChartSubNewContract.Model> {
    private final ChartSubNewModule module;

    private final Provider<ChartSubNewModel> modelProvider;

    public ChartSubNewModule_ProvideChartSubNewModelFactory(
            ChartSubNewModule module, Provider<ChartSubNewModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

    @Override
    public ChartSubNewContract.Model get() {
    // Any reuse of the model comes from the provider passed in; this class stores nothing between
    // calls.
    return provideChartSubNewModel(module, modelProvider.get());
  }

    public static ChartSubNewModule_ProvideChartSubNewModelFactory create(
            ChartSubNewModule module, Provider<ChartSubNewModel> modelProvider) {
        return new ChartSubNewModule_ProvideChartSubNewModelFactory(module, modelProvider);
  }

    public static ChartSubNewContract.Model provideChartSubNewModel(
            ChartSubNewModule instance, ChartSubNewModel model) {
    // A null from the module raises a NullPointerException with the message below rather than
    // being handed on.
    return Preconditions.checkNotNull(
            instance.provideChartSubNewModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
