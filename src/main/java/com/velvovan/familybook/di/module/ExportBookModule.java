/*
 * Lets any request for ExportBookContract.Model be met with the graph's ExportBookModel instance.
 */
package com.velvovan.familybook.di.module;

import com.velvovan.familybook.mvp.contract.ExportBookContract;
import com.velvovan.familybook.mvp.model.ExportBookModel;

import dagger.Binds;

@dagger.Module
public abstract class ExportBookModule {

  @Binds
  abstract ExportBookContract.Model bindExportBookModel(ExportBookModel model);
}
