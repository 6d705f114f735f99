/*
 * Maps BudgetDetailExpendContract.Model onto BudgetDetailExpendModel, so code asking for the
 * contract type receives that model.
 */
package com.velvovan.familybook.di.module;

import com.velvovan.familybook.mvp.contract.BudgetDetailExpendContract;
import com.velvovan.familybook.mvp.model.BudgetDetailExpendModel;

import dagger.Binds;

@dagger.Module
public abstract class BudgetDetailExpendModule {

  @Binds
  abstract BudgetDetailExpendContract.Model bindBudgetDetailExpendModel(BudgetDetailExpendModel model);

}
