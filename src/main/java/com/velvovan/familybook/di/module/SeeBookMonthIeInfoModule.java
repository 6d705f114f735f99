/*
 * Maps SeeBookMonthIeInfoContract.Model onto SeeBookMonthIeInfoModel, so code asking for the
 * contract receives that model.
 */
package com.velvovan.familybook.di.module;

import com.velvovan.familybook.mvp.contract.SeeBookMonthIeInfoContract;
import com.velvovan.familybook.mvp.model.SeeBookMonthIeInfoModel;

import dagger.Binds;

@dagger.Module
public abstract class SeeBookMonthIeInfoModule {

  @Binds
  abstract SeeBookMonthIeInfoContract.Model bindSeeBookMonthIeInfoModel(SeeBookMonthIeInfoModel model);
}
