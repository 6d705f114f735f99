/*
 * Supplies ChartSubNewContract.View by calling ChartSubNewModule.provideChartSubNewView on the
 * module given at construction, through a static method that also forbids a null result.
 */
package com.velvovan.familybook.di.module;

import com.velvovan.familybook.mvp.contract.ChartSubNewContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for creating instances of {@link ChartSubNewContract.View}.
 */
public final class ChartSubNewModule_ProvideChartSubNewViewFactory
        implements Factory<ChartSubNewContract.View> {
    private final ChartSubNewModule module;

    public ChartSubNewModule_ProvideChartSubNewViewFactory(ChartSubNewModule module) {
    this.module = module;
  }

    @Override
    public ChartSubNewContract.View get() {
    return provideChartSubNewView(module);
  }

    public static ChartSubNewModule_ProvideChartSubNewViewFactory create(ChartSubNewModule module) {
        return new ChartSubNewModule_ProvideChartSubNewViewFactory(module);
  }

    public static ChartSubNewContract.View provideChartSubNewView(ChartSubNewModule instance) {
    // A module built with a null view makes this throw a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
            instance.provideChartSubNewView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
