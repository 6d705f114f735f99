/*
 * Lets any request for MainContract.Model be met with the graph's MainModel instance.
 */
package com.velvovan.familybook.di.module;

import com.velvovan.familybook.mvp.contract.MainContract;
import com.velvovan.familybook.mvp.model.MainModel;

import dagger.Binds;

@dagger.Module
public abstract class MainModule {

  @Binds
  abstract MainContract.Model bindMainModel(MainModel model);
}
