/*
 * Maps SeeBookMemberInfoContract.Model onto SeeBookMemberInfoModel, so code asking for the
 * contract receives that model.
 */
package com.velvovan.familybook.di.module;

import com.velvovan.familybook.mvp.contract.SeeBookMemberInfoContract;
import com.velvovan.familybook.mvp.model.SeeBookMemberInfoModel;

import dagger.Binds;

@dagger.Module
public abstract class SeeBookMemberInfoModule {

  @Binds
  abstract SeeBookMemberInfoContract.Model bindSeeBookMemberInfoModel(SeeBookMemberInfoModel model);
}
