/*
 * Lets any request for JoinLedgerContract.Model be met with the graph's JoinLedgerModel instance.
 */
package com.velvovan.familybook.di.module;

import com.velvovan.familybook.mvp.contract.JoinLedgerContract;
import com.velvovan.familybook.mvp.model.JoinLedgerModel;

import dagger.Binds;

@dagger.Module
public abstract class JoinLedgerModule {

  @Binds
  abstract JoinLedgerContract.Model bindJoinLedgerModel(JoinLedgerModel model);
}
