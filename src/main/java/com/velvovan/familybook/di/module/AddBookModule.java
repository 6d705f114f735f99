/*
 * Lets any request for AddBookContract.Model be met with the graph's AddBookModel instance.
 */
package com.velvovan.familybook.di.module;

import com.velvovan.familybook.mvp.contract.AddBookContract;
import com.velvovan.familybook.mvp.model.AddBookModel;

import dagger.Binds;

@dagger.Module
public abstract class AddBookModule {

  @Binds
  abstract AddBookContract.Model bindAddBookModel(AddBookModel model);
}
