/*
 * Lets any request for AboutUsContract.Model be met with the graph's AboutUsModel instance.
 */
package com.velvovan.familybook.di.module;

import com.velvovan.familybook.mvp.contract.AboutUsContract;
import com.velvovan.familybook.mvp.model.AboutUsModel;

import dagger.Binds;

@dagger.Module
public abstract class AboutUsModule {

  @Binds
  abstract AboutUsContract.Model bindAboutUsModel(AboutUsModel model);
}
