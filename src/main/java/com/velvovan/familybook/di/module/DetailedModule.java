/*
 * Lets any request for DetailedContract.Model be met with the graph's DetailedModel instance.
 */
package com.velvovan.familybook.di.module;

import com.velvovan.familybook.mvp.contract.DetailedContract;
import com.velvovan.familybook.mvp.model.DetailedModel;

import dagger.Binds;

@dagger.Module
public abstract class DetailedModule {

  @Binds
  abstract DetailedContract.Model bindDetailedModel(DetailedModel model);
}
