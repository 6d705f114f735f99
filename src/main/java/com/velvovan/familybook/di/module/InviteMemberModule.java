/*
 * Lets any request for InviteMemberContract.Model be met with the graph's InviteMemberModel
 * instance.
 */
package com.velvovan.familybook.di.module;

import com.velvovan.familybook.mvp.contract.InviteMemberContract;
import com.velvovan.familybook.mvp.model.InviteMemberModel;

import dagger.Binds;

@dagger.Module
public abstract class InviteMemberModule {

  @Binds
  abstract InviteMemberContract.Model bindInviteMemberModel(InviteMemberModel model);
}
