/*
 * Maps SeeBookMonthIncomeExpendInfoContract.Model onto SeeBookMonthIncomeExpendInfoModel, so code
 * asking for the contract type receives that model.
 */
package com.velvovan.familybook.di.module;

import com.velvovan.familybook.mvp.contract.SeeBookMonthIncomeExpendInfoContract;
import com.velvovan.familybook.mvp.model.SeeBookMonthIncomeExpendInfoModel;

import dagger.Binds;

@dagger.Module
public abstract class SeeBookMonthIncomeExpendInfoModule {

  @Binds
  abstract SeeBookMonthIncomeExpendInfoContract.Model bindSeeBookMonthIncomeExpendInfoModel(SeeBookMonthIncomeExpendInfoModel model);
}
