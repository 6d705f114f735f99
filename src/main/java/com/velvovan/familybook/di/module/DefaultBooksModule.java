/*
 * Lets any request for DefaultBooksContract.Model be met with the graph's DefaultBooksModel
 * instance.
 */
package com.velvovan.familybook.di.module;

import com.velvovan.familybook.mvp.contract.DefaultBooksContract;
import com.velvovan.familybook.mvp.model.DefaultBooksModel;

import dagger.Binds;

@dagger.Module
public abstract class DefaultBooksModule {

  @Binds
  abstract DefaultBooksContract.Model bindDefaultBooksModel(DefaultBooksModel model);
}
