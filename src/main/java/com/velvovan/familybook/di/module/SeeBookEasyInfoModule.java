/*
 * Maps SeeBookEasyInfoContract.Model onto SeeBookEasyInfoModel, so code asking for the contract
 * receives that model.
 */
package com.velvovan.familybook.di.module;

import com.velvovan.familybook.mvp.contract.SeeBookEasyInfoContract;
import com.velvovan.familybook.mvp.model.SeeBookEasyInfoModel;

import dagger.Binds;

@dagger.Module
public abstract class SeeBookEasyInfoModule {

  @Binds
  abstract SeeBookEasyInfoContract.Model bindSeeBookEasyInfoModel(SeeBookEasyInfoModel model);
}
