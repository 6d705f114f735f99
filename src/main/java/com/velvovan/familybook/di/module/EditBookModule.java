/*
 * Lets any request for EditBookContract.Model be met with the graph's EditBookModel instance.
 */
package com.velvovan.familybook.di.module;

import com.velvovan.familybook.mvp.contract.EditBookContract;
import com.velvovan.familybook.mvp.model.EditBookModel;

import dagger.Binds;

@dagger.Module
public abstract class EditBookModule {

  @Binds
  abstract EditBookContract.Model bindEditBookModel(EditBookModel model);
}
