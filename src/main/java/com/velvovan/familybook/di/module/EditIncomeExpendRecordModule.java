/*
 * Maps EditIncomeExpendRecordContract.Model onto EditIncomeExpendRecordModel, so code asking for
 * the contract type receives that model.
 */
package com.velvovan.familybook.di.module;

import com.velvovan.familybook.mvp.contract.EditIncomeExpendRecordContract;
import com.velvovan.familybook.mvp.model.EditIncomeExpendRecordModel;

import dagger.Binds;

@dagger.Module
public abstract class EditIncomeExpendRecordModule {

  @Binds
  abstract EditIncomeExpendRecordContract.Model bindEditIncomeExpendRecordModel(EditIncomeExpendRecordModel model);

}
