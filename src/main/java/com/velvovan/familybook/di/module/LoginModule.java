/*
 * Lets any request for LoginContract.Model be met with the graph's LoginModel instance.
 */
package com.velvovan.familybook.di.module;

import com.velvovan.familybook.mvp.contract.LoginContract;
import com.velvovan.familybook.mvp.model.LoginModel;

import dagger.Binds;

@dagger.Module
public abstract class LoginModule {

  @Binds
  abstract LoginContract.Model bindLoginModel(LoginModel model);
}
