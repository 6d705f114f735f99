/*
 * Lets any request for FeedbackContract.Model be met with the graph's FeedbackModel instance.
 */
package com.velvovan.familybook.di.module;

import com.velvovan.familybook.mvp.contract.FeedbackContract;
import com.velvovan.familybook.mvp.model.FeedbackModel;

import dagger.Binds;

@dagger.Module
public abstract class FeedbackModule {

  @Binds
  abstract FeedbackContract.Model bindFeedbackModel(FeedbackModel model);
}
