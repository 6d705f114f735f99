/*
 * Lets any request for SetBudgetContract.Model be met with the graph's SetBudgetModel instance.
 */
package com.velvovan.familybook.di.module;

import com.velvovan.familybook.mvp.contract.SetBudgetContract;
import com.velvovan.familybook.mvp.model.SetBudgetModel;

import dagger.Binds;

@dagger.Module
public abstract class SetBudgetModule {

  @Binds
  abstract SetBudgetContract.Model bindSetBudgetModel(SetBudgetModel model);
}
