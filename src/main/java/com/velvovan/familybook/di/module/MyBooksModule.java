/*
 * Lets any request for MyBooksContract.Model be met with the graph's MyBooksModel instance.
 */
package com.velvovan.familybook.di.module;

import com.velvovan.familybook.mvp.contract.MyBooksContract;
import com.velvovan.familybook.mvp.model.MyBooksModel;

import dagger.Binds;

@dagger.Module
public abstract class MyBooksModule {

  @Binds
  abstract MyBooksContract.Model bindMyBooksModel(MyBooksModel model);
}
