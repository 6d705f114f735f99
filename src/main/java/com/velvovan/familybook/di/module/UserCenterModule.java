/*
 * Lets any request for UserCenterContract.Model be met with the graph's UserCenterModel instance.
 */
package com.velvovan.familybook.di.module;

import com.velvovan.familybook.mvp.contract.UserCenterContract;
import com.velvovan.familybook.mvp.model.UserCenterModel;

import dagger.Binds;

@dagger.Module
public abstract class UserCenterModule {

  @Binds
  abstract UserCenterContract.Model bindUserCenterModel(UserCenterModel model);
}
