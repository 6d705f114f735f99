/*
 * Maps SeeIncomeExpendInfoContract.Model onto SeeIncomeExpendInfoModel, so code asking for the
 * contract type receives that model.
 */
package com.velvovan.familybook.di.module;

import com.velvovan.familybook.mvp.contract.SeeIncomeExpendInfoContract;
import com.velvovan.familybook.mvp.model.SeeIncomeExpendInfoModel;

import dagger.Binds;

@dagger.Module
public abstract class SeeIncomeExpendInfoModule {

  @Binds
  abstract SeeIncomeExpendInfoContract.Model bindSeeIncomeExpendInfoModel(SeeIncomeExpendInfoModel model);
}
