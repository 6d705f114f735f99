/*
 * Maps AddIncomeExpendRecordContract.Model onto AddIncomeExpendRecordModel, so code asking for the
 * contract type receives that model.
 */
package com.velvovan.familybook.di.module;

import com.velvovan.familybook.mvp.contract.AddIncomeExpendRecordContract;
import com.velvovan.familybook.mvp.model.AddIncomeExpendRecordModel;

import dagger.Binds;

@dagger.Module
public abstract class AddIncomeExpendRecordModule {

  @Binds
  abstract AddIncomeExpendRecordContract.Model bindAddIncomeExpendRecordModel(AddIncomeExpendRecordModel model);
}
