/*
 * Maps ChartDetailRankingContract.Model onto ChartDetailRankingModel, so code asking for the
 * contract receives that model.
 */
package com.velvovan.familybook.di.module;

import com.velvovan.familybook.mvp.contract.ChartDetailRankingContract;
import com.velvovan.familybook.mvp.model.ChartDetailRankingModel;

import dagger.Binds;

@dagger.Module
public abstract class ChartDetailRankingModule {

  @Binds
  abstract ChartDetailRankingContract.Model bindChartDetailRankingModel(ChartDetailRankingModel model);
}
