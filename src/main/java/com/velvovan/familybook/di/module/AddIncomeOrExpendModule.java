/*
 * Maps AddIncomeOrExpendContract.Model onto AddIncomeOrExpendModel, so code asking for the
 * contract type receives that model.
 */
package com.velvovan.familybook.di.module;

import com.velvovan.familybook.mvp.contract.AddIncomeOrExpendContract;
import com.velvovan.familybook.mvp.model.AddIncomeOrExpendModel;

import dagger.Binds;

@dagger.Module
public abstract class AddIncomeOrExpendModule {

  @Binds
  abstract AddIncomeOrExpendContract.Model bindAddIncomeOrExpendModel(AddIncomeOrExpendModel model);
}
