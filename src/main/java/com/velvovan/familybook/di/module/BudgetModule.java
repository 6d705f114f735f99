/*
 * Lets any request for BudgetContract.Model be met with the graph's BudgetModel instance.
 */
package com.velvovan.familybook.di.module;

import com.velvovan.familybook.mvp.contract.BudgetContract;
import com.velvovan.familybook.mvp.model.BudgetModel;

import dagger.Binds;

@dagger.Module
public abstract class BudgetModule {

  @Binds
  abstract BudgetContract.Model bindBudgetModel(BudgetModel model);
}
