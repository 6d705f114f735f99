/*
 * Binds VipCenterModel as the VipCenterContract.Model implementation, so Dagger builds
 * VipCenterModel itself and no provide method is needed.
 */
package com.velvovan.familybook.di.module;

import com.velvovan.familybook.mvp.contract.VipCenterContract;
import com.velvovan.familybook.mvp.model.VipCenterModel;

import dagger.Binds;

@dagger.Module
public abstract class VipCenterModule {

    @Binds
    abstract VipCenterContract.Model bindVipCenterModel(VipCenterModel model);
}
