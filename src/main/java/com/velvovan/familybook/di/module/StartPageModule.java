/*
 * Lets any request for StartPageContract.Model be met with the graph's StartPageModel instance.
 */
package com.velvovan.familybook.di.module;

import com.velvovan.familybook.mvp.contract.StartPageContract;
import com.velvovan.familybook.mvp.model.StartPageModel;

import dagger.Binds;

@dagger.Module
public abstract class StartPageModule {

  @Binds
  abstract StartPageContract.Model bindStartPageModel(StartPageModel model);
}
